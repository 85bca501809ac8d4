package com.eltatro.clientaccess.request;

import com.eltatro.clientaccess.InfoExchangeClientHTTPConnection;
import com.eltatro.clientaccess.http.HTTPOutputStream;
import com.eltatro.clientaccess.utilities.NameValuePair;

/**
 * This class contains all the information needed to produce a request for
 * the other layers of the request to process and respond to.
 *
 */
public final class Request implements ReadOnlyRequest, Cloneable {

	// The current connection that the request is being sent over
	private InfoExchangeClientHTTPConnection	m_currentConnection;

	// Method type of the request such as GET, POST or HEAD
	private String								m_strMethodType;

	// The request URI, such as the requested URL or .hts file to be
	// submitted.
	private String								m_strRequestURI;

	// NameValuePair containing the headers that will eventually be printed
	// out to the channel
	private NameValuePair[]						m_arHeaders;
	/**
	 * One zero-length array is shared by every request with no headers; it has no elements that
	 * could change.
	 */
	private static final NameValuePair[]		m_arNullHeaders =
													new NameValuePair[0];

	// The data that will be sent to the server upon a request
	private byte[]								m_barRequestData;

	// If this is set, then this stream will be written to the server
	private HTTPOutputStream					m_outputStream;


	// Flag indicating if a user
	// interaction is authorized to be
	// performed on behalf of this
	// request.
	private boolean								m_bAllowUserInteraction;


	// Flag indicating whether pipelining is disabled for this request.
	public boolean								m_bDisablePipelining = false;
	public boolean								m_bRequestUserAborted = false;

	// Flag indicating whether this is an internally generated, sub-request
	public boolean								m_bInternallyGeneratedSubRequest=false;

	// Retry counter
	public int									m_nNumberOfRetries = 0;


public long	m_dwEntityDelayPeriod = 0L;



	public Request(InfoExchangeClientHTTPConnection connection,
				   String methodType, String requestURI, NameValuePair[] headers,
                   byte[] data, HTTPOutputStream stream, boolean allowUI)
	{
		m_currentConnection = connection;
		m_strMethodType = methodType;
		// The method type must be assigned before this call, because setRequestURI reads it. A
		// null method type throws here when the URI does not start with '/'.
		setRequestURI(requestURI);
		setHeaders(headers);
		m_barRequestData = data;
		m_outputStream = stream;
		m_bAllowUserInteraction = allowUI;
	}


	/**
	 * copyFrom
	 * @param request Request
	 */
	public void copyFrom(Request request) {
		this.m_currentConnection = request.m_currentConnection;
		this.m_strMethodType = request.m_strMethodType;
		this.m_strRequestURI = request.m_strRequestURI;
		// The header array and data bytes are shared with the source, not copied, unlike in clone.
		this.m_arHeaders = request.m_arHeaders;
		this.m_barRequestData = request.m_barRequestData;
		this.m_outputStream = request.m_outputStream;
		this.m_bAllowUserInteraction = request.m_bAllowUserInteraction;
		this.m_dwEntityDelayPeriod = request.m_dwEntityDelayPeriod;
		this.m_nNumberOfRetries = request.m_nNumberOfRetries;
		this.m_bDisablePipelining = request.m_bDisablePipelining;
		this.m_bRequestUserAborted = request.m_bRequestUserAborted;
		this.m_bInternallyGeneratedSubRequest = request.m_bInternallyGeneratedSubRequest;

	}



	public InfoExchangeClientHTTPConnection getConnection() {
		return m_currentConnection;
	}

	/**
	 * setConnection
	 * The current connection setter
	 *
	 * @param connection InfoExchangeClientHTTPConnection
	 */
	public void setConnection(InfoExchangeClientHTTPConnection connection) {
		m_currentConnection = connection;
	}



	/**
	 * getMethod
	 * Getter for the Method type, such as GET or POST
	 *
	 * @return String
	 */
	public String getMethod() {
		return m_strMethodType;
	}


	/**
	 * setMethod
	 * Setter for the Method type, such as GET or POST
	 *
	 * @param methodType String
	 */
	public void setMethod(String methodType) { m_strMethodType = methodType; }


	/**
	 * getRequestURI
	 * Getter for the requestURI, such as the requested *.hts file.
	 *
	 * @return String
	 */
	public String getRequestURI() { return m_strRequestURI; }


	/**
	 * setRequestURI
	 * Sets the trimmed request URI; an empty URI becomes "/" and a relative
	 * path gets a leading "/".
	 *
	 * @param requestURI String
	 */
	public void setRequestURI(String requestURI) {
		// Null or blank becomes "/". Otherwise "index.hts" becomes "/index.hts", while "*",
		// absolute URIs and any CONNECT target are kept as trimmed.
		if ((requestURI == null) || (requestURI.trim().length() <= 0))
			requestURI = "/";
		else {
			requestURI = requestURI.trim();
			if ((requestURI.charAt(0) != '/') && !requestURI.equals("*") &&
				!m_strMethodType.equals("CONNECT") && ! isAbsolute(requestURI)) {
				requestURI = "/" + requestURI;
			}
		}

		m_strRequestURI = requestURI;
	}


   // A URI is absolute when a ':' appears before any '/', '?' or '#'
   private static final boolean isAbsolute(String uri) {
		char c = 0;
		int length = uri.length();
		for (int i = 0; i < length; i++) {
			c = uri.charAt(i);
            if (c == ':' || c == '/' || c == '?' || c == '#') {
            	break;
            }
		}
		return (c == ':');
	}


	/**
	 * getHeaders
	 * This method gets the requests headers as set in the InfoExchangeClient
	 * application.
	 *
	 * @return NameValuePair[]
	 */
	public NameValuePair[] getHeaders() {
		return m_arHeaders;
	}


	/**
	 * setHeaders
	 * This method sets the request headers in the Request object.  If the
	 * headers passed in through the parameter is null, then an empty header
	 * array is set in the Request object.
	 *
	 * @param headers NameValuePair[]
	 */
	public void setHeaders(NameValuePair[] headers) {
		if (headers != null) {
			m_arHeaders = headers;
		}
		else {
			m_arHeaders = m_arNullHeaders;
		}
	}


	public byte[] getData() {
		return m_barRequestData;
	}


	public void setData(byte[] data) {
		m_barRequestData = data;
	}


	public HTTPOutputStream getStream() {
		return m_outputStream;
	}


	public void setStream(HTTPOutputStream outputStream) {
		m_outputStream = outputStream;
	}


	/**
	 * allowUI
	 *
	 * @return boolean
	 */
	public boolean allowUI() {
		return m_bAllowUserInteraction;
	}


	/**
	 * setAllowUI
	 *
	 * @param allow boolean
	 */
	public void setAllowUI(boolean allow) {
		m_bAllowUserInteraction = allow;
	}


	public Object clone() {
		Request r = null;
		try {
			r = (Request) super.clone();
		}
		catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
		// The header array is copied so a clone can replace entries without touching this request.
		// The NameValuePair objects, data bytes, stream and connection stay shared.
		r.m_arHeaders = new NameValuePair[m_arHeaders.length];
		System.arraycopy(m_arHeaders, 0, r.m_arHeaders, 0, m_arHeaders.length);
		return r;
	}


	/**
	 * toString
	 *
	 * @return String
	 */
	public String toString() {
		// Gives e.g. "com.eltatro.clientaccess.request.Request: GET /index.hts".
		StringBuffer string = new StringBuffer(getClass().getName());
		string.append(": ");
		string.append(m_strMethodType);
		string.append(" ");
		string.append(m_strRequestURI);

		return string.toString();
	}

}
