package com.eltatro.clientaccess;

import static com.eltatro.clientaccess.Harness.configure;
import static com.eltatro.clientaccess.Harness.run;
import static com.eltatro.clientaccess.Harness.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * proxy.used=YES: the requests go through an HTTP proxy that demands Basic credentials, except
 * those to localhost.
 */
class ProxyTest {
	@TempDir
	static File root;
	static Process server;

	@TempDir
	File dir;

	@BeforeAll
	static void startStandIn() throws Exception {
		server = Harness.startStandIn(root);
		write(new File(root, "outbound/a1.txt"), "alpha");
	}

	@AfterAll
	static void stopStandIn() throws Exception {
		Harness.stop(server);
	}

	@Test
	void requestsGoThroughTheProxyWithItsCredentials() throws Exception {
		try (ForwardingProxy proxy = new ForwardingProxy("proxyUser", "proxyPassword")) {
			configureProxy("http://127.0.0.1", proxy.port(), "proxyPassword");
			String output = run(dir, "-dnld");

			assertTrue(output.contains("Proxy information:"));
			assertTrue(output.contains("Password: *** NOT DISPLAYED ***"));
			assertFalse(output.contains("proxyPassword"));
			assertTrue(output.contains("Found 1 file(s) in mailbox"));
			assertTrue(proxy.requests.contains("POST http://127.0.0.1:80/InfoExchangeClient/"));

			// Clearing first means the empty list below proves that no request at all reached the
			// proxy for a localhost URL.
			proxy.requests.clear();
			configureProxy("http://localhost", proxy.port(), "proxyPassword");
			assertTrue(run(dir, "-dnld").contains("Found 1 file(s) in mailbox"));
			assertEquals(List.of(), proxy.requests);
		}
	}

	@Test
	void aWrongProxyPasswordIsRefusedByTheProxy() throws Exception {
		try (ForwardingProxy proxy = new ForwardingProxy("proxyUser", "proxyPassword")) {
			configureProxy("http://127.0.0.1", proxy.port(), "wrong");
			String output = run(dir, "-dnld");

			assertTrue(output.contains("Received error status from EMF server: Proxy Authentication Required"));
			assertFalse(output.contains("Found 1 file(s) in mailbox"));
		}
	}

	private void configureProxy(String loginURL, int proxyPort, String proxyPassword) throws Exception {
		// The client's own password stays Harness.PASSWORD, so only the proxy password varies
		// between the tests.
		configure(dir, loginURL, Harness.PASSWORD, "proxy.used=YES", "proxy.host=localhost",
			"proxy.port=" + proxyPort, "proxy.username=proxyUser", "proxy.password=" + proxyPassword);
	}

	/**
	 * A small HTTP proxy on the loopback address: it demands Basic Proxy-Authorization and
	 * forwards each request to the absolute URL of its request line.
	 */
	static final class ForwardingProxy implements AutoCloseable {
		/**
		 * Synchronized because the server's handler thread adds entries while the test thread
		 * reads and clears the list.
		 */
		final List<String> requests = Collections.synchronizedList(new ArrayList<>());
		private final HttpServer proxy;
		/**
		 * Fixing HTTP/1.1 keeps the JDK client from offering an HTTP/2 upgrade, which it does by
		 * default on plain http URLs.
		 */
		private final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
		private final String credentials;

		ForwardingProxy(String user, String password) throws IOException {
			// The header value is built once and compared as exact text, so any other scheme, user
			// or password is refused.
			credentials = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
			// Port 0 takes any free loopback port; tests learn it through port().
			proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			proxy.createContext("/", this::forward);
			proxy.start();
		}

		int port() {
			return proxy.getAddress().getPort();
		}

		private void forward(HttpExchange exchange) throws IOException {
			// Recorded before the credential check, so refused requests appear in the list too.
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
			if (!credentials.equals(exchange.getRequestHeaders().getFirst("Proxy-Authorization"))) {
				exchange.getResponseHeaders().set("Proxy-Authenticate", "Basic realm=\"proxy\"");
				// A length of -1 sends the 407 with no body.
				exchange.sendResponseHeaders(407, -1);
				exchange.close();
				return;
			}
			// The body is read in full and replayed to the target, and only Authorization and
			// Content-Type are copied from the client's headers.
			HttpRequest.Builder request = HttpRequest.newBuilder(exchange.getRequestURI()).method(exchange.getRequestMethod(),
				HttpRequest.BodyPublishers.ofByteArray(exchange.getRequestBody().readAllBytes()));
			for (String name : List.of("Authorization", "Content-Type")) {
				String value = exchange.getRequestHeaders().getFirst(name);
				if (value != null) {
					request.header(name, value);
				}
			}
			try {
				HttpResponse<byte[]> response = client.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
				// Copying WWW-Authenticate lets a 401 from the server reach the client with its
				// challenge.
				for (String name : List.of("WWW-Authenticate", "Content-Type")) {
					response.headers().firstValue(name).ifPresent(value -> exchange.getResponseHeaders().set(name, value));
				}
				// HttpServer treats length 0 as a chunked body of unknown size, so an empty reply
				// must be sent with -1 instead.
				exchange.sendResponseHeaders(response.statusCode(), (response.body().length == 0) ? -1 : response.body().length);
				exchange.getResponseBody().write(response.body());
			}
			catch (InterruptedException e) {
				// An interrupted forward is answered with 502 and no body.
				exchange.sendResponseHeaders(502, -1);
			}
			exchange.close();
		}

		public void close() {
			// stop(0) closes the server without waiting for exchanges still in progress.
			proxy.stop(0);
		}
	}
}
