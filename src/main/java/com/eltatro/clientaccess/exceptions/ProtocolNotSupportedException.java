package com.eltatro.clientaccess.exceptions;

import java.io.IOException;

/**
 * Thrown when a connection is asked for a protocol other than http or https.
 */
public class ProtocolNotSupportedException extends IOException {

	public ProtocolNotSupportedException(String strMessage) {
		super(strMessage);
	}
}
