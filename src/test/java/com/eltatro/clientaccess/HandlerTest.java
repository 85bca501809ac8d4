/*
 * Starts the EMF server through Harness on a temporary directory and opens one URL through Handler
 * twice with the same JSON body. The first attempt, with no credentials, must get 401 and a Basic
 * challenge. After credentials are registered, the second must get 200 and a body confirming
 * access. The finally block stops the server even when an assertion fails.
 */
package com.eltatro.clientaccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eltatro.clientaccess.authorization.AuthorizationInfo;
import com.eltatro.clientaccess.https.Handler;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A caller's URL opened through the Handler, as the README's example does, against the stand-in.
 */
class HandlerTest {
	/**
	 * JUnit creates a fresh directory for each test and deletes it afterwards.
	 */
	@TempDir
	File root;

	@Test
	void aURLOpenedThroughTheHandlerIsSentWithTheRegisteredCredentials() throws Exception {
		Process server = Harness.startStandIn(root);
		try {
			URL url = new URL(null, "http://localhost/InfoExchangeClient/", new Handler());

			HttpURLConnection anonymous = authenticate(url);
			assertEquals(401, anonymous.getResponseCode());
			assertEquals("Basic realm=\"InfoExchangeClient\"", anonymous.getHeaderField("WWW-Authenticate"));

			// The URL names no port, so the scope uses 80, the http default. This registration
			// must come after the anonymous request, or that request would not be refused.
			AuthorizationInfo.addBasicAuthorization("localhost", 80, "InfoExchangeClient", Harness.CLIENT_ID, Harness.PASSWORD);
			HttpURLConnection connection = authenticate(url);
			assertEquals(200, connection.getResponseCode());
			assertTrue(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
				.contains("EMF CLIENT ACCESS ESTABLISHED"));
		}
		finally {
			Harness.stop(server);
		}
	}

	/**
	 * setDoOutput(true) must come before getOutputStream, which a java.net.HttpURLConnection
	 * refuses otherwise.
	 */
	private static HttpURLConnection authenticate(URL url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json");
		connection.getOutputStream().write("{\"action\":\"wsClientAuthenticate\"}".getBytes(StandardCharsets.UTF_8));
		return connection;
	}
}
