package com.eltatro.clientaccess;

import com.eltatro.clientaccess.constants.GlobalConstants;
import com.eltatro.clientaccess.logging.Log;

/**
 * Registered by InfoExchangeClient.main; records the end of the run in the support log when the
 * JVM exits.
 */
public class InfoExchangeClientShutdownHook extends Thread {

	public void run() {
		Log.write(GlobalConstants.DEFAULT_LOGGING_LEVEL, "InfoExchangeClient run ended.", null);
	}
}
