package com.eltatro.clientaccess.http;

import com.eltatro.clientaccess.InfoExchangeClientHTTPConnection;
import com.eltatro.clientaccess.exceptions.ComponentException;
import com.eltatro.clientaccess.request.Request;
import com.eltatro.clientaccess.utilities.NameValuePair;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A java.net.HttpURLConnection sent through the client's own connection, so that it gets the
 * credentials of AuthorizationInfo and the proxy setting.
 */
public class HTTPURLConnection extends HttpURLConnection {
	private InfoExchangeClientHTTPConnection m_objConnection;
	private HTTPOutputStream m_objOutputStream = null;
	private HTTPResponse m_objResponse = null;

	public HTTPURLConnection(URL url) throws IOException {
		super(url);
		m_objConnection = new InfoExchangeClientHTTPConnection(url.getProtocol(), url.getHost(), url.getPort());
	}

	/**
	 * Sends the request, with what was written to the output stream as its body, and keeps the
	 * response.
	 */
	public void connect() throws IOException {
		if (connected) {
			return;
		}

		Vector vectHeaders = new Vector();
		Map mapProperties = getRequestProperties();

		for (Iterator iter = mapProperties.keySet().iterator(); iter.hasNext(); ) {
			String strName = (String) iter.next();
			List listValues = (List) mapProperties.get(strName);

			for (int nIndx = 0; nIndx < listValues.size(); nIndx++) {
				vectHeaders.add(new NameValuePair(strName, (String) listValues.get(nIndx)));
			}
		}

		NameValuePair[] arHeaders = (NameValuePair[]) vectHeaders.toArray(new NameValuePair[0]);
		Request objRequest = new Request(m_objConnection, method, url.getFile(), arHeaders, null,
			m_objOutputStream, allowUserInteraction);

		try {
			m_objResponse = m_objConnection.sendRequest(objRequest);
		}
		catch (ComponentException e) {
			throw new IOException(e.getMessage());
		}

		responseCode = m_objResponse.getStatusCode();
		responseMessage = m_objResponse.getReasonLine();
		connected = true;
	}

	public int getResponseCode() throws IOException {
		connect();
		return responseCode;
	}

	public String getResponseMessage() throws IOException {
		connect();
		return responseMessage;
	}

	public InputStream getInputStream() throws IOException {
		connect();
		return new ByteArrayInputStream(m_objResponse.getResponseData());
	}

	/**
	 * The response's header of that name, or null when there is none or the request failed.
	 */
	public String getHeaderField(String strName) {
		try {
			connect();
		}
		catch (IOException e) {
			return null;
		}
		return m_objResponse.getHeader(strName);
	}

	public OutputStream getOutputStream() throws IOException {
		if (!doOutput) {
			throw new ProtocolException("cannot write to a URLConnection if doOutput=false - call setDoOutput(true)");
		}
		if (connected) {
			throw new ProtocolException("Cannot write output after reading input.");
		}
		if (method.equals("GET")) {
			method = "POST";
		}
		if (m_objOutputStream == null) {
			m_objOutputStream = new HTTPOutputStream();
		}
		return m_objOutputStream;
	}

	/**
	 * Nothing stays open: each request's connection is closed once its response is read.
	 */
	public void disconnect() {
		m_objResponse = null;
		connected = false;
	}

	public boolean usingProxy() {
		return (m_objConnection.getProxy() != null);
	}
}
