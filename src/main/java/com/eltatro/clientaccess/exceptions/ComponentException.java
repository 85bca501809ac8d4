package com.eltatro.clientaccess.exceptions;

/**
 * Thrown when the HTTP layer cannot handle a request, e.g. when the server breaks the protocol.
 */
public class ComponentException extends Exception {

	public ComponentException(String strMessage) {
		super(strMessage);
	}
}
