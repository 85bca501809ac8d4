/*
 * Exercises each mailbox command of the client against a server started once for the class by
 * Harness.startStandIn on a shared static directory tree. The tests read and write that tree's
 * outbound, archive and inbound folders directly, both to set up the server side and to check it.
 * Before each test, fillMailbox empties those folders, puts back three outbound files and one
 * archive file, and writes a new client configuration. Every test therefore starts from the same
 * state whatever the run order. Each test then compares the client's output text with the folder
 * contents given by Harness.names.
 */
package com.eltatro.clientaccess;

import static com.eltatro.clientaccess.Harness.configure;
import static com.eltatro.clientaccess.Harness.names;
import static com.eltatro.clientaccess.Harness.read;
import static com.eltatro.clientaccess.Harness.run;
import static com.eltatro.clientaccess.Harness.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The mailbox commands against the EMF stand-in on port 80, where the client's credentials are
 * registered (emf.loginURL=http://localhost).
 */
class MailboxCommandsTest {
	@TempDir
	static File root;
	static Process server;

	@TempDir
	File dir;
	File outbound;
	File archive;

	@BeforeAll
	static void startStandIn() throws Exception {
		server = Harness.startStandIn(root);
	}

	@AfterAll
	static void stopStandIn() throws Exception {
		Harness.stop(server);
	}

	@BeforeEach
	void fillMailbox() throws Exception {
		outbound = new File(root, "outbound");
		archive = new File(root, "archive");
		for (String directory : List.of("outbound", "archive", "inbound")) {
			// listFiles gives null for a folder that does not exist, so this loop depends on all
			// three folders being present once the server has started.
			for (File file : new File(root, directory).listFiles()) {
				file.delete();
			}
		}
		write(new File(outbound, "a1.txt"), "alpha");
		write(new File(outbound, "a2.txt"), "alpha two");
		write(new File(outbound, "b1.txt"), "bee");
		write(new File(archive, "old1.txt"), "old");
		// The configuration is written again each time because dir is a new directory for every
		// test.
		configure(dir, "http://localhost", Harness.PASSWORD);
	}

	@Test
	void listsTheMailboxAndTheArchive() throws Exception {
		String mailbox = run(dir, "-dnld");
		assertTrue(mailbox.contains("EMF CLIENT ACCESS ESTABLISHED"));
		assertTrue(mailbox.contains("Contents of your EMF mailbox directory:"));
		// 9 is the byte length of the content alpha two, so the listing shows sizes in bytes.
		assertTrue(mailbox.contains("           9       a2.txt"));
		assertTrue(mailbox.contains("Found 3 file(s) in mailbox"));
		assertTrue(run(dir, "-xdnld").contains("           3       b1.txt"));

		String archived = run(dir, "-adnld");
		assertTrue(archived.contains("Contents of your EMF archive directory:"));
		assertTrue(archived.contains("           3       old1.txt"));

		// Emptying outbound directly makes the next listing give GA002.
		new File(outbound, "a1.txt").delete();
		new File(outbound, "a2.txt").delete();
		new File(outbound, "b1.txt").delete();
		assertTrue(run(dir, "-dnld").contains("ALERT GA002"));
	}

	@Test
	void downloadsMatchingFilesWhichThenMoveToTheArchive() throws Exception {
		String output = run(dir, "-dnld", "a.*");

		assertTrue(output.contains("Attempting to get 2 file(s) from user's EMF mailbox..."));
		assertEquals("alpha two", read(new File(dir, "down/a2.txt")));
		// Downloaded files leave outbound and join old1.txt in archive, while b1.txt, which a.*
		// does not match, stays in the mailbox.
		assertEquals(List.of("a1.txt", "a2.txt"), names(new File(dir, "down")));
		assertEquals(List.of("b1.txt"), names(outbound));
		assertEquals(List.of("a1.txt", "a2.txt", "old1.txt"), names(archive));

		// No matching name gives GA003; a pattern that does not compile, here an unclosed group,
		// gives GA004.
		assertTrue(run(dir, "-dnld", "zz.*").contains("ALERT GA003"));
		assertTrue(run(dir, "-dnld", "a(").contains("ALERT GA004"));
	}

	@Test
	void downloadsFromTheArchiveWhereTheFilesStay() throws Exception {
		String output = run(dir, "-adnld", "old.*");

		assertTrue(output.contains("Pulling EMF archive file \"old1.txt\""));
		assertEquals("old", read(new File(dir, "down/old1.txt")));
		// Unlike a mailbox download, a download from the archive leaves the file where it was; no
		// match there gives GA006.
		assertEquals(List.of("old1.txt"), names(archive));
		assertTrue(run(dir, "-adnld", "zz.*").contains("ALERT GA006"));
	}

	@Test
	void deletesMailboxFiles() throws Exception {
		// Without a pattern, -del only lists the mailbox and deletes nothing.
		assertTrue(run(dir, "-del").contains("Found 3 file(s) in mailbox"));

		String output = run(dir, "-del", "a.*");
		assertTrue(output.contains("EMF FILE SUCCESSFULLY DELETED: a1.txt"));
		assertTrue(output.contains("EMF FILE SUCCESSFULLY DELETED: a2.txt"));
		assertEquals(List.of("b1.txt"), names(outbound));
		// Deleting from the mailbox must not touch the archive.
		assertEquals(List.of("old1.txt"), names(archive));
	}

	@Test
	void deletesArchiveFiles() throws Exception {
		// Without a pattern, -adel lists the archive; once old1.txt is gone the empty archive
		// gives GA005.
		assertTrue(run(dir, "-adel").contains("Found 1 file(s) in archive"));
		assertTrue(run(dir, "-adel", "old1.txt").contains("EMF FILE SUCCESSFULLY DELETED: old1.txt"));
		assertEquals(List.of(), names(archive));
		// The mailbox keeps all three files after an archive delete.
		assertEquals(3, names(outbound).size());
		assertTrue(run(dir, "-adel").contains("ALERT GA005"));
	}

	@Test
	void archivesMailboxFiles() throws Exception {
		assertTrue(run(dir, "-archive").contains("Contents of your EMF mailbox directory:"));
		assertTrue(run(dir, "-archive", "b.*").contains("EMF FILE SUCCESSFULLY ARCHIVED: b1.txt"));
		assertEquals(List.of("a1.txt", "a2.txt"), names(outbound));
		assertEquals(List.of("b1.txt", "old1.txt"), names(archive));

		// A new b1.txt whose name is already in archive is reported as already archived.
		write(new File(outbound, "b1.txt"), "bee again");
		assertTrue(run(dir, "-archive", "b.*").contains("EMF FILE ALREADY ARCHIVED: b1.txt"));
	}

	@Test
	void restoresArchiveFiles() throws Exception {
		assertTrue(run(dir, "-restore").contains("Contents of your EMF archive directory:"));
		assertTrue(run(dir, "-restore", "old.*").contains("EMF FILE SUCCESSFULLY RESTORED: old1.txt"));
		// Restoring moves old1.txt back into outbound beside the three mailbox files and leaves
		// archive empty.
		assertEquals(List.of("a1.txt", "a2.txt", "b1.txt", "old1.txt"), names(outbound));
		assertEquals(List.of(), names(archive));
	}

	@Test
	void uploadsCorrectlyNamedFiles() throws Exception {
		write(new File(dir, "up/u1.txt"), "first upload");
		write(new File(dir, "up/u2.txt"), "second upload");
		// The space makes this name invalid, so it is listed under GE014 and never reaches
		// inbound, while u1.txt and u2.txt are sent.
		write(new File(dir, "up/bad name.txt"), "never sent");

		String output = run(dir, "-upld", ".*");
		assertTrue(output.contains("ERROR GE014"));
		assertTrue(output.contains(">>>  bad name.txt"));
		assertTrue(output.contains("Attempting to send file \"u1.txt\" to EMF mailbox...FILE SUCCESSFULLY SENT"));
		assertTrue(output.contains("PROCESSING OF UPLOADED FILE(S) INITIATED"));
		assertEquals(List.of("u1.txt", "u2.txt"), names(new File(root, "inbound")));
		assertEquals("second upload", read(new File(root, "inbound/u2.txt")));

		// A pattern matching no local file gives GE007, and one that does not compile gives GA004,
		// as for downloads.
		assertTrue(run(dir, "-upld", "zz.*").contains("ERROR GE007"));
		assertTrue(run(dir, "-upld", "u(").contains("ALERT GA004"));
	}

	@Test
	void wrongCredentialsAreRefused() throws Exception {
		// This replaces the configuration from fillMailbox with a wrong password; the run must
		// stop at GE008 before any listing.
		configure(dir, "http://localhost", "wrong");
		String output = run(dir, "-dnld");

		assertTrue(output.contains("ERROR GE008"));
		assertFalse(output.contains("Contents of your EMF mailbox directory:"));
	}

	@Test
	void debugModeShowsEachRequestAndReply() throws Exception {
		String output = run(dir, "-debug", "-dnld");

		// -debug placed before the command adds GA999 and prints each JSON request and reply.
		assertTrue(output.contains("ALERT GA999"));
		assertTrue(output.contains("Request: {\"action\":\"wsClientAuthenticate\""));
		assertTrue(output.contains("Response: {\"EMF CLIENT ACCESS ESTABLISHED\""));
		assertTrue(output.contains("\"directory\":\"outbound\""));
	}

	@Test
	void aDownloadThatCannotBeWrittenIsReportedAndLogged() throws Exception {
		// A folder already standing at down/a1.txt makes the file write fail. The output shows a
		// short message, while the support log keeps the file name and the FileNotFoundException
		// with its stack. The folder is left as it was.
		new File(dir, "down/a1.txt").mkdir();
		String output = run(dir, "-dnld", "a1.txt");

		assertTrue(output.contains("There was an error downloading the above file."));
		String supportLog = read(new File(dir, "infoExchangeClientSupport.log"));
		assertTrue(supportLog.contains("Filename: a1.txt"));
		assertTrue(supportLog.contains("java.io.FileNotFoundException"));
		assertTrue(supportLog.contains("at com.eltatro.clientaccess.UserActionMgr.getEMFMailboxFile"));
		assertTrue(Files.isDirectory(new File(dir, "down/a1.txt").toPath()));
	}
}
