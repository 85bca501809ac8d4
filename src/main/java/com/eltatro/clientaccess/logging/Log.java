package com.eltatro.clientaccess.logging;

import com.eltatro.clientaccess.constants.GlobalConstants;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * The detailed support log. Each facility is one bit; while its bit is enabled, write appends
 * entries to the file named by the system property InfoExchangeClient.detailedLogfile.
 */
public class Log {
	private static int m_nFacilities = 0;

	private Log() {}

	public static synchronized void setLogging(int nFacilities, boolean bEnable) {
		if (bEnable) {
			m_nFacilities |= nFacilities;
		}
		else {
			m_nFacilities &= ~nFacilities;
		}
	}

	/**
	 * Appends a timestamped entry with the message and the stack trace of t, when t is given.
	 * Nothing is written while the facility is disabled or the property is unset, and a failure
	 * to write is ignored.
	 */
	public static synchronized void write(int nFacility, String strMessage, Throwable t) {
		String strFilename = System.getProperty(GlobalConstants.PROP_INFO_EXCHANGE_SUPPORT_LOG);

		if (((m_nFacilities & nFacility) == 0) || (strFilename == null)) {
			return;
		}

		try {
			PrintWriter writer = new PrintWriter(new FileWriter(strFilename, true));
			writer.print(GlobalConstants.LOG_FILE_EMPTY_LINE);
			writer.println(new Date() + ": " + strMessage);
			if (t != null) {
				t.printStackTrace(writer);
			}
			writer.close();
		}
		catch (IOException e) {;}
	}
}
