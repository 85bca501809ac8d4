package com.eltatro.clientaccess.logging;

import com.eltatro.clientaccess.constants.ErrorMessages;
import com.eltatro.clientaccess.constants.GlobalConstants;
import com.eltatro.clientaccess.utilities.Utilities;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * This file handles the logging for the InfoExchange Client API.
 */
public class InfoExchangeClientLogFile {
	String				m_strFilename;
	String				m_strOSPlatform;


	/**
	 * InfoExchangeClientLogFile
	 * Constructor of the InfoExchangeClientLogFile class.
	 * No parameter passed indicates that the filename of the log file
	 * is to be chosen based on the OS platform.
	 */
	public InfoExchangeClientLogFile() {
		// Identify the user OS platform on which the InfoExchangeClient is
		// executing on.
		this.m_strOSPlatform = System.getProperty("os.name");

		System.out.println("\nExecuting on " +
			this.m_strOSPlatform + "...\n");

		// Both branches pick the same relative name, so the log is written to the working
		// directory whatever os.name reports.
		if (m_strOSPlatform.equalsIgnoreCase("Windows NT, 2K or XP")) {
			System.out.println(
				"\nExecuting on Windows NT, 2000 or XP...\n");

			this.m_strFilename = "infoExchangeClient.log";
		}
		else {
				System.out.println(
					"\nExecuting on HP-UX...\n");

				this.m_strFilename = "infoExchangeClient.log";
		}
	}


/**
 * InfoExchangeClientLogFile
 * Constructor of the InfoExchangeClientLogFile class.
 * A parameter passed directs the application to use the
 * filename passed as an argument.
 */
public InfoExchangeClientLogFile(String strFilename) {
	// The name is used as given. It is not checked until the first write opens it.
	this.m_strFilename = strFilename;
}


	/**
	 * logMessage
	 * This method writes message to the log file.
	 *
	 * @param strMsg		string containing the message to be written to the log.
	 * @return				none, uncaught exception thrown.
	 */
	public void logMessage(String strMsg) throws IOException {
		// The file is opened in append mode and closed on every call, so entries from separate
		// calls and instances add up in one file.
		FileWriter fw = new FileWriter(m_strFilename, true);
		BufferedWriter bw = new BufferedWriter(fw);
		// Each entry is an empty-line separator, then a Date.toString() timestamp, then the
		// message. The file is closed even when a write fails.
		try {
			bw.write(GlobalConstants.LOG_FILE_EMPTY_LINE);
			bw.write(new Date() + ": ");
			bw.write(strMsg);
			bw.newLine();
		}
		finally {
			bw.close();
		}
		return;
	}


	/**
	 * logExceptionMessage
	 * This method writes a message to the log file.
	 *
	 * @param strMsg		string containing the message to be written to the log.
	 * @return				none, uncaught exceptions are captured.
	 */
	public void logExceptionMessage(String strMsg) {
		try {
			// IOException is swallowed, so a failure to write the log never reaches the caller.
			// The same holds for logErrorMessage and writeBufferToLog.
			logMessage(strMsg);
		}
		catch (java.io.IOException e) {;}
	}


	/**
	 * logErrorMessage
	 * This method writes a message to the log file.
	 *
	 * @param strMsg		string containing the message to be written to the log.
	 * @return				none, uncaught exceptions are captured.
	 */
	public void logErrorMessage(String strMsg) {
		try {
			logMessage(strMsg);
		}
		catch (java.io.IOException e) {;}
	}

	public void writeBufferToLog(java.lang.StringBuffer sb) {
			try {
				// Only IOException is caught; a null buffer still throws.
				logMessage(sb.toString());
			}
			catch (java.io.IOException e) {;}
		}


