/*
 * Holds the fixed error, alert and warning texts of the application, each tagged with a code such
 * as GE, GA or CF, plus static builders that wrap such text into a block for the log. Each builder
 * starts a fresh StringBuffer with the shared empty-line constant and appends the message pieces.
 * It then appends that constant twice and ends with a dashed border row and one more empty line.
 * The border is optional only in generateErrorMsg. Longer messages are kept as numbered pieces
 * (_2, _3, _4), and each continuation piece carries or is given a tab so it keeps the indent of
 * the first line.
 */
package com.eltatro.clientaccess.constants;

public class ErrorMessages {
	 
	/**
	 * The leading tab in each coded message indents it under the empty line that the builders put
	 * first.
	 */
	public static final String GEN_ERR_NO_COMMAND_SPECIFIED = 
		"\tERROR GE001: NO command found to process, see command usage below...";
	
	public static final String GEN_ERR_BOGUS_CMD_SYNTAX_SPECIFIED =
		"\tERROR GE002: INVALID command line syntax specified, see command usage below...";
	
	public static final String GEN_ERR_UNKNOWN_COMMAND_SPECIFIED = 
		"\tERROR GE003: UNKNOWN command specified, see command usage below...";
	
	public static final String GEN_ERR_NO_LOCAL_DNLD_DIRECTORY = 
		"\tERROR GE004: NO local download directory found matching configuration file entry...";
	
	public static final String GEN_ERR_NO_LOCAL_UPLD_DIRECTORY = 
		"\tERROR GE005: NO local upload directory found matching configuration file entry...";	

	public static final String GEN_ERR_NO_EMF_MAILBOX_FILES_FOUND = 
		"\tERROR GE006: NO file(s) found matching the specified filename pattern in your EMF mailbox...";
	
	/**
	 * The GE007 piece ends in a space and its _2 piece begins with one, so the two read as one
	 * sentence only when text such as the pattern sits between them.
	 */
	public static final String GEN_ERR_NO_LOCAL_UPLD_FILES_FOUND = 
		"\tERROR GE007: NO file(s) found matching the specified filename pattern ";
	public static final String GEN_ERR_NO_LOCAL_UPLD_FILES_FOUND_2 = 
		" in your local upload directory.";		
	
	/**
	 * The _2 piece opens with a tab, so when printed on its own line it lines up with the text
	 * after the first piece's tab.
	 */
	public static final String GEN_ERR_UNKNOWN_EMF_AUTH_INFO = 
		"\tERROR GE008: The EMF client ID and/or password values (specified in the";
	public static final String GEN_ERR_UNKNOWN_EMF_AUTH_INFO_2 = 
		"\tconfiguration file) are UNKNOWN to the EMF...";	
	
	public static final String GEN_ERR_EMF_NON_WEB_CLIENT = 
		"\tERROR GE009: Access to your EMF mailbox through this web client is not";
	public static final String GEN_ERR_EMF_NON_WEB_CLIENT_2 = 
		"\tsupported for your mailbox type...";	
	
	public static final String GEN_ERR_DOWNLOAD_ONLY_MAILBOX =
		"\tERROR GE010: The EMF client ID is configured as \"Download Only\".";	
	
	public static final String GEN_ERR_INVALID_UPLOAD_FILENAME = 
		"\tERROR GE011: EMF rejected uploaded file due to invalid filename.";
	
	/**
	 * The message ends with a colon, so it reads as complete only with entries placed after it;
	 * GE015 below has the same form.
	 */
	public static final String GEN_ERR_LOCAL_UPLD_INVALID_FILES =
		"\tERROR GE014: Found file(s) in local upload directory with an \"invalid\" name:";
	
	public static final String GEN_ERR_LOCAL_UPLD_INVALID_FILESIZE =
		"\tERROR GE015: Found file(s) in local upload directory with an \"invalid\" size:";
		
	public static final String GEN_ERR_INVALID_RESPONSE =
		"\tERROR GE016: Invalid response received from the EMF:";			

// primary app file
	public static final String GEN_ALERT_NO_LOCAL_UPLD_DIR_FILES =
		"\tALERT GA001: NO file(s) currently exist in your local upload directory...";
	
