package com.eltatro.clientaccess;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the program as its users do, a child JVM of the real main class in a working directory, and
 * the EMF stand-in as the README starts it, from the project's root.
 */
final class Harness {
	static final String CLIENT_ID = "X1234567";
	static final String PASSWORD = "secret";
	static final String CLASS_PATH = System.getProperty("java.class.path");
	static final String JAVA = Path.of(System.getProperty("java.home"), "bin", "java").toString();

	private Harness() {}

	/** Runs the client in dir and returns what it printed. */
	static String run(File dir, String... args) throws Exception {
		List<String> command = new ArrayList<>(List.of(JAVA, "-cp", CLASS_PATH, InfoExchangeClient.class.getName()));
		command.addAll(Arrays.asList(args));
		Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		return output;
	}

	/** A valid infoExchange.prop in dir, with its up/ and down/ directories; extra lines go last. */
	static void configure(File dir, String loginURL, String password, String... extraLines) throws Exception {
		new File(dir, "up").mkdirs();
		new File(dir, "down").mkdirs();
		List<String> lines = new ArrayList<>(List.of("proxy.used=NO", "emf.clientID=" + CLIENT_ID,
			"emf.clientPassword=" + password, "local.uploadDir=up", "local.downloadDir=down", "emf.loginURL=" + loginURL));
		lines.addAll(Arrays.asList(extraLines));
		Files.write(new File(dir, "infoExchange.prop").toPath(), lines);
	}

	static void write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
	}

	static String read(File file) throws Exception {
		return Files.readString(file.toPath());
	}

	static List<String> names(File directory) {
		String[] names = directory.list();
		Arrays.sort(names);
		return Arrays.asList(names);
	}

	/** Starts stubs/EMFServer.java on root, with -D settings, and waits until it listens. */
	static Process startStandIn(File root, String... settings) throws Exception {
		List<String> command = new ArrayList<>(List.of(JAVA));
		command.addAll(Arrays.asList(settings));
		command.addAll(List.of("-cp", CLASS_PATH, "stubs/EMFServer.java", root.getPath(), CLIENT_ID, PASSWORD));
		File log = File.createTempFile("emf", ".out");
		log.deleteOnExit();
		Process server = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
		for (int tries = 0; tries < 600; tries++) {
			if (read(log).contains("listening")) {
				return server;
			}
			if (!server.isAlive()) {
				break;
			}
			Thread.sleep(100);
		}
		server.destroy();
		fail("EMF stand-in did not start: " + read(log));
		return null;
	}

	static void stop(Process server) throws Exception {
		if (server != null) {
			server.destroy();
			server.waitFor(30, TimeUnit.SECONDS);
		}
	}
}
