package com.eltatro.clientaccess;

import com.eltatro.clientaccess.authorization.AuthorizationInfo;
import com.eltatro.clientaccess.constants.GlobalConstants;
import com.eltatro.clientaccess.exceptions.ComponentException;
import com.eltatro.clientaccess.exceptions.ProtocolNotSupportedException;
import com.eltatro.clientaccess.http.HTTPResponse;
import com.eltatro.clientaccess.request.ReadOnlyRequest;
import com.eltatro.clientaccess.request.Request;
import com.eltatro.clientaccess.utilities.NameValuePair;
import com.eltatro.clientaccess.utilities.URI;

import java.io.IOException;
import java.util.Vector;

import org.apache.http.HttpHost;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.json.simple.JSONObject;

/**
 * A connection to one HTTP or HTTPS server. Requests are sent through Apache HttpClient, which
 * honours the standard javax.net.ssl.* settings, answers 401 and 407 challenges with the
 * credentials in AuthorizationInfo, and goes through the proxy set with setProxyService.
 */
public class InfoExchangeClientHTTPConnection {
	private static HttpHost m_objProxy = null;
	private static Vector m_vectNonProxiedHosts = new Vector();

	private String m_strProtocol;
	private String m_strHost;
	private int m_nPort;
	// Keeps the schemes that answered a challenge, so later requests send their credentials at once
	private HttpClientContext m_objContext = HttpClientContext.create();

	public InfoExchangeClientHTTPConnection(URI objURI) throws ProtocolNotSupportedException {
		this(objURI.getProtocol(), objURI.getHost(), objURI.getPort());
	}

	/**
	 * A port of -1 means the protocol's default port.
	 *
	 * @throws ProtocolNotSupportedException for a protocol other than http or https
	 */
	public InfoExchangeClientHTTPConnection(String strProtocol, String strHost, int nPort)
		throws ProtocolNotSupportedException {

		m_strProtocol = strProtocol.toLowerCase();
		m_strHost = strHost;
		m_nPort = nPort;

		if (URI.getDefaultPort(m_strProtocol) == GlobalConstants.DEFAULT_PORT) {
			throw new ProtocolNotSupportedException("Protocol not supported: " + strProtocol);
		}
		if (m_nPort == GlobalConstants.DEFAULT_PORT) {
			m_nPort = URI.getDefaultPort(m_strProtocol);
		}
	}

	/**
	 * Later requests go through the HTTP proxy at this host and port.
	 */
	public static void setProxyService(String strHost, int nPort) {
		m_objProxy = new HttpHost(strHost, nPort);
	}

	/**
	 * Requests to this host bypass the proxy.
	 */
	public static void dontUseProxyWith(String strHost) {
		m_vectNonProxiedHosts.add(strHost.toLowerCase());
	}

	/**
	 * The proxy that requests to this connection's host go through, or null.
	 */
	public HttpHost getProxy() {
		if (m_vectNonProxiedHosts.contains(m_strHost.toLowerCase())) {
			return null;
		}
		return m_objProxy;
	}

	/**
	 * Posts the JSON object as application/json in UTF-8.
	 */
	public HTTPResponse postJSONDataToServer(String strPath, JSONObject objJSON)
		throws IOException, ComponentException {

		NameValuePair[] arHeaders = {
			new NameValuePair("Content-Type", "application/json; charset=UTF-8") };

		return sendRequest(new Request(this, "POST", strPath, arHeaders,
			objJSON.toString().getBytes("UTF-8"), null, false));
	}

	public HTTPResponse postRawDataToServerUsingHeaders(String strPath, byte[] barData,
		NameValuePair[] arHeaders) throws IOException, ComponentException {

		return sendRequest(new Request(this, "POST", strPath, arHeaders, barData, null, false));
	}

	/**
	 * Sends the request and returns the response with its body read. Null header slots are
	 * skipped; a request without data sends its stream's bytes, if it has a stream.
	 *
	 * @throws ComponentException when the server breaks the HTTP protocol
	 */
	public HTTPResponse sendRequest(ReadOnlyRequest objRequest) throws IOException, ComponentException {
		NameValuePair[] arHeaders = objRequest.getHeaders();
		byte[] barData = objRequest.getData();
		RequestBuilder objBuilder = RequestBuilder.create(objRequest.getMethod());

		objBuilder.setUri(m_strProtocol + "://" + m_strHost + ":" + m_nPort + objRequest.getRequestURI());

		for (int nIndx = 0; nIndx < arHeaders.length; nIndx++) {
			if (arHeaders[nIndx] != null) {
				objBuilder.addHeader(arHeaders[nIndx].getName(), arHeaders[nIndx].getValue());
			}
		}

		if ((barData == null) && (objRequest.getStream() != null)) {
			barData = objRequest.getStream().toByteArray();
		}
		if (barData != null) {
			objBuilder.setEntity(new ByteArrayEntity(barData));
		}

		// A null proxy leaves the route to the system settings, as without setProxyService
		HttpClientBuilder objClientBuilder = HttpClientBuilder.create().useSystemProperties()
			.setDefaultCredentialsProvider(AuthorizationInfo.getCredentialsProvider()).setProxy(getProxy());

		try (CloseableHttpClient objClient = objClientBuilder.build();
			CloseableHttpResponse objResponse = objClient.execute(objBuilder.build(), m_objContext)) {

			return new HTTPResponse(objResponse);
		}
		catch (ClientProtocolException e) {
			throw new ComponentException(e.getMessage());
		}
	}
}
