/*
 * STAND-IN: the old JSSE provider class that InfoExchangeClient.main registers. Java 17 no longer
 * ships it and no registry serves it. This provider is named "SunJSSE" and carries the entries of
 * the JDK's built-in SunJSSE, so registering it changes nothing, as on the JDKs that shipped it.
 */
package com.sun.net.ssl.internal.ssl;

import java.security.Security;

public final class Provider extends java.security.Provider {

	public Provider() {
		super("SunJSSE", System.getProperty("java.specification.version"),
			"Stand-in handing on to the JDK's built-in SunJSSE provider");
		putAll(Security.getProvider("SunJSSE"));
	}
}
