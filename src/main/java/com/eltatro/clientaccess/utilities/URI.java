package com.eltatro.clientaccess.utilities;

import com.eltatro.clientaccess.constants.GlobalConstants;
import com.eltatro.clientaccess.exceptions.ParseException;

import java.net.URISyntaxException;

/**
 * An absolute URL with a host, such as the EMF login URL.
 */
public class URI {
	private java.net.URI m_objURI;

	public URI(String strURI) throws ParseException {
		try {
			m_objURI = new java.net.URI(strURI);
		}
		catch (URISyntaxException e) {
			throw new ParseException(e.getMessage());
		}

		if (!m_objURI.isAbsolute() || (m_objURI.getHost() == null)) {
			StringBuffer strbuffMessage = new StringBuffer("Not an absolute URL with a host: ");
			strbuffMessage.append(strURI);
			throw new ParseException(strbuffMessage.toString());
		}
	}

	public String getProtocol() {
		return m_objURI.getScheme().toLowerCase();
	}

	public String getHost() {
		return m_objURI.getHost();
	}

	/**
	 * The port written in the URL, or -1 when it names none.
	 */
	public int getPort() {
		return m_objURI.getPort();
	}

	/**
	 * 80 for http, 443 for https, -1 for any other protocol.
	 */
	public static int getDefaultPort(String strProtocol) {
		if (strProtocol.equalsIgnoreCase(GlobalConstants.PLAIN_HTTP_PROTOCOL)) {
			return GlobalConstants.WWW_HTTP_PORT_NUMBER;
		}
		else if (strProtocol.equalsIgnoreCase(GlobalConstants.HTTP_ON_TOP_OF_SSL_PROTOCOL)) {
			return 443;
		}
		return GlobalConstants.DEFAULT_PORT;
	}
}
