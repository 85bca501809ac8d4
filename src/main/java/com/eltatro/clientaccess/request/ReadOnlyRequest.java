package com.eltatro.clientaccess.request;

import com.eltatro.clientaccess.http.HTTPOutputStream;
import com.eltatro.clientaccess.utilities.NameValuePair;

/**
 * The parts of a Request that the connection reads to send it.
 */
public interface ReadOnlyRequest {

	public String getMethod();

	public String getRequestURI();

	public NameValuePair[] getHeaders();

	public byte[] getData();

	public HTTPOutputStream getStream();
}