	public static final String GEN_ALERT_NO_EMF_MAILBOX_DIR_FILES =
		"\tALERT GA002: NO file(s) currently exist in your EMF mailbox directory...";
	
	/**
	 * GA003 and GA006 are split like GE007, but their _2 piece opens with a tab, making it an
	 * indented second line.
	 */
	public static final String GEN_ALERT_NO_MATCHING_EMF_FILES =
		"\tALERT GA003: NO file(s) currently exist in your EMF mailbox directory ";
	public static final String GEN_ALERT_NO_MATCHING_EMF_FILES_2 =
		"\tmatching the specified filename pattern ";	
	
	/**
	 * GA004 has three pieces: text placed between the first two sits inside the quotes, e.g. a[b
	 * gives: The specified filename pattern "a[b" is syntactically. The third piece is a tabbed
	 * second line.
	 */
	public static final String GEN_ALERT_INVALID_FILE_PATTERN =
		"\tALERT GA004: The specified filename pattern \"";
	public static final String GEN_ALERT_INVALID_FILE_PATTERN_2 =
		"\" is syntactically";
	public static final String GEN_ALERT_INVALID_FILE_PATTERN_3 =
		"\tincorrect. See the README file for valid regular expression examples.";	

	public static final String GEN_ALERT_NO_EMF_ARCHIVE_DIR_FILES =
		"\tALERT GA005: NO file(s) currently exist in your EMF archive directory...";
	
	public static final String GEN_ALERT_NO_MATCHING_ARCH_FILES =
		"\tALERT GA006: NO file(s) currently exist in your EMF archive directory ";
	public static final String GEN_ALERT_NO_MATCHING_ARCH_FILES_2 =
		"\tmatching the specified filename pattern ";		

	/**
	 * GA007 and GA009 share the closing piece TOO_MANY_X_FILES_2, saying attributes are left out.
	 * GA008 and GA010 share MAXIMUM_X_FILES_2, saying the list was truncated. Either way a number
	 * reads between the first and closing pieces.
	 */
	public static final String GEN_ALERT_TOO_MANY_EMF_FILES = 
		"\tALERT GA007: The EMF mailbox directory file list exceeds ";
	
	public static final String GEN_ALERT_TOO_MANY_ARCH_FILES = 
		"\tALERT GA009: The EMF archive directory file list exceeds ";	
	
	public static final String GEN_ALERT_TOO_MANY_X_FILES_2 =
		"\tfiles. File attributes are not being returned in your list.";
	
	public static final String GEN_ALERT_MAXIMUM_EMF_FILES = 
		"\tALERT GA008: The EMF mailbox directory file list exceeds ";	

	public static final String GEN_ALERT_MAXIMUM_ARCH_FILES = 
		"\tALERT GA010: The EMF archive directory file list exceeds ";	
	
	public static final String GEN_ALERT_MAXIMUM_X_FILES_2 =
		"\tfiles. Your file list has been truncated.";
	
	/**
	 * GA011 reads with two numbers, e.g. 50 after the first piece and 120 after the second:
	 * stopped after 50, then files. Total number of matching files was 120. You may need, then the
	 * tabbed last piece.
	 */
	public static final String GEN_ALERT_OPERATION_STOPPED =
		"\tALERT GA011: File limit reached. Action stopped after ";
	public static final String GEN_ALERT_OPERATION_STOPPED_2 =
		"\tfiles. Total number of matching files was ";
	public static final String GEN_ALERT_OPERATION_STOPPED_3 =
		". You may need";
	public static final String GEN_ALERT_OPERATION_STOPPED_4 =
		"\tto alter your filename pattern.";		
	
	public static final String GEN_ALERT_DEBUG_MODE =
		"\tALERT GA999: Debug mode is currently active.";
	
// configuration file	
	public static final String CONFIG_FILE_NOT_FOUND =
		"\tWARNING: Unable to locate the application's required configuration file.";	
	
	/**
	 * Has no leading tab; generateNoConfigFileErrorMsg appends one before it.
	 */
	public static final String CONFIG_FILE_EMPTY_CREATED =
		"Creating an \"empty\" configuration file.";	
	
