package com.eltatro.clientaccess.validation;

import com.eltatro.clientaccess.constants.GlobalConstants;
import com.eltatro.clientaccess.utilities.Utilities;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Builds the README text from fixed sections and writes it to a file named README. All members are
 * static. Each section method returns a new string and touches no files, so a section can also be
 * printed or tested on its own.
 */
public class ReadmeFile {
	
	/**
	 * Not meant to be instantiated; there is no instance state.
	 */
	private ReadmeFile() {}

	
	/**
	 * Checks if the application's README file exists or not.
	 * 
	 * @return	True if the README file exists; otherwise, false.
	 */
	public static final boolean doesExist() {
	
		boolean bFileExists = false;
		// A relative name, so the check is made in the JVM's working directory, the same place
		// generateReadmeFile writes to. Users are told to run the JAR from its own directory,
		// which keeps the two together.
		File readmeFile = new File("README");
		
		// exists() is also true when README is a directory, so a true result does not mean the
		// file can be read or written.
		if (readmeFile.exists()) {
			
			bFileExists = true;
		}
		
		return bFileExists;
	}
	
	/**
	 * Creates/updates the contents of the application's README file.  The 
	 * README file will be generated with the default content for the 
	 * application, to be used during the intial/first time use of the 
	 * application, or (after an updated JAR file has been obtained, the
	 * contents of the README file can be updated if the "-readme" command
	 * is specified on the command-line to start the application).
	 * 
	 * @throws	IOException If an error occurs writing content to the file.
	 */
	public static void generateReadmeFile() throws IOException {
		
		// The second argument opens the file for appending. An existing README keeps its current
		// text and the new sections go after it; nothing is truncated. FileWriter uses the
		// platform's default character encoding.
		FileWriter readmeFileWriter = 
				     new FileWriter("README", true);
		BufferedWriter readmeBufferedWriter = 
				                   new BufferedWriter(readmeFileWriter);
	
		// The call order is the layout of the file. appConfigFileUsage and appCommandSetAndUsage
		// return only a heading. Each must stay directly before the content it introduces: the two
		// configuration examples and the help text from Utilities.
		readmeBufferedWriter.write(initialUsage());
		// newLine() writes the platform line separator, whatever the section strings use inside.
		readmeBufferedWriter.newLine();
		readmeBufferedWriter.write(appConfigFileUsage());
		readmeBufferedWriter.write(appConfigFileExampleUsingProxy());
		readmeBufferedWriter.write(appConfigFileExampleNotUsingProxy());
		readmeBufferedWriter.newLine();
		readmeBufferedWriter.write(applicationUsage());
		readmeBufferedWriter.newLine();
		readmeBufferedWriter.write(regularExpressionUsage());
		readmeBufferedWriter.newLine();
		readmeBufferedWriter.write(appCommandSetAndUsage());
		readmeBufferedWriter.write(
			          Utilities.displayApplicationHelpUsageInformation());
		
		// Closing flushes the buffer. The text sits in memory until then, so skipping this can
		// leave the file short or empty.
		readmeBufferedWriter.close();
	}
	
