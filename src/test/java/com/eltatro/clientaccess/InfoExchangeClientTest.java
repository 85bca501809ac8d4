/*
 * Runs the client through Harness.run in an empty temporary directory and checks two things: the
 * text each run returns, and the files it leaves behind. Those files are the two logs, README,
 * infoExchange.prop, infoExchangeClient.sh and the files under up. Harness.configure and
 * Harness.write set up the configuration and local files before a run. Later runs in one test see
 * what earlier runs left, so the order of runs inside each test is part of what is tested.
 */
package com.eltatro.clientaccess;

import static com.eltatro.clientaccess.Harness.configure;
import static com.eltatro.clientaccess.Harness.read;
import static com.eltatro.clientaccess.Harness.run;
import static com.eltatro.clientaccess.Harness.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs that need no EMF server: help, version, readme, init, the command line, the
 * configuration file and the listing of the local upload directory.
 */
class InfoExchangeClientTest {
	/**
	 * JUnit fills this instance field with a new empty directory for each test method, so files
	 * made in one test never reach another.
	 */
	@TempDir
	File dir;

	@Test
	void helpPrintsTheManPageAndEveryRunIsLogged() throws Exception {
		String output = run(dir, "-help");

		// indexOf gives -1 for absent text, so each comparison proves that the second text is
		// present and, if the first is present too, that it comes earlier; for example a missing
		// COMMANDS gives -1 and fails.
		assertTrue(output.indexOf("NAME") < output.indexOf("DESCRIPTION"));
		assertTrue(output.indexOf("SYNOPSIS") < output.indexOf("COMMANDS"));
		assertTrue(output.indexOf("        -restore \"pattern\"") < output.indexOf("REPORTING BUGS"));
		assertTrue(output.indexOf("COPYRIGHT") < output.indexOf("infoExchangeClient 3.1.1"));
		assertTrue(output.contains("December 2017"));
		// Even a -help run writes both logs: the main log records the arguments and the support
		// log records the end of the run.
		assertTrue(read(new File(dir, "infoExchangeClient.log")).contains("Arguments[-help]"));
		assertTrue(read(new File(dir, "infoExchangeClientSupport.log")).contains("run ended"));
	}

	@Test
	void versionPrintsNameDateAndCopyright() throws Exception {
		String output = run(dir, "-version");

		assertTrue(output.contains("infoExchangeClient 3.1.1"));
		assertTrue(output.contains("December 2017"));
		assertTrue(output.contains("Copyright 2004-2017"));
		// The version text must stop short of the man page that -help prints.
		assertFalse(output.contains("SYNOPSIS"));
	}

	@Test
	void readmeIsRebuiltNotDoubled() throws Exception {
		run(dir, "-readme");
		run(dir, "-readme");
		String readme = read(new File(dir, "README"));

		// The first and last index are equal only when the heading appears at most once, so the
		// second -readme run must rebuild README rather than append to it.
		assertEquals(readme.indexOf("Initial Application Use"), readme.lastIndexOf("Initial Application Use"));
		assertTrue(readme.contains("Application Supported Command Set and Usage"));
		assertTrue(readme.contains("        -adel \"pattern\""));
	}

	@Test
	void initWritesReadmeConfigurationAndScriptButKeepsAnExistingConfiguration() throws Exception {
		run(dir, "-init");

		assertTrue(new File(dir, "README").isFile());
		assertTrue(read(new File(dir, "infoExchange.prop")).startsWith("proxy.used=NO"));
		assertTrue(read(new File(dir, "infoExchangeClient.sh")).contains("java -jar infoExchangeClient.jar -dnld"));

		// A configuration that already exists must come through a second -init byte for byte,
		// while README and the script are written as on the first run.
		write(new File(dir, "infoExchange.prop"), "emf.clientID=mine\n");
		run(dir, "-init");
		assertEquals("emf.clientID=mine\n", read(new File(dir, "infoExchange.prop")));
	}

	@Test
	void commandLineErrorsShowTheUsage() throws Exception {
		// No arguments gives GE001 together with the usage text, an argument after the pattern
		// gives GE002, and an unknown option gives GE003, which also goes to the main log.
		String none = run(dir);
		assertTrue(none.contains("ERROR GE001"));
		assertTrue(none.contains("SYNOPSIS"));
		assertTrue(run(dir, "-dnld", "a.*", "extra").contains("ERROR GE002"));
		assertTrue(run(dir, "-foo").contains("ERROR GE003"));
		assertTrue(read(new File(dir, "infoExchangeClient.log")).contains("ERROR GE003"));
	}

