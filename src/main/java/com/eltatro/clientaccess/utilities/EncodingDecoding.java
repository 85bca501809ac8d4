package com.eltatro.clientaccess.utilities;

import com.eltatro.clientaccess.constants.GlobalConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Encodes request bodies.
 */
public class EncodingDecoding {

	private EncodingDecoding() {}

	/**
	 * Returns a multipart/form-data body (RFC 1867) with one text part per opts pair and one file
	 * part per files pair, whose value is the local path of the file to send. The Content-Type
	 * header, with its boundary, is put into ct_hdr[0].
	 *
	 * @throws IOException if a file cannot be read
	 */
	public static byte[] encodeMultiPartFormData(NameValuePair[] opts, NameValuePair[] files,
		NameValuePair[] ct_hdr) throws IOException {

		String strBoundary = "----InfoExchangeClient" + Long.toHexString(System.nanoTime());
		ByteArrayOutputStream objBody = new ByteArrayOutputStream();

		for (int nIndx = 0; nIndx < opts.length; nIndx++) {
			writePartHeader(objBody, strBoundary, opts[nIndx].getName(), null);
			objBody.write(opts[nIndx].getValue().getBytes("UTF-8"));
		}

		for (int nIndx = 0; nIndx < files.length; nIndx++) {
			File objFile = new File(files[nIndx].getValue());
			writePartHeader(objBody, strBoundary, files[nIndx].getName(), objFile.getName());
			objBody.write(Files.readAllBytes(objFile.toPath()));
		}

		writeText(objBody, GlobalConstants.CARRAGE_RETURN_LINE_FEED_COMBINATION +
			GlobalConstants.CONTENT_TYPE_BOUNDRY_MARKER + strBoundary +
			GlobalConstants.CONTENT_TYPE_BOUNDRY_MARKER +
			GlobalConstants.CARRAGE_RETURN_LINE_FEED_COMBINATION);

		ct_hdr[0] = new NameValuePair(GlobalConstants.CONTENT_TYPE_HEADER_NAME,
			GlobalConstants.CONTENT_DISPOSITION_MP_FORM_DATA_TYPE + strBoundary);

		return objBody.toByteArray();
	}

	// Writes the delimiter and the headers of one part; strFilename is null for a text part
	private static void writePartHeader(ByteArrayOutputStream objBody, String strBoundary,
		String strName, String strFilename) throws IOException {

		StringBuffer sbHeader = new StringBuffer();

		// Every delimiter but the first follows the previous part's data on a new line
		if (objBody.size() > 0) {
			sbHeader.append(GlobalConstants.CARRAGE_RETURN_LINE_FEED_COMBINATION);
		}
		sbHeader.append(GlobalConstants.CONTENT_TYPE_BOUNDRY_MARKER);
		sbHeader.append(strBoundary);
		sbHeader.append(GlobalConstants.CARRAGE_RETURN_LINE_FEED_COMBINATION);
		sbHeader.append(GlobalConstants.CONTENT_DISPOSITION_HEADER_NAME);
		sbHeader.append(": ");
		sbHeader.append(GlobalConstants.CONTENT_DISPOSITION_FORM_DATA_TYPE);
		sbHeader.append("; ");
		sbHeader.append(GlobalConstants.CONTENT_DISPOSITION_NAME_PARAM);
		sbHeader.append("=\"");
		sbHeader.append(strName);
		sbHeader.append("\"");

		if (strFilename != null) {
			sbHeader.append("; ");
			sbHeader.append(GlobalConstants.CONTENT_DISPOSITION_FILENAME_PARAM);
			sbHeader.append("=\"");
			sbHeader.append(strFilename);
			sbHeader.append("\"");
			sbHeader.append(GlobalConstants.CARRAGE_RETURN_LINE_FEED_COMBINATION);
			sbHeader.append(GlobalConstants.CONTENT_TYPE_HEADER_NAME);
			sbHeader.append(": ");
			sbHeader.append(GlobalConstants.APPLICATION_OCTET_CONTENT_TYPE);
		}
		sbHeader.append(GlobalConstants.CARRAGE_RETURN_LINE_FEED_COMBINATION);
		sbHeader.append(GlobalConstants.CARRAGE_RETURN_LINE_FEED_COMBINATION);

		writeText(objBody, sbHeader.toString());
	}

	private static void writeText(ByteArrayOutputStream objBody, String strText) throws IOException {
		objBody.write(strText.getBytes("UTF-8"));
	}
}