	/**
	 * First-use steps for the -init and -readme commands. The JAR, property file and command names
	 * are plain text here. Renaming any of them means editing these strings by hand.
	 */
	public static String initialUsage() {
		
		StringBuffer initialUsageSB = new StringBuffer();

		initialUsageSB.append("Initial Application Use");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("===========================================");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("The first time using the application, do the " +
				                             "following:");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t1  Change to the directory where the "+
				                             "application's JAR file");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t   (\"infoExchangeClient.jar\") resides and specify the " + 
				                        "\"-init\" command");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t   at the command line using the syntax:");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t      java -jar infoExchangeClient.jar -init");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t2  Complete the application's configuration " +
				               "file generated by the");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t   \"-init\" command (\"infoExchange.prop\"). Base your " +
				           "configuration on");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t   one of the below samples, depending on " +
				                                "whether a proxy service is");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t   required to reach the Internet from this machine.");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t3  Review the README file that was generated by " +
				                      "the \"-init\" command for");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t   more information about the application.");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("If you have updated the infoExchangeClient.jar" +
				                         " in an existing environment:");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t1  Change to the directory where the application's " +
		                                               "JAR file");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t   (\"infoExchangeClient.jar" + 
				               "\") resides and specify the \"-readme\"");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t   command at the command line using the syntax:");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t      java -jar infoExchangeClient.jar -readme");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t2  Review the README file that was generated by the " +
				                               "\"-readme\" command");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		initialUsageSB.append("\t   for updated information about the application.");
		initialUsageSB.append(GlobalConstants.HELP_EMPTY_LINE);
	
		return initialUsageSB.toString();
	}	// END of getting initial usage
	
	/**
	 * Sample configuration with proxy.used=YES and every proxy key filled in. Users copy these key
	 * names into their configuration file, so they must match the keys the application reads.
	 */
	public static String appConfigFileExampleUsingProxy() {
		
		StringBuffer usageSB = new StringBuffer();
	
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("Example of an application configuration file using " +
				                                   "the proxy settings:");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tproxy.used=YES");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tproxy.host=my.inetproxy.net");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tproxy.port=8080");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tproxy.username=myProxyUsername");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tproxy.password=myProxyPassword");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\temf.clientID=X1234567");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\temf.clientPassword=4U2Guess");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tlocal.uploadDir=/opt/daily/outbound");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tlocal.downloadDir=/opt/daily/inbound");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
	
		return usageSB.toString();
	}	// END of getting usage for application configuration file (with proxy).
	
	/**
	 * Same keys as the proxy example, but with the proxy values blank. The closing note about
	 * proxy.used sits here because generateReadmeFile writes this section right after the proxy
	 * example, so the note covers both.
	 */
	public static String appConfigFileExampleNotUsingProxy() {
		
		StringBuffer usageSB = new StringBuffer();
	
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("Example of an application configuration file NOT using " +
				                                            "the proxy settings:");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tproxy.used=NO");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tproxy.host=");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tproxy.port=");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tproxy.username=");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tproxy.password=");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\temf.clientID=X1234567");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\temf.clientPassword=4U2Guess");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tlocal.uploadDir=/opt/daily/outbound");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tlocal.downloadDir=/opt/daily/inbound");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("If the value associated with the \"proxy.used" + 
				           "\" property is \"YES\", ALL \"proxy" + 
				           "\"");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("property values will be used, otherwise, the \"proxy" +
				                            "\" property values will be");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("ignored.");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
	
		return usageSB.toString();
	}	// END of getting usage for application configuration file (without proxy).

	/**
	 * Explains running the JAR by hand and from a script. Windows lines name the JAR bare, while
	 * Unix lines prefix it with "./". The script names given here must match the files
	 * TemplateScriptFile creates.
	 */
	public static String applicationUsage() {
		
		StringBuffer usageSB = new StringBuffer();
	
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("Interactive (Command-Line) Use");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("===========================================");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("Change to the directory where the application's JAR file");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("(\"infoExchangeClient.jar\") resides. " +
				                          "On the command-line, specify:");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("   java -jar infoExchangeClient.jar " + 
						"[COMMAND] (Windows-based systems)");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("OR");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("   java -jar ./infoExchangeClient.jar " + 
						"[COMMAND] (Unix-derived systems)");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("for each command to run. See below, for a listing of supported " +
				                                "commands and");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("their syntax.");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("NOTE: The name of the application's JAR file can be renamed " +
				                                     "to reduce the");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("number of characters to type.");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("Scripted Use");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("===========================================");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("For Windows-based systems, use the \"infoExchangeClient.bat" + 
				                                    "\" script file to");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("contain the scripted command(s). For every desired command, " +
				                                       "make an entry");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("within the \".bat" + 
		                   "\" file:");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("   java -jar infoExchangeClient.jar " + 
						"[COMMAND]");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("For Unix-derived systems, use the \"infoExchangeClient.sh" + 
		                    "\" script file to");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("contain the scripted command(s). For every desired command, " +
		                                       "make an entry");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("within the \".sh" + 
		                   "\" file:");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("   java -jar ./infoExchangeClient.jar " + 
						"[COMMAND]");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("This allows you to control the processing flow (i.e., " +
				                "download mailbox files");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("and then upload files to the mailbox OR upload files to " +
				                       "the mailbox and then");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("download mailbox files). Run this script file to experience the " +
				                                             "application's");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("functionality.");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
	
		return usageSB.toString();
	}
	
	/**
	 * Regex help for -upld, -dnld, -del and -archive. The patterns sit inside escaped double
	 * quotes, so the README shows them quoted as they would be typed in a shell.
	 */
	public static String regularExpressionUsage() {
		
		StringBuffer usageSB = new StringBuffer();
	
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("Application Regular Expression Usage");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("===========================================");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("This application supports the use of standard regular " +
				                                 "expressions to identify");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("files, as a parameter value to the upload, download, " +
				                                  "delete, and archive");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("commands. General examples of regular expression use are " +
				                                    "provided below. More");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("functionality is available than is described here.");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("To match any/all files, use a regular expression of: " +
				                                     "\".*\"");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tExamples:");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		// Padding puts each dash at column 14 after the tab. "-upld \".*\"" is 10 characters plus
		// 4 spaces, "-del \".*\"" is 9 plus 5, and "-archive \".*\"" is 13 plus 1. Changing a flag
		// means changing its padding too.
		usageSB.append("\t-upld \".*" + 
				          "\"    - uploads ALL files within the local " + 
				                                      "upload directory.");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\t-dnld \".*" + 
				          "\"    - downloads ALL EMF mailbox files.");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\t-del \".*" + 
				          "\"     - deletes ALL EMF mailbox files.");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\t-archive \".*" + 
				          "\" - archives ALL EMF mailbox files.");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("To match any filename character, use the period " + 
				                                 "metacharacter ('.') for each");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("character.");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\tExamples:");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		// The 18 spaces on the continuation lines match the width of `-upld "..09.*"  - `, so the
		// text lines up under the description. For example, "..09.*" matches "AB09report" but not
		// "AB19report", since the third character must be 0.
		usageSB.append("\t-upld \"..09.*\"  - uploads ANY/ALL local file(s) where " +
				                             "the first two");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\t                  characters can be anything, the " +
				                        "third character MUST");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\t                  be \"0\", the fourth character MUST be \"9\", and the");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("\t                  remaining character(s) can be anything.");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
	
		return usageSB.toString();
	}
	
	/**
	 * Heading only; the configuration examples written after it carry the content.
	 */
	public static String appConfigFileUsage() {
		
		StringBuffer usageSB = new StringBuffer();
	
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("Application Configuration File Usage");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("===========================================");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
	
		return usageSB.toString();
	}
	
	/**
	 * Heading only; generateReadmeFile follows it with the help text from Utilities.
	 */
	public static String appCommandSetAndUsage() {
		
		StringBuffer usageSB = new StringBuffer();
	
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("Application Supported Command Set and Usage");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
		usageSB.append("===========================================");
		usageSB.append(GlobalConstants.HELP_EMPTY_LINE);
	
		return usageSB.toString();
	}


}	// END of class ReadmeFile
