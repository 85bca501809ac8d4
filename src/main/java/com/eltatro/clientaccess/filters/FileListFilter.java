package com.eltatro.clientaccess.filters;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Accepts the names that match the whole regular expression. An invalid pattern throws
 * PatternSyntaxException from the constructor.
 */
public class FileListFilter implements FilenameFilter {
	private Pattern m_objPattern;

	public FileListFilter(String strPattern) {
		m_objPattern = Pattern.compile(strPattern);
	}

	public boolean accept(File objDirectory, String strName) {
		return m_objPattern.matcher(strName).matches();
	}
}
