/*
 * STAND-IN for the EMF (Electronic Mailbox Facility) server, which cannot be had here: a small
 * working server that speaks the protocol the client expects, over one directory tree. It is not
 * built into the client; the JDK runs it as a single source file:
 *
 *   java [-Demf.port=N] [-Demf.limitS=N] [-Demf.limitL=N] [-Demf.keystore=F.p12 -Demf.keystorePassword=P]
 *        -cp target/infoExchangeClient.jar stubs/EMFServer.java ROOT CLIENT_ID PASSWORD
 *
 * ROOT/outbound is the mailbox, ROOT/archive the archive and ROOT/inbound receives uploads. Every
 * request is a POST to /InfoExchangeClient/ with Basic credentials CLIENT_ID:PASSWORD (realm
 * InfoExchangeClient) holding a JSON object, or multipart/form-data whose part "postdata" holds
 * the JSON and part "currentFile" the uploaded file. It listens on the loopback address only,
 * on port 80 (443 with a keystore, which makes it serve HTTPS).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

@SuppressWarnings("unchecked")
public class EMFServer {
	private static File m_root;
	private static String m_strClientID;
	private static String m_strAuthorization;
	private static int m_nLimitS;
	private static int m_nLimitL;

	// The EMF's filename rules, the same the client checks before an upload
	private static final String VALID_FILENAME_CHARACTERS =
		"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789._-";
	private static final String INVALID_INITIAL_FILENAME_CHARACTERS = ".-";

	public static void main(String[] args) throws Exception {
		m_root = new File(args[0]);
		m_strClientID = args[1];
		m_strAuthorization = "Basic " + Base64.getEncoder().encodeToString(
			(args[1] + ":" + args[2]).getBytes(StandardCharsets.UTF_8));
		m_nLimitS = Integer.getInteger("emf.limitS", 50);
		m_nLimitL = Integer.getInteger("emf.limitL", 100);

		new File(m_root, "outbound").mkdirs();
		new File(m_root, "archive").mkdirs();
		new File(m_root, "inbound").mkdirs();

		String strKeystore = System.getProperty("emf.keystore");
		int nPort = Integer.getInteger("emf.port", (strKeystore == null) ? 80 : 443);
		InetSocketAddress objAddress = new InetSocketAddress(InetAddress.getLoopbackAddress(), nPort);
		HttpServer objServer;

		if (strKeystore == null) {
			objServer = HttpServer.create(objAddress, 0);
		}
		else {
			char[] arPassword = System.getProperty("emf.keystorePassword", "").toCharArray();
			KeyStore objKeyStore = KeyStore.getInstance("PKCS12");
			try (FileInputStream objInput = new FileInputStream(strKeystore)) {
				objKeyStore.load(objInput, arPassword);
			}
			KeyManagerFactory objKeyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			objKeyManagers.init(objKeyStore, arPassword);
			SSLContext objContext = SSLContext.getInstance("TLS");
			objContext.init(objKeyManagers.getKeyManagers(), null, null);
			HttpsServer objHttpsServer = HttpsServer.create(objAddress, 0);
			objHttpsServer.setHttpsConfigurator(new HttpsConfigurator(objContext));
			objServer = objHttpsServer;
		}

		objServer.createContext("/InfoExchangeClient/", EMFServer::handle);
		objServer.start();
		System.out.println("EMF stand-in listening on " + ((strKeystore == null) ? "http" : "https") +
			"://" + objAddress.getAddress().getHostAddress() + ":" + nPort + "/InfoExchangeClient/");
	}

	private static void handle(HttpExchange objExchange) throws IOException {
		try {
			// Read in full first: a socket closed on unread bytes is reset, losing the reply
			byte[] barBody = objExchange.getRequestBody().readAllBytes();

			if (!objExchange.getRequestMethod().equals("POST") ||
				!objExchange.getRequestURI().getPath().equals("/InfoExchangeClient/")) {
				send(objExchange, 404, null, null);
				return;
			}
			if (!m_strAuthorization.equals(objExchange.getRequestHeaders().getFirst("Authorization"))) {
				objExchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"InfoExchangeClient\"");
				send(objExchange, 401, null, null);
				return;
			}

			String strContentType = objExchange.getRequestHeaders().getFirst("Content-Type");
			byte[] barFile = null;

			if ((strContentType != null) && strContentType.startsWith("multipart/form-data")) {
				Map<String, byte[]> mapParts = parseMultipart(barBody,
					strContentType.substring(strContentType.indexOf("boundary=") + 9));
				barBody = mapParts.get("postdata");
				barFile = mapParts.get("currentFile");
			}

			JSONObject objRequest = (JSONObject) JSONValue.parse(new String(barBody, StandardCharsets.UTF_8));
			String strAction = (String) objRequest.get("action");
			String strFilename = (String) objRequest.get("filename");
			String strDirectory = (String) objRequest.get("directory");
			JSONObject objReply = new JSONObject();

			switch (strAction) {
				case "wsClientAuthenticate":
					objReply.put("EMF CLIENT ACCESS ESTABLISHED", m_strClientID);
					break;

				case "wsClientGetDirContents":
					objReply = listDirectory(strDirectory);
					break;

				case "wsClientGetFilteredDir":
					objReply = filterDirectory(strDirectory, (String) objRequest.get("pattern"));
					break;

				case "wsClientUploadFile":
					if (!isValidFilename(strFilename)) {
						objReply.put("FILENAME IS INVALID", strFilename);
					}
					else if (barFile == null) {
						objReply.put("FAILED TO SEND EMF FILE", strFilename);
					}
					else {
						Files.write(new File(new File(m_root, "inbound"), strFilename).toPath(), barFile);
						objReply.put("FILE SUCCESSFULLY SENT", strFilename);
					}
					break;

				case "wsClientDownloadFile":
					File objFile = resolve(strDirectory, strFilename);
					if ((objFile == null) || !objFile.isFile()) {
						send(objExchange, 404, null, null);
						return;
					}
					send(objExchange, 200, "application/octet-stream", Files.readAllBytes(objFile.toPath()));
					// A downloaded mailbox file moves to the archive
					if (strDirectory.equals("outbound")) {
						Files.move(objFile.toPath(), resolve("archive", strFilename).toPath(),
							StandardCopyOption.REPLACE_EXISTING);
					}
					return;

				case "wsClientDeleteFile":
					File objDeleted = resolve(strDirectory, strFilename);
					if ((objDeleted != null) && objDeleted.isFile() && objDeleted.delete()) {
						objReply.put("EMF FILE SUCCESSFULLY DELETED", strFilename);
					}
					else {
						objReply.put("FAILED TO DELETE EMF FILE", strFilename);
					}
					break;

				case "wsClientArchiveFile":
					objReply.put(moveFile("outbound", "archive", strFilename, "ARCHIVE"), strFilename);
					break;

				case "wsClientRestoreFile":
					objReply.put(moveFile("archive", "outbound", strFilename, "RESTORE"), strFilename);
					break;

				default:
					send(objExchange, 400, null, null);
					return;
			}

			send(objExchange, 200, "application/json; charset=UTF-8",
				objReply.toString().getBytes(StandardCharsets.UTF_8));
		}
		catch (RuntimeException e) {
			// No JSON object, no action, or a multipart body without its parts
			send(objExchange, 400, null, null);
		}
	}

	private static void send(HttpExchange objExchange, int nStatus, String strContentType, byte[] barBody)
		throws IOException {

		if (strContentType != null) {
			objExchange.getResponseHeaders().set("Content-Type", strContentType);
		}
		objExchange.sendResponseHeaders(nStatus, (barBody == null) ? -1 : barBody.length);
		if (barBody != null) {
			objExchange.getResponseBody().write(barBody);
		}
		objExchange.close();
	}

	// outbound or archive, or null for another name
	private static File directory(String strDirectory) {
		if ("outbound".equals(strDirectory) || "archive".equals(strDirectory)) {
			return new File(m_root, strDirectory);
		}
		return null;
	}

	// The file of that name in outbound or archive; null for a name that could leave it
	private static File resolve(String strDirectory, String strFilename) {
		if ((directory(strDirectory) == null) || (strFilename == null) || (strFilename.length() == 0) ||
			strFilename.contains("/") || strFilename.contains("\\") || strFilename.contains("..")) {
			return null;
		}
		return new File(directory(strDirectory), strFilename);
	}

	private static String[] sortedNames(String strDirectory) {
		String[] arNames = null;

		if (directory(strDirectory) != null) {
			arNames = directory(strDirectory).list((objDirectory, strName) -> new File(objDirectory, strName).isFile());
		}
		arNames = (arNames == null) ? new String[0] : arNames;
		Arrays.sort(arNames);
		return arNames;
	}

	// {"files":[{"f","m","s"}...],"count","limitS","limitL"}, at most limitL records
	private static JSONObject listDirectory(String strDirectory) {
		JSONObject objReply = new JSONObject();
		String[] arNames = sortedNames(strDirectory);
		SimpleDateFormat objFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
		JSONArray arFiles = new JSONArray();

		for (int nIndx = 0; (nIndx < arNames.length) && (nIndx < m_nLimitL); nIndx++) {
			File objFile = resolve(strDirectory, arNames[nIndx]);
			JSONObject objRecord = new JSONObject();
			objRecord.put("f", arNames[nIndx]);
			objRecord.put("m", objFormat.format(new Date(objFile.lastModified())));
			objRecord.put("s", String.valueOf(objFile.length()));
			arFiles.add(objRecord);
		}

		if (arNames.length > 0) {
			objReply.put("files", arFiles);
		}
		objReply.put("count", String.valueOf(arNames.length));
		objReply.put("limitS", String.valueOf(m_nLimitS));
		objReply.put("limitL", String.valueOf(m_nLimitL));
		return objReply;
	}

	// {"files":[name...],"count","limitL"} for the names matching the whole pattern
	private static JSONObject filterDirectory(String strDirectory, String strPattern) {
		JSONObject objReply = new JSONObject();
		JSONArray arFiles = new JSONArray();
		String[] arNames = sortedNames(strDirectory);
		Pattern objPattern;
		int nCount = 0;

		try {
			objPattern = Pattern.compile(strPattern);
		}
		catch (PatternSyntaxException e) {
			objReply.put("INVALID REGULAR EXPRESSION PATTERN SPECIFIED", strPattern);
			return objReply;
		}

		for (int nIndx = 0; nIndx < arNames.length; nIndx++) {
			if (objPattern.matcher(arNames[nIndx]).matches()) {
				if (nCount < m_nLimitL) {
					arFiles.add(arNames[nIndx]);
				}
				nCount++;
			}
		}

		if (nCount > 0) {
			objReply.put("files", arFiles);
			objReply.put("count", String.valueOf(nCount));
			objReply.put("limitL", String.valueOf(m_nLimitL));
		}
		return objReply;
	}

	// strVerb is ARCHIVE or RESTORE, and the reply is one of the EMF's three answers for it
	private static String moveFile(String strFrom, String strTo, String strFilename, String strVerb) {
		File objSource = resolve(strFrom, strFilename);
		File objTarget = resolve(strTo, strFilename);

		if ((objTarget != null) && objTarget.exists()) {
			return "EMF FILE ALREADY " + strVerb + "D";
		}
		if ((objSource != null) && objSource.isFile() && objSource.renameTo(objTarget)) {
			return "EMF FILE SUCCESSFULLY " + strVerb + "D";
		}
		return "FAILED TO " + strVerb + " EMF FILE";
	}

	private static boolean isValidFilename(String strFilename) {
		if ((strFilename == null) || (strFilename.length() == 0) ||
			(INVALID_INITIAL_FILENAME_CHARACTERS.indexOf(strFilename.charAt(0)) != -1)) {
			return false;
		}
		for (int nIndx = 0; nIndx < strFilename.length(); nIndx++) {
			if (VALID_FILENAME_CHARACTERS.indexOf(strFilename.charAt(nIndx)) == -1) {
				return false;
			}
		}
		return true;
	}

	// The parts of a multipart/form-data body by their names
	private static Map<String, byte[]> parseMultipart(byte[] barBody, String strBoundary) {
		Map<String, byte[]> mapParts = new HashMap<>();
		byte[] barDelimiter = ("\r\n--" + strBoundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] barData = new byte[barBody.length + 2];
		Pattern objName = Pattern.compile("[; ]name=\"([^\"]*)\"");

		// With a line break in front, the first delimiter looks like all the others
		barData[0] = '\r';
		barData[1] = '\n';
		System.arraycopy(barBody, 0, barData, 2, barBody.length);

		int nStart = indexOf(barData, barDelimiter, 0);
		while (nStart >= 0) {
			int nHeaders = nStart + barDelimiter.length + 2;
			int nNext = indexOf(barData, barDelimiter, nHeaders);
			int nContent = indexOf(barData, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), nHeaders);

			if ((nNext < 0) || (nContent < 0)) {
				break;
			}
			Matcher objMatcher = objName.matcher(new String(barData, nHeaders, nContent - nHeaders,
				StandardCharsets.ISO_8859_1));
			if (objMatcher.find()) {
				mapParts.put(objMatcher.group(1), Arrays.copyOfRange(barData, nContent + 4, nNext));
			}
			nStart = nNext;
		}
		return mapParts;
	}

	private static int indexOf(byte[] barData, byte[] barSought, int nFrom) {
		for (int nIndx = nFrom; nIndx <= barData.length - barSought.length; nIndx++) {
			int nMatched = 0;
			while ((nMatched < barSought.length) && (barData[nIndx + nMatched] == barSought[nMatched])) {
				nMatched++;
			}
			if (nMatched == barSought.length) {
				return nIndx;
			}
		}
		return -1;
	}
}
