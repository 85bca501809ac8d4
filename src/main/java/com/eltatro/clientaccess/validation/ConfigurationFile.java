package com.eltatro.clientaccess.validation;

import com.eltatro.clientaccess.constants.ErrorMessages;
import com.eltatro.clientaccess.constants.GlobalConstants;
import com.eltatro.clientaccess.logging.InfoExchangeClientLogFile;
import com.eltatro.clientaccess.utilities.Utilities;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The ConfigurationFile class contains a collection of static final configuration file related methods.
 */
public class ConfigurationFile
{
    //  ...the following variables will be initialized from the configuration file...
    public static boolean m_bProxyUsed = false;
    /**
     * These fields are filled only as a side effect of isFormatValid and are never reset. A second
     * validation therefore keeps values from the first for any key it does not see.
     */
    public static String m_proxyHost = "";
    public static String m_proxyPort = "";
    public static String m_proxyUsername = "";
    public static String m_proxyPassword = "";
    public static String m_emfClientID = "";
    public static String m_emfClientPassword = "";
    public static String m_localDownloadDirectory = "";
	public static String m_localUploadDirectory = "";
	public static String m_loginURL = "";
    

    /**
     * The private constructor prevents instantiation of the class.
     */
    private ConfigurationFile () { }


    /**
     * Determines whether or not a clientAccess configuration file exists.
     * 
     * @return - true if a clientAccess configuration file exists (in the current working directory);
     * false if the configuration file does not exist.
     */
    public static final boolean doesExist ()
    {
            // The relative name resolves against the working directory, and a directory with this
            // name also counts as existing.
            boolean bDoesExist = false;

            File fPropertyFile = null;

            //  ...create the File object, using the specified "name"...
            fPropertyFile = new File ("infoExchange.prop");

            //  ...test if the property file exists...
            if (fPropertyFile.exists ())
            {
                    //  ...the property file exists...
                    bDoesExist = true;
            }

            return bDoesExist;        
    }
   
 
    /**
     * Determines whether or not a clientAccess configuration file ("infoExchange.prop") exists, is readable,
     * and has a proper format.
     *
     * @param logFile - the clientAccess logging file wrapper.
     * @return - true if the configuration file exists and is readable and in the proper format; false if the
     * configuration file does not exist, is not readable, or is not in the proper format.
     */
    public static final boolean isFormatValid (InfoExchangeClientLogFile logFile)
    {
        //  ...the login URL entry is optional, so its flag starts out TRUE...
        boolean[] bValid = {false, false, false, false, false, false, false, false, false, true};
        // Flag order is 0 proxy.used, 1 proxy.host, 2 proxy.port, 3 proxy.username, 4
        // proxy.password, 5 emf.clientID, 6 emf.clientPassword, 7 local.uploadDir, 8
        // local.downloadDir, 9 emf.loginURL. Every flag but the last starts false, so a required
        // key that never appears fails the file with no message naming that key.
        File fPropertyFile = null;
        FileReader propertyFileReader = null;
        BufferedReader bReader = null;
        StringBuffer logMsg = null;
        StringBuffer conoutMsg = null;
        StringBuffer strBuffer = null;
        String sProperty = null;
        String sValue = null;
        String line = null;
        int index = 0;

        //  ...instantiate the configuration file object...
        fPropertyFile = new File ("infoExchange.prop");

        //  ...create a FileReader object for the configuration file...
        try
        {
            // If the file is missing, the FileNotFoundException skips all reading and the flags
            // keep their defaults, so the method returns false with no message.
            propertyFileReader = new FileReader (fPropertyFile);
            bReader = new BufferedReader (propertyFileReader);

            //  ...initialize the "line" String variable to null...
            line = null;

            logMsg = new StringBuffer ();
            logMsg.append ("Validating integrity of configuration file...");

            //  ...now, write the log message...
            conoutMsg = new StringBuffer ();

            //  ...pre-pend line separator...
            conoutMsg.append (System.getProperty ("line.separator"));

            //  ...write to log and CONOUT...
            conoutMsg.append (logMsg.toString ());
            logFile.logMessage (logMsg.toString ());
            Utilities.directToStandardOut (conoutMsg.toString());

            //  ...the following code should not be executed if we could not create a BufferedReader
            //  object for the configuration file...
            while ((line = bReader.readLine ()) != null)
            {
                // Blank lines are skipped. Any other line must hold an '=' after trimming, and a
                // line without one stops the reading. The split is at the first '=', so a
                // value may contain '=' (for example "emf.clientPassword=a=b"). For
                // "  emf.clientID = abc " it gives property "emf.clientID" and value "abc", and keys
                // match regardless of case.
                String lineBuffer = line.trim ();

                //  ...skip a blank line between entries...
                if (lineBuffer.length () == 0)
                {
                    continue;
                }

                //  ...test to see if the line contains a separator character (=)...
                if (doesSingleSeparatorCharacterExist (lineBuffer))
                {
                    //  ...get the index to the '=' separator...
                    index = lineBuffer.indexOf (GlobalConstants.CONFIG_FILE_SEPARATOR_CHAR);

                    //  ...now get the property and trim it...
                    sProperty = lineBuffer.substring (0, index).trim ();

                    //  ...get the property value and trim it...
                    sValue = lineBuffer.substring (index + 1, lineBuffer.length()).trim ();

                    //  ...test to see that the property entry is properly formatted...
                    if (sProperty.equalsIgnoreCase ("proxy.used"))
                    {
                        // An invalid proxy.used stops reading at once, and because flag 0 stays
                        // false the file fails. Other invalid values only clear their own flag and
                        // reading goes on, so one run can print several errors.
                        bValid[0] = validateValue (sProperty, sValue, logFile);

                        //  ...test for invalid entry...
                        if (bValid[0] == false)
                        {
                            //  ...invalid line entry in the configuration file...
                            break;
                        }
                        else
                        {
                            // NO marks the four proxy flags as satisfied. The branch below has no
                            // proxy cases, so any proxy.* lines in the file are then ignored
                            // whatever they hold.
                            if (sValue.equalsIgnoreCase ("NO"))
                            {
                                bValid[1] = true;       // proxy.host value NOT required...
                                bValid[2] = true;       // proxy.port value NOT required...
                                bValid[3] = true;       // proxy.username value NOT required...
                                bValid[4] = true;       // proxy.password value NOT required...

                                m_bProxyUsed = false;
                            }
                            else if (sValue.equalsIgnoreCase ("YES"))
                            {
                                // With YES the four proxy flags stay false until valid proxy.*
                                // lines follow.
                                m_bProxyUsed = true;
                            }
                        }
                    }

                    //  ...now test the other property values...
                    if (m_bProxyUsed == true)
                    {
                        // Order matters here. The proxy.* lines are only evaluated while
                        // m_bProxyUsed is true, so they must come after proxy.used=YES. A
                        // proxy.host line placed before it is skipped and leaves flag 1 false.
                        // Because m_bProxyUsed is static and never reset here, the value left by
                        // an earlier call decides how lines before proxy.used are treated.
                        if (sProperty.equalsIgnoreCase ("proxy.host"))
                        {
                            bValid[1] = validateValue (sProperty, sValue, logFile);
                        }
                        else if (sProperty.equalsIgnoreCase ("proxy.port"))
                        {
                            bValid[2] = validateValue (sProperty, sValue, logFile);
                        }
                        else if (sProperty.equalsIgnoreCase ("proxy.username"))
                        {
                            bValid[3] = validateValue (sProperty, sValue, logFile);
                        }
                        else if (sProperty.equalsIgnoreCase ("proxy.password"))
                        {
                            bValid[4] = validateValue (sProperty, sValue, logFile);
                        }
                        else if (sProperty.equalsIgnoreCase ("emf.clientID"))
                        {
                            // A repeated key replaces both its flag and its stored value, so
                            // "emf.clientID=x" followed by "emf.clientID=" fails the file.
                            bValid[5] = validateValue (sProperty, sValue, logFile);
                        }
                        else if (sProperty.equalsIgnoreCase ("emf.clientPassword"))
                        {
                            bValid[6] = validateValue (sProperty, sValue, logFile);
                        }
                        else if (sProperty.equalsIgnoreCase ("local.uploadDir"))
                        {
                                bValid[7] = validateValue (sProperty, sValue, logFile);
                        }
                        else if (sProperty.equalsIgnoreCase ("local.downloadDir"))
                        {
                                bValid[8] = validateValue (sProperty, sValue, logFile);
                        }
                        else if (sProperty.equalsIgnoreCase ("emf.loginURL"))
                                {
                                        bValid[9] = validateValue (sProperty, sValue, logFile);
                                }
                    }
                    else
                    {
                        // Keys not named here are skipped without error, and so are proxy.* keys
                        // when no proxy is used.
                        if (sProperty.equalsIgnoreCase ("emf.clientID"))
                        {
                            bValid[5] = validateValue (sProperty, sValue, logFile);
                        }
                        else if (sProperty.equalsIgnoreCase ("emf.clientPassword"))
                        {
                            bValid[6] = validateValue (sProperty, sValue, logFile);
                        }
                        else if (sProperty.equalsIgnoreCase ("local.uploadDir"))
                        {
                                bValid[7] = validateValue (sProperty, sValue, logFile);
                        }
                        else if (sProperty.equalsIgnoreCase ("local.downloadDir"))
                        {
                                bValid[8] = validateValue (sProperty, sValue, logFile);
                        }
                        else if (sProperty.equalsIgnoreCase ("emf.loginURL"))
                                {
                                        bValid[9] = validateValue (sProperty, sValue, logFile);
                                }
                    }                
                }
                else
                {
                    //  ...configuration file line has no separator character...
                    strBuffer = new StringBuffer ("\tERROR CF002: Zero, or multiple \"separator\" characters (\"");
                    strBuffer.append ('=');
                    strBuffer.append ("\") specified in a configuration file entry...");

                    // CF002 goes to stdout only and is not written to the log file.
                    Utilities.directToStandardOut (strBuffer.toString ());
                    // The break only stops reading, and the result still comes from the flags. An
                    // offending line after every key was already valid prints CF002 and the file
                    // is still reported VALID. One that comes before a required key leaves that
                    // key's flag false.
                    break;
                }
            }

            //  ...close the BufferedReader:FileReader objects...
            bReader.close();
            propertyFileReader.close ();
        }
        catch (FileNotFoundException filex)
        {
            //  ...the file does NOT exist; the flags keep their current values...
        }
        catch (IOException ioex)
        {
            //  ...some type of I/O error; the flags keep their current values...
        }

        //  ...at this point, we have parsed all ten (10) properties, and each value specified (although invalid)...
        for (int idx = 0; idx < bValid.length; idx++)
        {
            // One false flag fails the whole file, and the VALID message and log entry are written
            // only when all ten flags pass.
            if (bValid[idx] == false)
            {
                //  ...at least one property is invalid -> and the entire configuration file is invalid...
                return false;
            }
        }

        //  ...log the fact that we have identified the configuration file to be valid...
        logMsg = new StringBuffer ();
        logMsg.append ("Configuration file is VALID...");

        //  ...write the configuration VALID status to stdout, and to the log file...
        conoutMsg = new StringBuffer ();
        conoutMsg.append (System.getProperty ("line.separator"));
        conoutMsg.append("Configuration file is VALID...");
        
        Utilities.directToStandardOut (conoutMsg.toString());

        try
        {
            logFile.logMessage (logMsg.toString ());
        }
        catch (Exception e)
        {
            //  ...a logging failure does not affect the validation result...
        }
        return true;        
    }
	
    	
      /**
       * Creates an empty configuration file containing all of the standard parameters that must be
       * filled in before using the infoExchange application.
       * 
       * @throws IOException if an error occurs creating the file.
       */
      public static void createEmptyConfigFile() throws IOException
      {
              //  ...first thing, instantiate the FileWriter object...
              //  ...set the "append" indicator to TRUE...
              FileWriter fileWriter = new FileWriter ("infoExchange.prop", true);
              // The file is opened in append mode, so an existing infoExchange.prop gets a second
              // set of keys at its end. Later lines win in isFormatValid, so the blank required
              // values then fail it. The template itself fails validation until emf.clientID,
              // emf.clientPassword and both directories are filled in. It has no emf.loginURL
              // line, which is allowed because that flag starts true.
              BufferedWriter bWriter = new BufferedWriter (fileWriter);

              //  ...now write the entries to the buffered writer...
              bWriter.write ("proxy.used=NO");
              bWriter.newLine();
              bWriter.write ("proxy.host=");
              bWriter.newLine();
              bWriter.write ("proxy.port=");
              bWriter.newLine();
              bWriter.write ("proxy.username=");
              bWriter.newLine();
              bWriter.write ("proxy.password=");
              bWriter.newLine();
              bWriter.write ("emf.clientID=");
              bWriter.newLine();
              bWriter.write ("emf.clientPassword=");
              bWriter.newLine();
              bWriter.write ("local.uploadDir=");
              bWriter.newLine();
              bWriter.write ("local.downloadDir=");
              bWriter.newLine();

              //  ...now, close the bWriter object...
              bWriter.close ();
      }	
     
      
    /**
     * Validates a value associated with a property in the configuration file.
     * 
     * @param sProperty - the property name read from the configuration file.
     * @param sValue - the value associated with the specified property.
     * @param logFile - the clientAccess logging file wrapper.
     * @return - Boolean true if the property value is valid; Boolean false if the property value is invalid.
     */
    private static boolean validateValue (String sProperty, String sValue, InfoExchangeClientLogFile logFile)
    {
        //  ...intitalize the return value to TRUE...
        boolean bValid = true;

        //  ...now evaluate the property...
        if (sProperty.equalsIgnoreCase ("proxy.used"))
        {
            // proxy.used accepts only YES or NO, in any case. This method does not set
            // m_bProxyUsed, because the caller does that.
            if (sValue.length() == 0)
            {                
                //  ...write this information to the log file, and then return false...
                String msg = "\"proxy.used\" value does NOT exist...";
                logFile.logErrorMessage (msg);
                Utilities.directToStandardOut (msg);

                return false;
            }

            if (!(sValue.equalsIgnoreCase ("YES")) &&
                !(sValue.equalsIgnoreCase ("NO")))
            {
                //  ...write this information to the log file, and then return false...
                String msg = "\"proxy.used\" value is \"unexpected\" (not \"YES\" or \"NO\")...";
                logFile.logErrorMessage (msg);
                Utilities.directToStandardOut (msg);

                return false;
            }
        }
        else if (sProperty.equalsIgnoreCase ("proxy.host"))
        {
            if (sValue.length() == 0)
            {                
                //  ...write this information to the log file, and then return false...
                String msg = "\"proxy.host\" value is NOT specified...";
                logFile.logErrorMessage (msg);
                Utilities.directToStandardOut (msg);

                return false;
            }
            else
            {
                //  ...propery contains some value...
                m_proxyHost = sValue;
            }
        }
        else if (sProperty.equalsIgnoreCase ("proxy.port"))
        {
            if (sValue.length() == 0)
            {                
                //  ...write this information to the log file, and then return false...
                String msg = "\"proxy.port\" value is NOT specified...";
                logFile.logErrorMessage (msg);
                Utilities.directToStandardOut (msg);

                return false;
            }
            else
            {
                // The port is parsed as a decimal int and only the lower bound is checked. For
                // example, "8080" and "70000" pass, "0" and "-1" fail the positive check, and
                // "80a" or anything above 2147483647 throws NumberFormatException. The original
                // text is stored, not the parsed number.
                try
                {
                    //  ...attempt to load the value into an integer...
                    int port = Integer.parseInt (sValue);

                    //  ...set the return value to FALSE if the conversion results in a value less than or equal to 0...
                    if (port <= 0)
                    {
                        //  ...the port value must be positive...
                        String msg = "\"proxy.port\" value is invalid...";
                        logFile.logErrorMessage (msg);
                        Utilities.directToStandardOut (msg);

                        return false;
                    }
                    else
                    {
                        //  ...the port value specified by the property is numeric...
                        //  ...store the port value...
                        m_proxyPort = sValue;
                    }
                }
                catch (NumberFormatException nex)
                {
                    //  ...set the return value to FALSE...
                    String msg = "\"proxy.port\" value is invalid (non-numeric format)...";
                    logFile.logErrorMessage (msg);
                    Utilities.directToStandardOut (msg);

                    return false;
                }
            }
        }
        else if (sProperty.equalsIgnoreCase ("proxy.username"))
        {
            //  ...any value is accepted...
            bValid = true;
            // Any value is accepted here, including an empty one.
            m_proxyUsername = sValue;
        }
        else if (sProperty.equalsIgnoreCase ("proxy.password"))
        {
            //  ...any value is accepted...
            bValid = true;
            m_proxyPassword = sValue;
        }
        else if (sProperty.equalsIgnoreCase ("emf.clientID"))
        {
            //  ...the EMF client id MUST HAVE A VALUE...
            if (sValue.length() == 0)
            {
                //  ...write this information to the log file, and then return false...
                String msg = "\"emf.clientID\" value is NOT specified...";
                logFile.logErrorMessage (msg);
                Utilities.directToStandardOut (msg);

                return false;
            }
            else
            {
                //  ...set the value of the static variable...
                m_emfClientID = sValue;
            }
        }
        else if (sProperty.equalsIgnoreCase ("emf.clientPassword"))
        {
            //  ...the EMF client password MUST HAVE A VALUE...
            if (sValue.length() == 0)
            {
                //  ...write this information to the log file, and then return false...
                String msg = "\"emf.clientPassword\" value is NOT specified...";
                logFile.logErrorMessage (msg);
                Utilities.directToStandardOut (msg);

                return false;
            }
            else
            {
                //  ...set the value of the static variable...
                m_emfClientPassword = sValue;
            }
        }
        else if (sProperty.equalsIgnoreCase ("local.uploadDir"))
        {
            //  ...the LOCAL UPLOAD DIRECTORY value MUST HAVE A VALUE...
            if (sValue.length() == 0)
            {
                //  ...write this information to the log file, and then return false...
                String msg = "The configuration file \"local.uploadDir\" value is NOT specified...";
                logFile.logErrorMessage (msg);
                Utilities.directToStandardOut (msg);

                return false;
            }
            else
            {
                //  ...the LOCAL UPLOAD DIRECTORY value MUST exist...
                File dirName = new File (sValue);

                // isDirectory is false both for a missing path and for a regular file, and a
                // relative path resolves against the working directory. The value is stored even
                // when this check fails, unlike an empty value.
                if (!dirName.isDirectory ())
                {
                    //  ...the local upload directory does NOT exist...
                    StringBuffer msg = new StringBuffer ();
                    msg.append ("The configuration file \"local.uploadDir\" value does NOT exist on the local machine...\n");
                    msg.append ("Value specified as: local.uploadDir=");
                    msg.append (sValue);
                    msg.append ("\n");

                    //  ...setup the return value...
                    bValid = false;

                    //  ...write this information to stdout...
                    Utilities.directToStandardOut (msg.toString());
                    //  ...write this information to the log file...
                    logFile.logErrorMessage (msg.toString());
                }
                else
                {
                    //  ...local upload directory is cool...
                    bValid = true;
                }

                //  ...setup the static variable...
                m_localUploadDirectory = sValue;
            }
        }
        else if (sProperty.equalsIgnoreCase ("local.downloadDir"))
        {
            //  ...the LOCAL DOWNLOAD DIRECTORY value MUST HAVE A VALUE...
            if (sValue.length() == 0)
            {
                //  ...write this information to the log file, and then return false...
                String msg = "The configuration file \"local.downloadDir\" value is NOT specified...";
                logFile.logErrorMessage (msg);
                Utilities.directToStandardOut (msg);

                return false;
            }
            else
            {
                //  ...the LOCAL DOWNLOAD DIRECTORY value MUST exist...
                File dirName = new File (sValue);

                // This follows the same rule as the upload directory: a missing path or a regular
                // file fails, and the value is stored anyway.
                if (!dirName.isDirectory ())
                {
                    //  ...the local download directory does NOT exist...
                    StringBuffer msg = new StringBuffer ();
                    msg.append ("The configuration file \"local.downloadDir\" value does NOT exist on the local machine...\n");
                    msg.append ("Value specified as: local.downloadDir=");
                    msg.append (sValue);
                    msg.append ("\n");

                    //  ...setup the return value...
                    bValid = false;

                    //  ...write this information to stdout...
                    Utilities.directToStandardOut (msg.toString());
                    //  ...write this information to the log file...
                    logFile.logErrorMessage (msg.toString());
                }
                else
                {
                    //  ...local download directory is cool...
                    bValid = true;
                }

                //  ...setup the static variable...
                m_localDownloadDirectory = sValue;
            }
        }
        else if (sProperty.equalsIgnoreCase ("emf.loginURL"))
        {
        	//  ...if the URL is to one of the old EMF environments then let the user
        	//  ...know we are ignoring it and just continue with the default URL
        	if (sValue.toLowerCase().contains("/legacy-one.example")
        			|| sValue.toLowerCase().contains("/legacy-two.example")
        			|| sValue.toLowerCase().contains("/legacy-three.example"))
        	{
                // A value naming a legacy environment anywhere in it, in any case, is reported but
                // still counts as valid, and the stored URL is cleared. The console gets the CF003
                // text, while the log gets ErrorMessages.obsoleteURLWarningMsg().
                StringBuffer msg = new StringBuffer ("\tERROR CF003: The configuration file \"emf.loginURL\" value refers to an");
                msg.append (System.getProperty ("line.separator"));
                msg.append ("\t");
                msg.append ("old EMF environment. Please remove this line from the configuration");
                msg.append (System.getProperty ("line.separator"));
                msg.append ("\t");
                msg.append ("file.");
                msg.append (System.getProperty ("line.separator"));

                //  ...write this information to stdout...
                Utilities.directToStandardOut (msg.toString());
                //  ...write this information to the log file...
                logFile.logErrorMessage (ErrorMessages.obsoleteURLWarningMsg());
                
                // This leaves the same empty value as a blank entry or an absent key.
                m_loginURL = "";
        	}
        	else
        	{
        		if (sValue.length() == 0)
            	{
        			//  if no value was provided, then they obviously want the default
        			m_loginURL = "";
            	}
        		else
        		{
        			m_loginURL = sValue;
        		}
        	}
        }

        // Only the directory checks reach this point with false, since other failures return
        // early. Properties with no branch return true.
        return bValid;
    }

    /**
     * Counts the number of separator characters in the specified "line".
     * 
     * @param line - the configuration file record ("line") that is in the process
     * of being validated.
     * @return - true if the string contains at least one separator character (equals sign (=));
     * false if it contains none. Only the first one separates the property from its value.
     */
    private static boolean doesSingleSeparatorCharacterExist (String line)
    {
        char c = ' ';
        int count = 0;

        //  ...count the number of separator characters...
        for (int idx = 0; idx < line.length(); idx++)
        {
            //  ...grab the next character...
            c = line.charAt (idx);

            //  ...is this a separator character?...
            if (c == '=')
            {
                //  ...yes...
                count++;
            }
        }

        // Only '=' is counted. "a=b" gives 1 and "a=b=c" gives 2, and both pass, while "" gives 0
        // and fails.
        if (count == 0)
        {
            //  ...this line DOES NOT contain a separator character...
            return false;
        }

        return true;
    }
}
