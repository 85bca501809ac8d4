package com.eltatro.clientaccess.utilities;

/**
 * A name and its value, such as a request header or a form field.
 */
public class NameValuePair {
	private String m_strName;
	private String m_strValue;

	public NameValuePair(String strName, String strValue) {
		m_strName = strName;
		m_strValue = strValue;
	}

	public String getName() {
		return m_strName;
	}

	public String getValue() {
		return m_strValue;
	}
}
