/*
 * Checks for and writes launcher scripts in the working directory that run the client jar with the
 * -dnld flag. Both methods pick the script form from the lowercased os.name property: "win" gives
 * the batch file, "nix", "nux" or "aix" gives the shell file, and any other name handles both.
 * Public static fields hold proxy, client credential and directory settings as mutable shared
 * state, but neither method here reads them.
 */
package com.eltatro.clientaccess.validation;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class TemplateScriptFile {

	public static boolean m_bProxyUsed = false;
	public static String m_proxyHost = "";
	public static String m_proxyPort = "";
	public static String m_proxyUsername = "";
	public static String m_proxyPassword = "";
	public static String m_emfClientID = "";
	public static String m_emfClientPassword = "";
	public static String m_localDownloadDirectory = "";
	public static String m_localUploadDirectory = "";
	
	/**
	 * The private constructor means callers use only the static members.
	 */
	private TemplateScriptFile() {}
	
	/**
	 * Checks if the  script file exists or not.
	 * 
	 * @return	Boolean to indicate if this script file exists or not.
	 */
	public static final boolean doesExist() {
	
		boolean bScriptFileExists = false;
		// Lowercasing lets the substring tests match names such as "Windows 10" or "Linux". The
		// "win" test runs first, so a name containing "win" takes the batch branch even if it also
		// holds a Unix marker.
		String osName = System.getProperty("os.name").toLowerCase();
		
		if (osName.indexOf("win") >= 0) {
			
			// The relative name resolves against the JVM's working directory, so the answer
			// depends on where the process was started.
			File windowsScriptFile = 
					new File("infoExchangeClient.bat");
			if (windowsScriptFile.exists()) {
				
				bScriptFileExists = true;
			}
		}
		else if (osName.indexOf("nix") >= 0 || 
				osName.indexOf("nux") >= 0 || osName.indexOf("aix") >= 0) {
			
			File unixScriptFile = 
					new File("infoExchangeClient.sh");
			if (unixScriptFile.exists()) {
				
				bScriptFileExists = true;
			}
		}
		else {
			
			// Unknown platform: either script file counts
			File windowsScriptFile = 
					new File("infoExchangeClient.bat");
			File unixScriptFile = 
					new File("infoExchangeClient.sh");
			// On a name such as "mac os x", none of the markers match, so finding either script
			// counts.
			if (windowsScriptFile.exists()) {
				
				bScriptFileExists = true;
			}
			else if (unixScriptFile.exists()) {
				
				bScriptFileExists = true;
			}
		}
		
		// Returns false when the platform's own script is absent, even if the other form exists;
		// for example, on Windows a lone .sh file gives false.
		return bScriptFileExists;
	}
	
	/**
	 * Creates the application's script file for use on the command-line.
	 * The script file will be a basic structure on how the application
	 * should be executed for the following platforms:
	 * 
	 *       Windows systems
	 *       Unix-derrived systems (specifically, UNIX, Linux, and AIX)
	 * 
	 * On any other platform, both script files are created.
	 * 
	 * @throws	IOException If an error occurs writing content to the file.
	 */
	public static void createTemplateScriptFile() throws IOException {
		
		String osName = System.getProperty("os.name").toLowerCase();
		if (osName.indexOf("win") >= 0) {
			
			// The true flag opens in append mode, so a second call adds another copy of these
			// lines after the existing ones.
			FileWriter windowsScriptFileWriter = 
					new FileWriter("infoExchangeClient.bat", true);
			BufferedWriter windowsScriptBufferedWriter = 
								new BufferedWriter(windowsScriptFileWriter);
			windowsScriptBufferedWriter.write("@SET CLASSPATH=.\\infoExchangeClient.jar");
			windowsScriptBufferedWriter.newLine();
			windowsScriptBufferedWriter.write("@ECHO OFF");
			windowsScriptBufferedWriter.newLine();
			windowsScriptBufferedWriter.write(
					"java -jar infoExchangeClient.jar -dnld");
			windowsScriptBufferedWriter.newLine();
			// Closing flushes the buffered lines to disk; without it the file may stay empty.
			windowsScriptBufferedWriter.close();
		}
		else if (osName.indexOf("nix") >= 0 || 
				osName.indexOf("nux") >= 0 || osName.indexOf("aix") >= 0 ) {
			
			FileWriter unixScriptFileWriter = 
					new FileWriter("infoExchangeClient.sh", true);
			BufferedWriter unixScriptBufferedWriter = 
								new BufferedWriter(unixScriptFileWriter);
			// The shebang has to be the file's first line for the script to run under /bin/sh when
			// it is executed directly.
			unixScriptBufferedWriter.write("#!/bin/sh");
			unixScriptBufferedWriter.newLine();
			unixScriptBufferedWriter.write("CLASSPATH=./infoExchangeClient.jar;");
			unixScriptBufferedWriter.newLine();
			unixScriptBufferedWriter.write("export CLASSPATH;");
			unixScriptBufferedWriter.newLine();
			unixScriptBufferedWriter.write(
					"java -jar infoExchangeClient.jar -dnld");
			unixScriptBufferedWriter.newLine();
			unixScriptBufferedWriter.close();
		}
		else {
			
			// The batch file is written before the shell file, so an IOException while writing the
			// batch file leaves the shell file unwritten.
			FileWriter windowsScriptFileWriter = 
					new FileWriter("infoExchangeClient.bat", true);
			BufferedWriter windowsScriptBufferedWriter = 
								new BufferedWriter(windowsScriptFileWriter);
			windowsScriptBufferedWriter.write("@SET CLASSPATH=.\\infoExchangeClient.jar");
			windowsScriptBufferedWriter.newLine();
			windowsScriptBufferedWriter.write("@ECHO OFF");
			windowsScriptBufferedWriter.newLine();
			windowsScriptBufferedWriter.write(
					"java -jar infoExchangeClient.jar -dnld");
			windowsScriptBufferedWriter.newLine();
			windowsScriptBufferedWriter.close();
			
			FileWriter unixScriptFileWriter = 
					new FileWriter("infoExchangeClient.sh", true);
			BufferedWriter unixScriptBufferedWriter = 
								new BufferedWriter(unixScriptFileWriter);
			unixScriptBufferedWriter.write("#!/bin/sh");
			unixScriptBufferedWriter.newLine();
			unixScriptBufferedWriter.write("CLASSPATH=./infoExchangeClient.jar;");
			unixScriptBufferedWriter.newLine();
			unixScriptBufferedWriter.write("export CLASSPATH;");
			unixScriptBufferedWriter.newLine();
			unixScriptBufferedWriter.write(
					"java -jar infoExchangeClient.jar -dnld");
			unixScriptBufferedWriter.newLine();
			unixScriptBufferedWriter.close();
		}
	}
}	// END of class TemplateScriptFile
