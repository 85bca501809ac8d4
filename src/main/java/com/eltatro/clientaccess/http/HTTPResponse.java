package com.eltatro.clientaccess.http;

import com.eltatro.clientaccess.exceptions.ParseException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.entity.ContentType;
import org.apache.http.util.EntityUtils;

/**
 * A server's response, its body read in full when it arrives.
 */
public class HTTPResponse {
	private int m_nStatusCode;
	private String m_strReasonLine;
	private Header[] m_arHeaders;
	private byte[] m_barResponseData;

	public HTTPResponse(HttpResponse objResponse) throws IOException {
		HttpEntity objEntity = objResponse.getEntity();

		m_nStatusCode = objResponse.getStatusLine().getStatusCode();
		m_strReasonLine = objResponse.getStatusLine().getReasonPhrase();
		m_arHeaders = objResponse.getAllHeaders();
		m_barResponseData = (objEntity == null) ? new byte[0] : EntityUtils.toByteArray(objEntity);
	}

	public int getStatusCode() {
		return m_nStatusCode;
	}

	/**
	 * The reason phrase, e.g. "Not Found".
	 */
	public String getReasonLine() {
		return m_strReasonLine;
	}

	/**
	 * The first header of that name, or null.
	 */
	public String getHeader(String strName) {
		for (int nIndx = 0; nIndx < m_arHeaders.length; nIndx++) {
			if (m_arHeaders[nIndx].getName().equalsIgnoreCase(strName)) {
				return m_arHeaders[nIndx].getValue();
			}
		}
		return null;
	}

	public byte[] getResponseData() {
		return m_barResponseData;
	}

	/**
	 * The body decoded with the charset its Content-Type names, ISO-8859-1 when it names none.
	 *
	 * @throws ParseException if the Content-Type cannot be parsed or names an unknown charset
	 */
	public String getText() throws ParseException {
		Charset objCharset = null;
		String strContentType = getHeader("Content-Type");

		try {
			if (strContentType != null) {
				objCharset = ContentType.parse(strContentType).getCharset();
			}
		}
		catch (org.apache.http.ParseException | IllegalArgumentException e) {
			throw new ParseException("Content-Type \"" + strContentType + "\": " + e.getMessage());
		}

		if (objCharset == null) {
			objCharset = StandardCharsets.ISO_8859_1;
		}
		return new String(m_barResponseData, objCharset);
	}
}