	/**
	 * The _2 and _3 pieces lack the tab of the first; generateInvalidConfigFileFormatErrorMsg adds
	 * one before each so all three lines share one indent.
	 */
	public static final String CONFIG_FILE_INVALID_FORMAT = 
		"\tERROR CF001: The application's configuration file is incorrectly";
	public static final String CONFIG_FILE_INVALID_FORMAT_2 = 
		"formatted. An example of a correctly formatted file can be found in the";
	public static final String CONFIG_FILE_INVALID_FORMAT_3 = 
		"README file contained in the application's home directory.";	

	/**
	 * The quote opened here is closed by the _2 piece; invalidConfigFileSeparatorErrorMsg puts '='
	 * between them, giving characters ("=") specified in a configuration file entry...
	 */
	public static final String CONFIG_FILE_INVALID_SEPARATOR =
		"\tERROR CF002: Zero, or multiple \"separator\" characters (\"";
	public static final String CONFIG_FILE_INVALID_SEPARATOR_2 =
		"\") specified in a configuration file entry...";
	
	public static final String CONFIG_FILE_OBSOLETE_URL =
		"\tERROR CF003: The configuration file \"emf.loginURL\" value refers to an";
	public static final String CONFIG_FILE_OBSOLETE_URL_2 =
		"old EMF environment. Please remove this line from the configuration";
	public static final String CONFIG_FILE_OBSOLETE_URL_3 =
		"file.";	
	
	/**
	 * Has no effect, since every field and method is static.
	 */
	public ErrorMessages () {
	// do nothing here
	}
	
	/**
	 * This method generates an error message followed by two empty
	 * lines and, optionally, a lower row of
	 * "+-----+-----+" marking the end of the error.
	 * @param errMsg the message text
	 * @param withBorder whether to append the closing border row
	 * @return errMsgBuffer.toString
	 */
	public static String generateErrorMsg (String errMsg, 
		boolean withBorder) {
		
		// A new buffer per call means results share no state; a null errMsg is appended by
		// StringBuffer as the text "null".
		StringBuffer errMsgBuffer = new StringBuffer (
			GlobalConstants.LOG_FILE_EMPTY_LINE);
		errMsgBuffer.append (errMsg);				
			errMsgBuffer.append (
				GlobalConstants.LOG_FILE_EMPTY_LINE);
			errMsgBuffer.append (
				GlobalConstants.LOG_FILE_EMPTY_LINE);	
			
		/*Boolean indicating whether this error message should
		 * have a border below indicating "end-of-error".
		 */
		if (withBorder != false) {
			errMsgBuffer.append (
				"+-----------------------------------------------------------------------------+");
			errMsgBuffer.append (
				GlobalConstants.LOG_FILE_EMPTY_LINE);
		}	
		
		return errMsgBuffer.toString ();					
	}
	
	/**
	 * Builds the usage block alone, with no coded error line, and always closes it with the
	 * border.
	 */
	public static String generateNoCommandSpecifiedErrorMsg () {
		StringBuffer errMsgBuffer = new StringBuffer (
			GlobalConstants.LOG_FILE_EMPTY_LINE);
		errMsgBuffer.append (
			"\tUsage: java -jar infoExchangeClient.jar [COMMAND]");
			errMsgBuffer.append (
				GlobalConstants.LOG_FILE_EMPTY_LINE);
			errMsgBuffer.append (
				GlobalConstants.LOG_FILE_EMPTY_LINE);
		errMsgBuffer.append (
			"+-----------------------------------------------------------------------------+");
			errMsgBuffer.append (
			GlobalConstants.LOG_FILE_EMPTY_LINE);		
				
		return errMsgBuffer.toString ();
	}		

	/**
	 * Order: empty line, not-found warning, empty line, tab, creation note, two empty lines,
	 * border, empty line. The tab indents the second sentence like the first, whose text starts
	 * with its own tab.
	 */
	public static String generateNoConfigFileErrorMsg () {
		StringBuffer errMsgBuffer = new StringBuffer (
			GlobalConstants.LOG_FILE_EMPTY_LINE);
		errMsgBuffer.append (
			CONFIG_FILE_NOT_FOUND);
			errMsgBuffer.append (
				GlobalConstants.LOG_FILE_EMPTY_LINE);
		errMsgBuffer.append (
			"\t");			
		errMsgBuffer.append (
			CONFIG_FILE_EMPTY_CREATED);
			errMsgBuffer.append (
				GlobalConstants.LOG_FILE_EMPTY_LINE);
			errMsgBuffer.append (
				GlobalConstants.LOG_FILE_EMPTY_LINE);
		errMsgBuffer.append (
			"+-----------------------------------------------------------------------------+");
			errMsgBuffer.append (
			GlobalConstants.LOG_FILE_EMPTY_LINE);					
		return errMsgBuffer.toString ();
	}
		
