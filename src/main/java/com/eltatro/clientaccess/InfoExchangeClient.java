/*
 * Command-line entry point that registers an SSL security provider and URL protocol handler
 * package, opens an error log and a detailed support log, installs a shutdown hook and logs
 * version details. It then makes sure a README exists and checks whether the configuration file
 * exists and is well formed. Next it splits the arguments into an optional leading -debug flag, a
 * command and an optional file list. A recognised command is handed to UserActionMgr with the
 * configuration's static settings, unless the configuration is unusable and the command is not one
 * of the exempt ones. The earlier protocol handler property is put back at the end.
 */
package com.eltatro.clientaccess;

import com.sun.net.ssl.internal.ssl.Provider;
import com.eltatro.clientaccess.constants.ErrorMessages;
import com.eltatro.clientaccess.constants.GlobalConstants;
import com.eltatro.clientaccess.logging.InfoExchangeClientLogFile;
import com.eltatro.clientaccess.logging.Log;
import com.eltatro.clientaccess.utilities.Utilities;
import com.eltatro.clientaccess.validation.CommandLine;
import com.eltatro.clientaccess.validation.ConfigurationFile;
import com.eltatro.clientaccess.validation.ReadmeFile;

import java.io.IOException;
import java.net.MalformedURLException;
import java.security.Security;

public class InfoExchangeClient
{

	/**
	 * Reports every outcome through the error log or standard output and returns normally;
	 * exceptions thrown inside the try block are logged rather than propagated.
	 */
	public static void main(String sArgs[])
	{
		// Stays null when the property was unset beforehand, in which case the finally block
		// leaves the new handler package in place.
		String previousHandlerPackages = null;

		// Register the SSL provider and protocol handlers, remembering the previous handlers...
		previousHandlerPackages = System.getProperty("java.protocol.handler.pkgs");
		// The provider is added and the handler property set before any URL work, so URL lookups
		// search the given package for protocol handlers.
		Security.addProvider(new Provider());
		System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");

		// Created first because every later step, including the catch blocks, writes to it.
		InfoExchangeClientLogFile errorLogFile = new InfoExchangeClientLogFile("infoExchangeClient.log");

		// Set up the detailed support log file
		createSupportLog();
		// The instance exists only to register the shutdown hook.
		InfoExchangeClient mainProgram = new InfoExchangeClient();
		mainProgram.start();

        // Runs outside the try block; it swallows its own IOException, so a logging failure here
        // does not stop startup.
        logVersionInformation(errorLogFile, sArgs);
		try
		{
			boolean bDebug = false;
			int numOfParams = 0;
			String sCommand = null;
            String sFileList = null;

			boolean bConfigFileExists = false;
			boolean bConfigFileValid = false;

			/*
			 * Before we begin examining the supplied command line, need to make sure
			 * that a ReadMe file exists in the application's home directory.
			 */
			if (!ReadmeFile.doesExist())
			{

				ReadmeFile.generateReadmeFile();
			}

			// Now check whether a Configuration file exists and is correctly formatted...
			if (ConfigurationFile.doesExist())
			{
				bConfigFileExists = true;

				// Validity is only checked when the file exists, so a missing file also leaves
				// bConfigFileValid false.
				if (ConfigurationFile.isFormatValid(errorLogFile))
				{
					bConfigFileValid = true;
				}
			}

			StringBuffer sBuffer = new StringBuffer();
			sBuffer.append(System.getProperty("line.separator"));
			sBuffer.append("Parsing command line for user input...");
			sBuffer.append(System.getProperty("line.separator"));
			Utilities.directToStandardOut(sBuffer.toString());
			// Determine the number of parameters specified on the command-line
			numOfParams = sArgs.length;

			// Check for debug mode...
			if ((numOfParams > 0) && (sArgs[0].equalsIgnoreCase("-debug")))
			{
				bDebug = true;
			}

	       // A lone "-debug" counts as no command, so ["-debug"] reports GE001 just like an empty
	       // argument list.
	       if((numOfParams == 0) || ((numOfParams == 1) && (bDebug)))
	       {
	           errorLogFile.writeErrorMessage("\tERROR GE001: NO command found to process, see command usage below...", true, true);
	       }
           else if(  ((numOfParams <= 3) && (bDebug)) || ((numOfParams <= 2) && (!bDebug)) )
           {
               if (bDebug)
               {
                   // With the flag, numOfParams here is 2 or 3, because 0 and 1 were handled
                   // above. So ["-debug","-get","a.txt"] gives command "-get" and file list
                   // "a.txt".
                   if (numOfParams == 2 )
                   {
                       sCommand = sArgs[1];
                       // An empty string rather than null, so the file list passed on is never
                       // null.
                       sFileList = "";
                   }
                   else
                   {
                       sCommand = sArgs[1];
                       sFileList = sArgs[2];
                   }
               }
               else
               {
                   if (numOfParams == 1 )
                   {
                       sCommand = sArgs[0];
                       sFileList = "";
                   }
                   else
                   {
                       sCommand = sArgs[0];
                       sFileList = sArgs[1];
                   }
               }

               // Check the command argument to determine if it is valid...
	           if (CommandLine.isValid(sCommand, errorLogFile))
	           {
	               // If the Configuration file's parameters are not correct, then
	               // log appropriate information and quit, unless a help, version,
	               // readme or init command was specified...
	               if (((!bConfigFileValid) &&
	            		   !(sCommand.trim().equalsIgnoreCase("-help")) &&
	            		   !(sCommand.trim().equalsIgnoreCase("-version")) &&
	            		   !(sCommand.trim().equalsIgnoreCase("-readme")) &&
	            		   !(sCommand.trim().equalsIgnoreCase("-init"))))
					{
						// An existing but malformed file is reported as CF001. A missing one is
						// created empty, with a warning. Either way the command is not run.
						if (bConfigFileExists)
						{
				            StringBuffer sDisplayBuffer = new StringBuffer("\tERROR CF001: The application's configuration file is incorrectly");
				            sDisplayBuffer.append(System.getProperty("line.separator"));
				            sDisplayBuffer.append("\t");
				            sDisplayBuffer.append("formatted. An example of a correctly formatted file can be found in the");
				            sDisplayBuffer.append(System.getProperty("line.separator"));
				            sDisplayBuffer.append("\t");
				            sDisplayBuffer.append("README file contained in the application's home directory.");
				            sDisplayBuffer.append(System.getProperty("line.separator"));
				            Utilities.directToStandardOut(sDisplayBuffer.toString());

        		            errorLogFile.logMessage(ErrorMessages.generateInvalidConfigFileFormatErrorMsg());
						}
						else
						{
					        ConfigurationFile.createEmptyConfigFile();
					        StringBuffer sDisplayBuffer = new StringBuffer("\tWARNING: Unable to locate the application's required configuration file.");
					        sDisplayBuffer.append(System.getProperty("line.separator"));
					        sDisplayBuffer.append("\t");
					        sDisplayBuffer.append("Creating an \"empty\" configuration file.");
					        sDisplayBuffer.append(System.getProperty("line.separator"));
					        Utilities.directToStandardOut(sDisplayBuffer.toString());

		                    errorLogFile.logMessage(ErrorMessages.generateNoConfigFileErrorMsg());
						}
					}
	                else
	                {
	                    // Settings come from static fields on ConfigurationFile. The action runs
	                    // when the configuration is valid or the command is -help, -version,
	                    // -readme or -init.
	                    UserActionMgr actionManager = new UserActionMgr(ConfigurationFile.m_bProxyUsed, ConfigurationFile.m_proxyHost, ConfigurationFile.m_proxyPort,
	                                                           ConfigurationFile.m_proxyUsername, ConfigurationFile.m_proxyPassword,
	                                                           ConfigurationFile.m_emfClientID, ConfigurationFile.m_emfClientPassword,
	                                                           ConfigurationFile.m_localDownloadDirectory, ConfigurationFile.m_localUploadDirectory,
	                                                           sCommand, sFileList,
	                                                           bDebug, errorLogFile, ConfigurationFile.m_loginURL);
	                    actionManager.doAction();
	                }
	           }
	           else
	           {
	               errorLogFile.writeErrorMessage("\tERROR GE003: UNKNOWN command specified, see command usage below...", true, true);
	           }
           }
           else
           {
               errorLogFile.writeErrorMessage("\tERROR GE002: INVALID command line syntax specified, see command usage below...", true, true);
           }
		}
		catch(MalformedURLException exception)
		{
			// MalformedURLException is a subclass of IOException, so its catch must come first or
			// the compiler rejects the unreachable clause.
			errorLogFile.logExceptionMessage("Bad URL specified...");
		}
		catch(IOException exception)
		{
			errorLogFile.logExceptionMessage("IOException occurred...");
		}
		catch(Exception exception)
		{
			errorLogFile.logExceptionMessage("Exception occurred...");
		}
		finally
		{
			// Restores the handler packages seen at startup, even when an exception was caught.
			if (previousHandlerPackages != null)
			{
				System.setProperty("java.protocol.handler.pkgs", previousHandlerPackages);
			}
		}
	}