	@Test
	void configurationFileIsMadeThenValidated() throws Exception {
		// The first run finds no infoExchange.prop, warns and creates one; the second run reads
		// that file, finds the client ID and download directory unset, and fails with CF001.
		String missing = run(dir, "-dnld");
		assertTrue(missing.contains("WARNING: Unable to locate the application's required configuration file."));
		assertTrue(new File(dir, "infoExchange.prop").isFile());

		String empty = run(dir, "-dnld");
		assertTrue(empty.contains("\"emf.clientID\" value is NOT specified..."));
		assertTrue(empty.contains("\"local.downloadDir\" value is NOT specified..."));
		assertTrue(empty.contains("ERROR CF001"));

		// A login URL of this form gives CF003 while the file itself still counts as valid.
		configure(dir, "https://emf.example/legacy-one.example", "secret");
		String legacy = run(dir, "-upld");
		assertTrue(legacy.contains("ERROR CF003"));
		assertTrue(legacy.contains("Configuration file is VALID..."));

		// write replaces the whole file; proxy.used=MAYBE is reported as unexpected and makes the
		// file invalid (CF001).
		write(new File(dir, "infoExchange.prop"), "proxy.used=MAYBE\nemf.clientID=X1234567\n");
		String badProxy = run(dir, "-upld");
		assertTrue(badProxy.contains("\"proxy.used\" value is \"unexpected\""));
		assertTrue(badProxy.contains("ERROR CF001"));

		// The extra entry passed to configure has no '=', and the run reports CF002 yet still
		// calls the file valid.
		configure(dir, "http://localhost", "secret", "no separator here");
		String separator = run(dir, "-upld");
		assertTrue(separator.contains("ERROR CF002"));
		assertTrue(separator.contains("Configuration file is VALID..."));

		// Here the password itself is a=b, followed by an empty entry and an emf.clientID entry;
		// an '=' inside a value and a blank entry must not give CF002, and the run output is the
		// failure message so a failure shows what the client printed.
		configure(dir, "http://localhost", "a=b", "", "emf.clientID=" + Harness.CLIENT_ID);
		String blankLineAndEquals = run(dir, "-upld");
		assertFalse(blankLineAndEquals.contains("ERROR CF002"), blankLineAndEquals);
		assertTrue(blankLineAndEquals.contains("Configuration file is VALID..."));
	}

	@Test
	void uploadWithoutPatternListsTheLocalUploadDirectory() throws Exception {
		// Nothing is under up yet, so -upld without a pattern gives GA001 instead of a listing.
		configure(dir, "http://localhost", "secret");
		String empty = run(dir, "-upld");
		assertTrue(empty.contains("ALERT GA001"));

		write(new File(dir, "up/a1.txt"), "hello");
		write(new File(dir, "up/a2.txt"), "hello world");
		// A folder inside up must be left out of both the listing and the count of 2.
		new File(dir, "up/subdirectory").mkdir();
		String listing = run(dir, "-upld");

		assertTrue(listing.contains("Contents of the local upload directory:"));
		// Each size is the byte count, right-aligned before the name: 5 for hello and 11 for hello
		// world.
		assertTrue(listing.contains("           5       a1.txt"));
		assertTrue(listing.contains("          11       a2.txt"));
		assertTrue(listing.contains("Found 2 file(s) in local upload directory"));
		assertFalse(listing.contains("subdirectory"));
	}

	@Test
	void anUnreachableServerPrintsTheConnectionError() throws Exception {
		int closedPort;
		// Port 0 lets the system choose a free port, and closing the socket at once leaves nothing
		// listening there, so the client's connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		configure(dir, "http://localhost:" + closedPort, "secret");

		String output = run(dir, "-dnld");
		assertTrue(output.contains("HttpHostConnectException"), output);
		assertTrue(output.contains("Connection refused"));
		// No line beginning with a tab and "at " means no stack trace is printed, only the
		// exception name and its message.
		assertFalse(output.contains("\tat "));
	}
}