	/**
	 * writeErrorMessage
	 * This method writes an error message to standard out and to the log
	 * @param errMsg The error message
	 * @param usageMsg Whether the usage information is appended
	 * @param withBorder Passed on to ErrorMessages.generateErrorMsg
	 */
	public void writeErrorMessage(String errMsg, boolean usageMsg,
																boolean withBorder) {
		StringBuffer sbBuffer = new StringBuffer();
		sbBuffer.append(errMsg);
		sbBuffer.append(GlobalConstants.LOG_FILE_EMPTY_LINE);

		// Testing for usage
		if (usageMsg) {
			sbBuffer.append(Utilities.displayApplicationHelpUsageInformation());
		}

		// Writing to standard out
		StringBuffer sbAddSpacesBegin =
			new StringBuffer(GlobalConstants.LOG_FILE_EMPTY_LINE);

		// The standard-out copy gets one extra leading empty line. The log copy below does not.
		sbAddSpacesBegin.append(sbBuffer.toString());

			Utilities.directToStandardOut(sbAddSpacesBegin.toString());

		// Only the log copy is passed through ErrorMessages.generateErrorMsg; standard out gets
		// the plain text.
		logErrorMessage(
			ErrorMessages.generateErrorMsg(sbBuffer.toString(),withBorder));
	}

	public void writeInformationalMessage(java.lang.String msg,
																				boolean usageMsg, boolean withBorder) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(msg);

		buffer.append(GlobalConstants.LOG_FILE_EMPTY_LINE);

		if (usageMsg) {
			buffer.append(Utilities.displayApplicationHelpUsageInformation());
		}

		if (withBorder) {
						buffer.append(GlobalConstants.LOG_FILE_EMPTY_LINE);
						buffer.append(GlobalConstants.LOG_FILE_EMPTY_LINE);
						buffer.append("+-----------------------------------------------------------------------------+");
						buffer.append(GlobalConstants.LOG_FILE_EMPTY_LINE);
		}

		// This goes to the log only, never to standard out. Here withBorder adds a separator
		// rule instead of calling ErrorMessages.
		logErrorMessage(buffer.toString());
	}


	/**
	 * writeErrorMessageWithGeneralTSHCustomerSupportInfo
	 * This method writes an error message with customer support information
	 * to standard out and to the log
	 * @param errMsg The error message
	 * @param withBorder Passed on to ErrorMessages.generateErrorMsg
	 */
	public void writeErrorMessageWithGeneralTSHCustomerSupportInfo(
		String errMsg, boolean withBorder) {

		StringBuffer sbBuffer = new StringBuffer();
		sbBuffer.append(errMsg);
		sbBuffer.append(GlobalConstants.LOG_FILE_EMPTY_LINE);

		sbBuffer.append(Utilities.displayGeneralTSHCustomerSupportInformation());

		StringBuffer sbAddSpacesBegin =
			new StringBuffer(GlobalConstants.LOG_FILE_EMPTY_LINE);

		sbAddSpacesBegin.append(sbBuffer.toString());
		Utilities.directToStandardOut(sbAddSpacesBegin.toString());

		logErrorMessage(
			ErrorMessages.generateErrorMsg(sbBuffer.toString(),withBorder));
	}


	/**
	 * logEvent
	 * This method appends the event that just occurred to the log file
	 *
	 * @param cond				string containing the name of the event that is just
	 *							occurring
	 * @param logText			string containing detail associated with the event which
	 *							will be logged
	 * @return					void, exceptions uncaught, none thrown
	 */
	public void logEvent(String cond, String logText) throws IOException {
		// Logged as "cond: logText", e.g. "Connect: opened".
		logMessage(cond + ": " + logText);

		return;
	}

/**
 *
 * doesFileExist
 * This method checks to see if the log file exists
 *
 * @return boolean value indicating whether the log file exists
 */
public final static boolean doesFileExist() {
	File infoExchangeClientFile = null;
	boolean bResult = false;

	// Looks for the fixed name in the working directory, whichever filename an instance was built
	// with.
	infoExchangeClientFile = new File("infoExchangeClient.log");

	if (infoExchangeClientFile.exists()) {
		bResult = true;
	}

	return bResult;
}

}