	/**
	 * Each call registers a new hook instance with the runtime.
	 */
	public void start()
	{
		InfoExchangeClientShutdownHook hook = new InfoExchangeClientShutdownHook();
		Runtime.getRuntime().addShutdownHook(hook);
	}

	/**
	 * Names the support log file through a system property, then enables logging at the default
	 * level.
	 */
	private static void createSupportLog()
	{
		System.setProperty("InfoExchangeClient.detailedLogfile", "infoExchangeClientSupport.log");
		Log.setLogging(GlobalConstants.DEFAULT_LOGGING_LEVEL, true);
	}

    /**
     * Writes one line such as "Version V; JRE 1.8[/opt/jre]; Arguments[-debug -get]". An empty
     * argument array yields "Arguments[]". An IOException from the log is ignored.
     */
    private static void logVersionInformation(InfoExchangeClientLogFile file, String[] args) {
        try {
            String javaVersion = System.getProperty("java.version");
            String javaHome = System.getProperty("java.home");
            StringBuffer buffer = new StringBuffer();
            buffer.append("Version ");
            buffer.append(GlobalConstants.INFO_EXCHANGE_VERSION);
            buffer.append("; JRE ");
            buffer.append(javaVersion);
            buffer.append("[");
            buffer.append(javaHome);
            buffer.append("]; Arguments[");
            buffer.append(String.join(" ", args));
            buffer.append("]");
            file.logMessage(buffer.toString());
        }
        catch (IOException e) {}
     }
}
