package com.eltatro.clientaccess.authorization;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.client.BasicCredentialsProvider;

/**
 * The Basic credentials that every connection answers a server's 401 or a proxy's 407 challenge
 * with, kept per host, port and realm.
 */
public class AuthorizationInfo {
	private static final CredentialsProvider m_objCredentials = new BasicCredentialsProvider();

	private AuthorizationInfo() {}

	/**
	 * An empty realm matches any realm the host names.
	 */
	public static void addBasicAuthorization(String strHost, int nPort, String strRealm,
		String strUser, String strPassword) {

		String strScopeRealm = strRealm;

		if ((strRealm == null) || (strRealm.length() == 0)) {
			strScopeRealm = AuthScope.ANY_REALM;
		}
		m_objCredentials.setCredentials(new AuthScope(strHost, nPort, strScopeRealm, "Basic"),
			new UsernamePasswordCredentials(strUser, strPassword));
	}

	public static CredentialsProvider getCredentialsProvider() {
		return m_objCredentials;
	}
}
