package com.eltatro.clientaccess.validation;

import com.eltatro.clientaccess.logging.InfoExchangeClientLogFile;
import com.eltatro.clientaccess.utilities.Utilities;

/**
 * The CommandLine class defines a collection of static final methods that are invoked for
 * verification of the user specified command line.
 */
public class CommandLine
{
    /**
     * This flag is only ever passed negated, so every message from isValid is written with it
     * false.
     */
    private static boolean m_bIncludeUsageMsg = true;
    /**
     * This flag is passed as-is for the four information commands and negated for every other
     * valid command.
     */
    private static boolean m_bUseLineSeparator = true;


    /**
     * The private constructor prevents instantiation of the class.
     */
    private CommandLine () { }

    
    /**
     * Validates whether or not the command line parm seen at position zero is a valid parm that
     * clientAccess supports.
     * 
     * @param userCommand - the 0th command line value specified by the user. This could
     * contain any string value, upper/lower case.
     * @param logFile - the clientAccess logging file wrapper.
     * @return - true if the command is valid; false otherwise.
     */
    public static final boolean isValid (String userCommand, InfoExchangeClientLogFile logFile)
    {
        boolean bIsValid = false;
        
        // A null userCommand throws NullPointerException in the trim inside isUserCommandValid. An
        // invalid command writes nothing to the log or console, so the caller has to report it.
        bIsValid = isUserCommandValid (userCommand);

        if (bIsValid)
        {
            StringBuffer logMsgBuffer = new StringBuffer ();
            StringBuffer conoutMsgBuffer = new StringBuffer ();

            // These comparisons trim the value, as the validity check does, so " -help " is logged
            // through the help branch.
            if (userCommand.trim ().equalsIgnoreCase ("-help"))
            {
                //  ...the user has command-line validity, and has requested the help screen...
                logMsgBuffer.append ("User specified the \"help\" command...");
                logFile.writeInformationalMessage (logMsgBuffer.toString (), !m_bIncludeUsageMsg, m_bUseLineSeparator);
            }
            else if (userCommand.trim ().equalsIgnoreCase ("-version"))
            {
                //  ...the user has command-line validity, and has requested the version info...
                logMsgBuffer.append ("User specified the \"version\" command...");
                logFile.writeInformationalMessage (logMsgBuffer.toString (), !m_bIncludeUsageMsg, m_bUseLineSeparator);
            }
            else if (userCommand.trim ().equalsIgnoreCase ("-readme"))
            {
                //  ...the user has command-line validity, and has requested the readme info...
                logMsgBuffer.append ("User specified the \"readme\" command...");
                logFile.writeInformationalMessage (logMsgBuffer.toString (), !m_bIncludeUsageMsg, m_bUseLineSeparator);
            }
            else if (userCommand.trim ().equalsIgnoreCase ("-init"))
            {
                // ...the user has command-line validity, and has requested the init info...
                logMsgBuffer.append ("User specified the \"init\" command...");
                logFile.writeInformationalMessage (logMsgBuffer.toString (), !m_bIncludeUsageMsg, m_bUseLineSeparator);
            }
            else
            {
                //  ...the user has command-line validity...
                logMsgBuffer.append ("User specified command is VALID...");
                logFile.writeInformationalMessage (logMsgBuffer.toString (), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
            }

            //  ...copy the contents of the log message buffer to the CONOUT message buffer...
            conoutMsgBuffer.append (logMsgBuffer.toString ());

            //  ...append the console message buffer with two line-separator sequences...
            conoutMsgBuffer.append (System.getProperty ("line.separator"));
            // The console gets the log text followed by two separators, which leaves a blank line
            // after it.
            conoutMsgBuffer.append (System.getProperty ("line.separator"));

            Utilities.directToStandardOut (conoutMsgBuffer.toString());
        }

        return bIsValid;
    }


    /**
     * Determines whether or not the user specified command-line parm is a valid infoXchange command; this method will
     * allow any combination of upper/lower case characters...
     * 
     * @param userCommand - the 0th command line value specified by the user. This could
     * contain any string value, upper/lower case.
     * @return - true if the specified value equals a valid infoXchange command, regardless of the case;
     * false otherwise.
     */
    public static final boolean isUserCommandValid (String userCommand)
    {
        // Twelve commands are accepted, case-insensitively, after trimming leading and trailing
        // whitespace. For example, "-UPLD" and " -upld " pass, while "upld" and "-upload" fail. A
        // new command must be added here, while isValid gives its own message only for help,
        // version, readme and init.
        boolean bValid = false;
        
        //  ...trim the "cmdLine" value...
        String cmdParm = userCommand.trim ();

        //  ...now, test for a valid commandParm...
        if (cmdParm.equalsIgnoreCase ("-upld"))
        {
            //  ...this is a valid infoXchange command-line parm upload...
            bValid = true;
        }
        else if (cmdParm.equalsIgnoreCase ("-dnld"))
        {
            //  ...this is a valid infoXchange command-line parm download...
            bValid = true;
        }
        else if (cmdParm.equalsIgnoreCase ("-xdnld"))
        {
            //  ...this is a valid infoXchange command-line parm same as download but processes in diag logs when present...
            bValid = true;
        }
        else if (cmdParm.equalsIgnoreCase ("-del"))
        {
            //  ...this is a valid infoXchange command-line parm delete...
            bValid = true;
        }
        else if (cmdParm.equalsIgnoreCase ("-archive"))
        {
            //  ...this is a valid infoXchange command-line parm archive all the files
            //  in the upload directory by zipping them up...
            bValid = true;
        }        
        else if (cmdParm.equalsIgnoreCase ("-adnld"))
        {
            //  ...this is a valid infoXchange command-line parm all download...
            bValid = true;
        }
        else if (cmdParm.equalsIgnoreCase ("-adel"))
        {
            //  ...this is a valid infoXchange command-line parm delete all files...
            bValid = true;
        }
        else if (cmdParm.equalsIgnoreCase ("-restore"))
        {
            //  ...this is a valid infoXchange command-line parm for restoring missing docs from bak directory...
            bValid = true;
        }
        else if (cmdParm.equalsIgnoreCase ("-help"))
        {
            //  ...this is a valid infoXchange command-line parm help...
            bValid = true;
        }
        else if (cmdParm.equalsIgnoreCase ("-version"))
        {
            //  ...this is a valid infoXchange command-line parm version...
            bValid = true;
        }
        else if (cmdParm.equalsIgnoreCase ("-readme"))
        {
           //  ...this is a valid infoXchange command-line parm readme...
           bValid = true;
        }
        else if (cmdParm.equalsIgnoreCase ("-init"))
        {
           //  ...this is a valid infoXchange command-line parm init...
           bValid = true;
        }
        else
        {
           //  ...specified cmdParm is NOT VALID...
           bValid = false;
        }	   
        
        return bValid;
    }
}