	/**
	 * Each of the three CF001 pieces ends up on its own line behind one tab; the first piece
	 * carries its tab, the builder adds the others.
	 */
	public static String generateInvalidConfigFileFormatErrorMsg () {
		StringBuffer errMsgBuffer = new StringBuffer (
			GlobalConstants.LOG_FILE_EMPTY_LINE);
		errMsgBuffer.append (
			CONFIG_FILE_INVALID_FORMAT);
			errMsgBuffer.append (
				GlobalConstants.LOG_FILE_EMPTY_LINE);
		errMsgBuffer.append (
			"\t");				
		errMsgBuffer.append (CONFIG_FILE_INVALID_FORMAT_2);
			errMsgBuffer.append (
				GlobalConstants.LOG_FILE_EMPTY_LINE);
		errMsgBuffer.append (
			"\t");			
		errMsgBuffer.append (CONFIG_FILE_INVALID_FORMAT_3);
			errMsgBuffer.append (
				GlobalConstants.LOG_FILE_EMPTY_LINE);					
			errMsgBuffer.append (
			GlobalConstants.LOG_FILE_EMPTY_LINE);
		errMsgBuffer.append (
			"+-----------------------------------------------------------------------------+");
			errMsgBuffer.append (
			GlobalConstants.LOG_FILE_EMPTY_LINE);		
		return errMsgBuffer.toString ();
	}	
	
	/**
	 * The separator is the literal '=' rather than a parameter, so this text only ever names that
	 * character.
	 */
	public static String invalidConfigFileSeparatorErrorMsg () {
		StringBuffer errMsgBuffer = new StringBuffer (
			GlobalConstants.LOG_FILE_EMPTY_LINE);
		errMsgBuffer.append (
			CONFIG_FILE_INVALID_SEPARATOR);
		errMsgBuffer.append (
			'=');					
		errMsgBuffer.append (
			CONFIG_FILE_INVALID_SEPARATOR_2);
			errMsgBuffer.append (
				GlobalConstants.LOG_FILE_EMPTY_LINE);
			errMsgBuffer.append (
			GlobalConstants.LOG_FILE_EMPTY_LINE);	
		errMsgBuffer.append (
			"+-----------------------------------------------------------------------------+");
			errMsgBuffer.append (
			GlobalConstants.LOG_FILE_EMPTY_LINE);
		return errMsgBuffer.toString ();
	}	
	
	/**
	 * Here the breaks between pieces come from the platform line separator instead of the
	 * empty-line constant; the block still ends with two empty-line constants, the border and one
	 * more.
	 */
	public static String obsoleteURLWarningMsg () {
		StringBuffer errMsgBuffer = new StringBuffer (
			GlobalConstants.LOG_FILE_EMPTY_LINE);
		errMsgBuffer.append (CONFIG_FILE_OBSOLETE_URL);		
		errMsgBuffer.append (
			System.getProperty ("line.separator"));
		errMsgBuffer.append ("\t");
		errMsgBuffer.append (CONFIG_FILE_OBSOLETE_URL_2);
		errMsgBuffer.append (System.getProperty ("line.separator"));
		errMsgBuffer.append ("\t");
		errMsgBuffer.append (CONFIG_FILE_OBSOLETE_URL_3);		
			errMsgBuffer.append (
				GlobalConstants.LOG_FILE_EMPTY_LINE);
			errMsgBuffer.append (
			GlobalConstants.LOG_FILE_EMPTY_LINE);	
		errMsgBuffer.append (
			"+-----------------------------------------------------------------------------+");
			errMsgBuffer.append (
			GlobalConstants.LOG_FILE_EMPTY_LINE);		
		return errMsgBuffer.toString ();
	}
		
}
