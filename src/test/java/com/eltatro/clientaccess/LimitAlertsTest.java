/*
 * Checks how the client reports a mailbox that holds more files than the limits the server
 * announces. One server is started for the whole class through Harness.startStandIn, with
 * emf.limitS=1 and emf.limitL=2. Its directory tree is a static temporary directory shared by
 * every test, while each test gets its own client directory.
 */
package com.eltatro.clientaccess;

import static com.eltatro.clientaccess.Harness.configure;
import static com.eltatro.clientaccess.Harness.names;
import static com.eltatro.clientaccess.Harness.run;
import static com.eltatro.clientaccess.Harness.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The alerts for file lists past the server's limits, with the stand-in's limits set to 1 and 2
 * and three files in the mailbox.
 */
class LimitAlertsTest {
	@TempDir
	static File root;
	static Process server;

	@TempDir
	File dir;

	@BeforeAll
	static void startStandIn() throws Exception {
		server = Harness.startStandIn(root, "-Demf.limitS=1", "-Demf.limitL=2");
	}

	@AfterAll
	static void stopStandIn() throws Exception {
		Harness.stop(server);
	}

	@Test
	void listingPastTheLimitsShowsNamesOnlyAndIsTruncated() throws Exception {
		write(new File(root, "outbound/a1.txt"), "alpha");
		write(new File(root, "outbound/a2.txt"), "alpha two");
		write(new File(root, "outbound/a3.txt"), "alpha three");
		configure(dir, "http://localhost", Harness.PASSWORD);

		String listing = run(dir, "-dnld");
		// With three files and limitS=1, rows show only names in place of size and date, yet the
		// full count of 3 is still reported alongside both limit alerts.
		assertTrue(listing.contains("<attributes not displayed; file limit exceeded>        a2.txt"));
		assertTrue(listing.contains("Found 3 file(s) in mailbox"));
		assertTrue(listing.contains("ALERT GA007: The EMF mailbox directory file list exceeds 1"));
		assertTrue(listing.contains("ALERT GA008: The EMF mailbox directory file list exceeds 2"));

		String download = run(dir, "-dnld", ".*");
		assertTrue(download.contains("ALERT GA011: File limit reached. Action stopped after 2"));
		assertTrue(download.contains("Total number of matching files was 3."));
		// The download stops after limitL=2 files, so a3.txt is neither fetched nor moved out of
		// outbound.
		assertEquals(List.of("a1.txt", "a2.txt"), names(new File(dir, "down")));
		assertEquals(List.of("a3.txt"), names(new File(root, "outbound")));
	}
}
