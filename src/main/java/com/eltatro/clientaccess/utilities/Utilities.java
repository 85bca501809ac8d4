/*
 * Builds the console texts from GlobalConstants strings. The help is every row of m_arHelpBlocks
 * followed by the footer; the version text is the footer followed by the table's last row; the
 * support text is one constant returned as it is. appendLines is the step they share: it puts
 * HELP_EMPTY_LINE after each line. The builders print nothing, and directToStandardOut is the only
 * method that writes. The only state is the two static final arrays, so the methods can be called
 * in any order.
 */
package com.eltatro.clientaccess.utilities;

import com.eltatro.clientaccess.constants.GlobalConstants;

import java.util.Arrays;

/**
 * Console output and the help, version and support texts built from GlobalConstants.
 */
public class Utilities {

	// The man-like help, one block a row, each block's heading first
	private static final String[][] m_arHelpBlocks = {
		{ GlobalConstants.HELP_NAME_BLOCK, GlobalConstants.HELP_NAME_BLOCK_CONTENT },
		{ GlobalConstants.HELP_DESCRIPTION_BLOCK, GlobalConstants.HELP_DESCRIPTION_BLOCK_CONTENT_01,
		  GlobalConstants.HELP_DESCRIPTION_BLOCK_CONTENT_02 },
		{ GlobalConstants.HELP_SYNOPSIS_BLOCK, GlobalConstants.HELP_SYNOPSIS_BLOCK_CONTENT },
		{ GlobalConstants.HELP_COMMANDS_BLOCK,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_01,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_02,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_03,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_04,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_05,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_06,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_07,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_08,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_09,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_10,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_11,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_12,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_13,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_14,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_15,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_16,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_17,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_18,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_19,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_20,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_21,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_22,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_23,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_24,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_25,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_26,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_27,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_28,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_29,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_30,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_31,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_32,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_33,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_34,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_35,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_36,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_37,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_38,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_39,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_40,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_41,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_42,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_43,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_44,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_45,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_46,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_47,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_48,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_49,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_50,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_51,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_52,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_53,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_54,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_55,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_56,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_57,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_58,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_59,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_60,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_61,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_62,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_63,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_64,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_65,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_66,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_67,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_68,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_69,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_70,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_71,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_72,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_73,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_74,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_75,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_76,
		  GlobalConstants.HELP_COMMANDS_BLOCK_CONTENT_77 },
		{ GlobalConstants.HELP_REPORTING_BUGS_BLOCK, GlobalConstants.HELP_REPORTING_BUGS_BLOCK_CONTENT },
		{ GlobalConstants.HELP_COPYRIGHT_BLOCK, GlobalConstants.HELP_COPYRIGHT_BLOCK_CONTENT_01,
		  GlobalConstants.HELP_COPYRIGHT_BLOCK_CONTENT_02, GlobalConstants.HELP_COPYRIGHT_BLOCK_CONTENT_03 }
	};

	// The footer of the help, also the first lines of the version information
	private static final String[] m_arFooter = {
		GlobalConstants.HELP_FOOTER_APP_NAME_VERSION, GlobalConstants.HELP_FOOTER_MODIFIED_DATE };

	/**
	 * All members are static, so the private constructor keeps the class from being instantiated.
	 */
	private Utilities() {}

	/**
	 * Writes the text to standard output as one line.
	 */
	public static void directToStandardOut(String strText) {
		// println ends the text with the platform line separator, so callers need not add one.
		System.out.println(strText);
	}

	/**
	 * Each block's lines are followed by one extra HELP_EMPTY_LINE, and the footer by none. With
	 * the six rows of m_arHelpBlocks that makes six separating HELP_EMPTY_LINEs before the two
	 * footer lines.
	 */
	public static String displayApplicationHelpUsageInformation() {
		StringBuffer sbHelp = new StringBuffer();

		for (int nIndx = 0; nIndx < m_arHelpBlocks.length; nIndx++) {
			appendLines(sbHelp, m_arHelpBlocks[nIndx]);
			sbHelp.append(GlobalConstants.HELP_EMPTY_LINE);
		}
		appendLines(sbHelp, m_arFooter);

		return sbHelp.toString();
	}

	public static String displayApplicationVersionInformation() {
		StringBuffer sbVersion = new StringBuffer();

		appendLines(sbVersion, m_arFooter);
		sbVersion.append(GlobalConstants.HELP_EMPTY_LINE);
		appendLines(sbVersion, m_arHelpBlocks[m_arHelpBlocks.length - 1]);

		return sbVersion.toString();
	}

	public static String displayGeneralTSHCustomerSupportInformation() {
		return GlobalConstants.CUSTOMER_SUPPORT_GENERAL_INFO;
	}

	/**
	 * A copy of the array at the new length, cut or padded with nulls.
	 */
	public static <T> T[] resizeArray(T[] arOld, int nNewLength) {
		// Arrays.copyOf throws NegativeArraySizeException for a negative length and
		// NullPointerException for a null array. For example, ["a", "b"] at length 3 gives ["a",
		// "b", null], and at length 1 gives ["a"].
		return Arrays.copyOf(arOld, nNewLength);
	}

	/**
	 * Each element, the last one included, is followed by HELP_EMPTY_LINE, so a row of n lines
	 * adds n separators. StringBuffer appends a null element as the text "null".
	 */
	private static void appendLines(StringBuffer sbText, String[] arLines) {
		for (int nIndx = 0; nIndx < arLines.length; nIndx++) {
			sbText.append(arLines[nIndx]);
			sbText.append(GlobalConstants.HELP_EMPTY_LINE);
		}
	}
}
