package com.eltatro.clientaccess.exceptions;

/**
 * Thrown when a URL or a response header cannot be parsed.
 */
public class ParseException extends Exception {

	public ParseException(String strMessage) {
		super(strMessage);
	}
}
