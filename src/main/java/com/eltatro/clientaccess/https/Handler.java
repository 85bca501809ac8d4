package com.eltatro.clientaccess.https;

import com.eltatro.clientaccess.InfoExchangeClientHTTPConnection;
import com.eltatro.clientaccess.constants.GlobalConstants;
import com.eltatro.clientaccess.exceptions.ProtocolNotSupportedException;
import com.eltatro.clientaccess.http.HTTPURLConnection;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * This class represents a URLStreamHandler for Secure HTTP.
 */
public class Handler extends URLStreamHandler {
	/**
	 * Handler
	 * constructor for Handler. Creates an https connection object to verify
	 * that the protocol is supported.
	 *
	 * @throws ProtocolNotSupportedException
	 */
	public Handler() throws ProtocolNotSupportedException {
		// The connection is built only so an unsupported https protocol throws
		// ProtocolNotSupportedException here, when the handler is created rather than on first
		// use. The object itself is discarded.
		new InfoExchangeClientHTTPConnection(
			"https","", GlobalConstants.DEFAULT_PORT);
	}


	/**
	 * openConnection
	 * Creates a HTTPURLConnection object to handle the http request and
	 * corresponding response.
	 *
	 * @param URL
	 * @return HTTPURLConnection
	 * @throws IOException
	 */
	public URLConnection openConnection(URL url)	 throws IOException,
																									ProtocolNotSupportedException {
		// https URLs go through the same HTTPURLConnection class as http ones. The scheme is read
		// from the URL.
		return new HTTPURLConnection(url);
	};
}
