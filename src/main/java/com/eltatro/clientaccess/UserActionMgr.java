/*
 * Runs one command-line request against the EMF server. doAction picks a workflow from the trimmed
 * command string. Each workflow checks local preconditions, authenticates through
 * userCanAccessEMFMailbox, then either lists a directory or selects files by pattern and
 * downloads, uploads, deletes, archives or restores them one request at a time. Every server call
 * is a POST to /InfoExchangeClient/ over the static m_objHttpConnection, which exists only after a
 * successful authentication, so each request method must run after it. Local upload candidates
 * flow through m_arLocalUploadFiles, which the existence, name and size checks fill and narrow in
 * turn, and results go both to standard output and to the static log file.
 */
package com.eltatro.clientaccess;

import com.eltatro.clientaccess.authorization.AuthorizationInfo;
import com.eltatro.clientaccess.constants.GlobalConstants;
import com.eltatro.clientaccess.exceptions.ComponentException;
import com.eltatro.clientaccess.exceptions.ParseException;
import com.eltatro.clientaccess.filters.FileListFilter;
import com.eltatro.clientaccess.http.HTTPResponse;
import com.eltatro.clientaccess.logging.InfoExchangeClientLogFile;
import com.eltatro.clientaccess.logging.Log;
import com.eltatro.clientaccess.utilities.EncodingDecoding;
import com.eltatro.clientaccess.utilities.NameValuePair;
import com.eltatro.clientaccess.utilities.URI;
import com.eltatro.clientaccess.utilities.Utilities;
import com.eltatro.clientaccess.validation.ConfigurationFile;
import com.eltatro.clientaccess.validation.ReadmeFile;
import com.eltatro.clientaccess.validation.TemplateScriptFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;
import java.util.regex.PatternSyntaxException;

import javax.net.ssl.SSLException;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * One instance carries the settings for a single run, but the three public static fields and
 * m_AppLogFile are shared by every instance, so constructing a second manager clears the
 * connection and replaces the log file for all of them.
 */
public class UserActionMgr
{
	/**
	 * Set to true only after the server answers authentication with the EMF CLIENT ACCESS
	 * ESTABLISHED key; nothing in this class sets it back to false.
	 */
	public static boolean m_bUserAlreadyConnected = false;
	/**
	 * Created anew by each userCanAccessEMFMailbox call and cleared by the constructor; every
	 * listing, selection, upload, download, delete, archive and restore method posts through it,
	 * so each of them depends on an earlier successful authentication in the same run.
	 */
	public static InfoExchangeClientHTTPConnection m_objHttpConnection;
	/**
	 * Records which file workflow doAction chose; the help, version, readme and init commands
	 * leave it unchanged.
	 */
	public static int m_nCurrentAction;

	/**
	 * Static, so the log file handed to the most recent constructor is the one every instance
	 * writes to.
	 */
	public static InfoExchangeClientLogFile m_AppLogFile;
	private boolean m_bProxyUsed;
	/**
	 * These two flags are never reassigned and stay true; calls pass them or their negation to the
	 * log writers to switch those writers' two boolean options on or off for each message.
	 */
	private boolean m_bIncludeUsageMsg = true;
	private boolean m_bUseLineSeparator = true;

	/**
	 * Holds the upload candidates: doLocalUploadFilesExist fills it from the pattern match, the
	 * name and size checks each replace it with the files that passed, and uploadFilesToEMFMailbox
	 * sends whatever it holds last.
	 */
	File[] m_arLocalUploadFiles;
	private String m_strProxyHost;
	private String m_strProxyPort;
	private String m_strProxyUsername;
	private String m_strProxyPassword;
	/**
	 * Set to an empty string by the constructor and passed as the realm when the proxy credentials
	 * are registered.
	 */
	private String m_strProxyRealm;
	private String m_strEMFClientID;
	private String m_strEMFClientPassword;
	private String m_strLocalDownloadDirectory;
	private String m_strLocalUploadDirectory;
	private String m_strCurrentCommand;
	/**
	 * Trimmed pattern, or null when none or an empty one was given; null selects the listing paths
	 * instead of the file-processing paths throughout the class.
	 */
	private String m_strFilenamePattern;
	private boolean m_bDebugMode;
	private String m_loginURL;

	/**
	 * Stores the settings without touching the network or the disk. loginURL and strUserCommand
	 * must not be null, since both are dereferenced here, and an empty loginURL falls back to the
	 * built-in default address.
	 */
	public UserActionMgr(boolean bProxyUsed, String strProxyHost, String strProxyPort, String strProxyUser, String strProxyPassword, String strClientID, String strClientPassword, String strLocalDownloadDirectory, String strLocalUploadDirectory, String strUserCommand, String strFilenamePattern, boolean bDebugMode, InfoExchangeClientLogFile objAppLogFile, String loginURL)
	{
		this.m_bProxyUsed = bProxyUsed;
		this.m_strProxyHost = strProxyHost;
		this.m_strProxyPort = strProxyPort;
		this.m_strProxyUsername = strProxyUser;
		this.m_strProxyPassword = strProxyPassword;
		this.m_strProxyRealm = "";
		this.m_strEMFClientID = strClientID;
		this.m_strEMFClientPassword = strClientPassword;

		// Only the exact empty string triggers the default; a string of spaces is kept and used as
		// the URL.
		if (loginURL.equals(""))
		{
			this.m_loginURL = "https://infoexchange.example";
		}
		else
		{
			this.m_loginURL = loginURL;
		}

		this.m_strLocalDownloadDirectory = strLocalDownloadDirectory;
		this.m_strLocalUploadDirectory = strLocalUploadDirectory;
		// Trimming here lets doAction match a command typed with surrounding spaces, such as "
		// -upld ".
		this.m_strCurrentCommand = strUserCommand.trim();

		// Both a null and a zero-length pattern end up null. A pattern of only spaces has a
		// nonzero length, so it is trimmed to an empty string and kept rather than becoming null.
		if (strFilenamePattern != null)
		{
			if (strFilenamePattern.length() > 0)
			{
				this.m_strFilenamePattern = strFilenamePattern.trim();
			}
			else
			{
				this.m_strFilenamePattern = null;
			}
		}
		else
		{
			this.m_strFilenamePattern = null;
		}

		this.m_bDebugMode = bDebugMode;
		// No upload list exists until doLocalUploadFilesExist runs with a pattern.
		this.m_arLocalUploadFiles = null;

		m_AppLogFile = objAppLogFile;
		// Clearing the static connection means a fresh one must be built by
		// userCanAccessEMFMailbox before any request in this run.
		m_objHttpConnection = null;
	}

	/**
	 * Matches the command case-insensitively, so "-DNLD" and "-dnld" behave alike, and -dnld and
	 * -xdnld run the same mailbox download. An unrecognized command falls through every test and
	 * does nothing, with no message. Each file workflow stores its action code in m_nCurrentAction
	 * before it runs.
	 */
	public void doAction()
	{
		if ((m_strCurrentCommand.equalsIgnoreCase("-dnld")) || (m_strCurrentCommand.equalsIgnoreCase("-xdnld")))
		{
			m_nCurrentAction = GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_MAILBOX;
			getFilesFromEMFMailbox(GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_MAILBOX);
		}
		else
		{
			if (m_strCurrentCommand.equalsIgnoreCase("-adnld"))
			{
				m_nCurrentAction = GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_ARCHIVE;
				getFilesFromEMFMailbox(GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_ARCHIVE);
			}
			else
			{
				if (m_strCurrentCommand.equalsIgnoreCase("-upld"))
				{
					m_nCurrentAction = GlobalConstants.USER_ACTION_UPLOAD_FILES_TO_MAILBOX;
					putFilesToEMFMailbox();
				}
				else
				{
					// Delete, archive delete, archive and restore all share
					// removeFilesFromEMFMailbox, which tells them apart by the action code it
					// receives.
					if (m_strCurrentCommand.equalsIgnoreCase("-del"))
					{
						m_nCurrentAction = GlobalConstants.USER_ACTION_DELETE_FILES_FROM_MAILBOX;
						removeFilesFromEMFMailbox(GlobalConstants.USER_ACTION_DELETE_FILES_FROM_MAILBOX);
					}
					else
					{
						if (m_strCurrentCommand.equalsIgnoreCase("-adel"))
						{
							m_nCurrentAction = GlobalConstants.USER_ACTION_DELETE_FILES_FROM_ARCHIVE;
							removeFilesFromEMFMailbox(GlobalConstants.USER_ACTION_DELETE_FILES_FROM_ARCHIVE);
						}
						else
						{
							if (m_strCurrentCommand.equalsIgnoreCase("-archive"))
							{
								m_nCurrentAction = GlobalConstants.USER_ACTION_ARCHIVE_FILES_FROM_MAILBOX;
								removeFilesFromEMFMailbox(GlobalConstants.USER_ACTION_ARCHIVE_FILES_FROM_MAILBOX);
							}
							else
							{
								if (m_strCurrentCommand.equalsIgnoreCase("-restore"))
								{
									m_nCurrentAction = GlobalConstants.USER_ACTION_RESTORE_FILES_FROM_ARCHIVE;
									removeFilesFromEMFMailbox(GlobalConstants.USER_ACTION_RESTORE_FILES_FROM_ARCHIVE);
								}
								else
								{
									// The remaining commands work locally and never open a
									// connection.
									if (m_strCurrentCommand.equalsIgnoreCase("-help"))
									{
										displayApplicationHelpInfo();
									}
									else
									{
										if (m_strCurrentCommand.equalsIgnoreCase("-version"))
										{
											displayApplicationVersionInfo();
										}
										else
										{
											if (m_strCurrentCommand.equalsIgnoreCase("-readme"))
											{
												regenerateApplicationReadmeFile();
											}
											else
											{
												if (m_strCurrentCommand.equalsIgnoreCase("-init"))
												{
													initializeApplicationState();
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The local download directory must exist even when no pattern is given and nothing will be
	 * downloaded; without it the command stops with GE004 before any connection. With a pattern
	 * the matching files are fetched, and without one the mailbox or archive is only listed.
	 */
	private void getFilesFromEMFMailbox(int nAction)
	{
		String strDirectory, strMessage;
		StringBuffer messageBuffer;

		if (doesLocalDownloadDirectoryExist())
		{
			if (m_strFilenamePattern != null)
			{
				// The filename pattern argument was used.
				if (userCanAccessEMFMailbox())
				{
					processUsersFiles(nAction);
					// The termination line is written only on the authenticated path, so after a
					// failed login that method's own message is the last entry.
					m_AppLogFile.writeInformationalMessage("EMF CLIENT ACCESS TERMINATED", !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
			}
			else
			{
				// Only the archive download reads the archive; the mailbox download lists the
				// mailbox.
				if(nAction == GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_ARCHIVE)
				{
					strDirectory = "archive";
				}
				else
				{
					strDirectory = "mailbox";
				}
				// The log copy is written before the line separator is appended, so only the
				// console copy ends with a newline.
				messageBuffer = new StringBuffer("Requesting \"dump\" of EMF " + strDirectory + " directory contents...");
				m_AppLogFile.writeInformationalMessage(messageBuffer.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);

				messageBuffer.append(System.getProperty("line.separator"));
				Utilities.directToStandardOut(messageBuffer.toString());

				if (userCanAccessEMFMailbox())
				{
					displayEMFMailboxContents(nAction);
					m_AppLogFile.writeInformationalMessage("EMF CLIENT ACCESS TERMINATED", !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
			}
		}
		else
		{
			strMessage = "\tERROR GE004: NO local download directory found matching configuration file entry...";
			m_AppLogFile.writeErrorMessage(strMessage, !m_bIncludeUsageMsg, m_bUseLineSeparator);
		}
	}

	/**
	 * Checks run cheapest first: the upload directory, then the pattern, then the matching files,
	 * and only then the login, so no connection is opened when nothing can be sent. Without a
	 * pattern the command only lists the local upload directory and never contacts the server.
	 */
	private void putFilesToEMFMailbox()
	{
		try
		{
			if (doesLocalUploadDirectoryExist())
			{
				if (m_strFilenamePattern != null)
				{
					// This call also fills m_arLocalUploadFiles with the pattern matches that
					// processUsersFiles will check and send.
					if (doLocalUploadFilesExist())
					{
						if (userCanAccessEMFMailbox())
						{
							processUsersFiles(GlobalConstants.USER_ACTION_UPLOAD_FILES_TO_MAILBOX);
							m_AppLogFile.writeInformationalMessage("EMF CLIENT ACCESS TERMINATED", !m_bIncludeUsageMsg, m_bUseLineSeparator);
						}
						else
						{
							// Reached whenever authentication did not succeed, including a
							// rejected ID or an error status; the same network advice is logged
							// and then printed with line separators around it.
							StringBuffer errorMessage = new StringBuffer();
							errorMessage.append("Unable to access the EMF via the Internet...");
							errorMessage.append(System.getProperty("line.separator"));
							errorMessage.append("\t- Check correctness of proxy setting value(s) in configuration file.");
							errorMessage.append(System.getProperty("line.separator"));
							errorMessage.append("\t- Insure Internet access is possible from this machine.");
							errorMessage.append(System.getProperty("line.separator"));
							errorMessage.append("\t- Insure NO firewall policy is blocking access to the Internet.");
							m_AppLogFile.writeInformationalMessage(errorMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);

							StringBuffer displayMessage = new StringBuffer();
							displayMessage.append(System.getProperty("line.separator"));
							displayMessage.append(errorMessage.toString());
							displayMessage.append(System.getProperty("line.separator"));
							Utilities.directToStandardOut(displayMessage.toString());
						}
					}
					else
					{
						// Reported when the upload directory exists but no regular file in it
						// matches the pattern; the pattern is shown in quotes.
						StringBuffer messageBuffer = new StringBuffer("\tERROR GE007: NO file(s) found matching the specified filename pattern ");
						messageBuffer.append(System.getProperty("line.separator"));
						messageBuffer.append("\t");
						messageBuffer.append("\"");
						messageBuffer.append(m_strFilenamePattern);
						messageBuffer.append("\"");
						messageBuffer.append(" in your local upload directory.");
						m_AppLogFile.writeErrorMessage(messageBuffer.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
					}
				}
				else
				{
					// Listing mode: the header is logged and printed, followed by the directory
					// contents, or by a GA001 alert when the directory holds no regular files.
					StringBuffer messageBuffer = new StringBuffer("Requesting \"dump\" of local upload directory contents...");
					messageBuffer.append(System.getProperty("line.separator"));
					m_AppLogFile.writeInformationalMessage(messageBuffer.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
					Utilities.directToStandardOut(messageBuffer.toString());

					// Called with a null pattern, so this only counts files and leaves
					// m_arLocalUploadFiles untouched; the listing reads the directory again on its
					// own.
					if (doLocalUploadFilesExist())
					{
						displayLocalUploadDirectoryContents();
					}
					else
					{
						m_AppLogFile.writeErrorMessage("\tALERT GA001: NO file(s) currently exist in your local upload directory...", !m_bIncludeUsageMsg, m_bUseLineSeparator);
					}
				}
			}
			else
			{
				m_AppLogFile.writeErrorMessage("\tERROR GE005: NO local upload directory found matching configuration file entry...", !m_bIncludeUsageMsg, m_bUseLineSeparator);
			}
		}
		catch(PatternSyntaxException regEx)
		{
			StringBuffer regExpressionBuffer = new StringBuffer("\tALERT GA004: The specified filename pattern ");
			regExpressionBuffer.append("\"");
			regExpressionBuffer.append(m_strFilenamePattern);
			regExpressionBuffer.append("\"");
			regExpressionBuffer.append(" is syntactically");
			regExpressionBuffer.append(System.getProperty("line.separator"));
			regExpressionBuffer.append("\tincorrect. See the README file for valid regular expression examples.");

			m_AppLogFile.writeErrorMessage(regExpressionBuffer.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
		}
	}

	/**
	 * Unlike the download path, no local directory is needed. With a pattern the matching server
	 * files are deleted, archived or restored; without one the relevant directory is only listed,
	 * so a command without a pattern never changes anything on the server.
	 */
	private void removeFilesFromEMFMailbox(int nAction)
	{
		String strDirectory;

		if (m_strFilenamePattern != null)
		{
			if (userCanAccessEMFMailbox())
			{
				processUsersFiles(nAction);
				m_AppLogFile.writeInformationalMessage("EMF CLIENT ACCESS TERMINATED", !m_bIncludeUsageMsg, m_bUseLineSeparator);
			}
		}
		else
		{
			// Archive deletes and restores work on the archive; mailbox deletes and the archive
			// command, which moves mailbox files, list the mailbox.
			if((nAction == GlobalConstants.USER_ACTION_DELETE_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_RESTORE_FILES_FROM_ARCHIVE))
			{
				strDirectory = "archive";
			}
			else
			{
				strDirectory = "mailbox";
			}

			StringBuffer messageBuffer = new StringBuffer("Requesting \"dump\" of EMF " + strDirectory + " directory contents...");
			m_AppLogFile.writeInformationalMessage(messageBuffer.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
			messageBuffer.append(System.getProperty("line.separator"));
			Utilities.directToStandardOut(messageBuffer.toString());

			if (userCanAccessEMFMailbox())
			{
				displayEMFMailboxContents(nAction);
				m_AppLogFile.writeInformationalMessage("EMF CLIENT ACCESS TERMINATED", !m_bIncludeUsageMsg, m_bUseLineSeparator);
			}
		}
	}

	private void displayApplicationHelpInfo()
	{
		Utilities.directToStandardOut(Utilities.displayApplicationHelpUsageInformation());
	}

	private void displayApplicationVersionInfo()
	{
		Utilities.directToStandardOut(Utilities.displayApplicationVersionInformation());
	}

	/**
	 * Always rewrites the README: an existing one is deleted first and then generated again, so
	 * edits made to it do not survive. An IOException is logged and not rethrown.
	 */
	private void regenerateApplicationReadmeFile()
	{
		StringBuffer strbuff;

		try
		{
			if(!ReadmeFile.doesExist())
			{
				// The README file does NOT currently exist so create it.
				ReadmeFile.generateReadmeFile();
			}
			else
			{
				// The README file already exists so remove it first then create it again.
				new File("README").delete();
				ReadmeFile.generateReadmeFile();
			}
		}
		catch(IOException e)
		{
			strbuff = new StringBuffer();
			strbuff.append("\t");
			strbuff.append("IOException: Resulting from the \"init\" command attempting to create the application's README file.  ");
			strbuff.append(System.getProperty("line.separator"));
			strbuff.append("\t");
			strbuff.append(e.getMessage());
			m_AppLogFile.logExceptionMessage(strbuff.toString());
		}
	}

	/**
	 * Creates the configuration file only when it is absent, so an existing one with the user's
	 * settings is never overwritten, in contrast to the README.
	 */
	private void regenerateApplicationConfigurationFile()
	{
		StringBuffer strbuff;

		try
		{
			if(!ConfigurationFile.doesExist())
			{
				ConfigurationFile.createEmptyConfigFile();
			}
		}
		catch(IOException e)
		{
			strbuff = new StringBuffer();
			strbuff.append("\t");
			strbuff.append("IOException: Resulting from the \"init\" command attempting to create application configuration file.  ");
			strbuff.append(System.getProperty("line.separator"));
			strbuff.append("\t");
			strbuff.append(e.getMessage());
			m_AppLogFile.logExceptionMessage(strbuff.toString());
		}
	}

	/**
	 * Like the configuration file, the template script is created only if it does not exist yet;
	 * an IOException is logged and swallowed.
	 */
	private void regenerateApplicationTemplateScriptFile()
	{
		StringBuffer strbuff;

		try
		{
			if(!TemplateScriptFile.doesExist())
			{
				TemplateScriptFile.createTemplateScriptFile();
			}
		}
		catch(IOException e)
		{
			strbuff = new StringBuffer();
			strbuff.append("\t");
			strbuff.append("IOException: Resulting from the \"init\" command attempting to create application configuration file.  ");
			strbuff.append(System.getProperty("line.separator"));
			strbuff.append("\t");
			strbuff.append(e.getMessage());
			m_AppLogFile.logExceptionMessage(strbuff.toString());
		}
	}

	/**
	 * Each step catches its own IOException, so a failure to write one file does not stop the
	 * other two from being created.
	 */
	private void initializeApplicationState()
	{
		// Create the README file.
		regenerateApplicationReadmeFile();

		// Create the configuration file.
		regenerateApplicationConfigurationFile();

		// Create the template script file.
		regenerateApplicationTemplateScriptFile();
	}

	/**
	 * True only for an existing directory; a path naming a regular file gives false.
	 */
	private boolean doesLocalDownloadDirectoryExist()
	{
		boolean bResult = false;
		File objDirectory;

		objDirectory = new File(m_strLocalDownloadDirectory);

		if((objDirectory.isDirectory()) && (objDirectory.exists()))
		{
			bResult = true;
		}

		return bResult;
	}

	private boolean doesLocalUploadDirectoryExist()
	{
		boolean bResult = false;
		File objDirectory;

		objDirectory = new File(m_strLocalUploadDirectory);

		if((objDirectory.isDirectory()) && (objDirectory.exists()))
		{
			bResult = true;
		}

		return bResult;
	}

	/**
	 * Returns whether the upload directory holds at least one regular file, counting all of them
	 * when no pattern is set and only the matches when one is. The pattern case also stores the
	 * matches in m_arLocalUploadFiles for the later checks. A SecurityException while listing
	 * gives false.
	 */
	private boolean doLocalUploadFilesExist()
	{
		boolean bResult = false;
		int nFilesFound;
		final int nMaxReportedFilesFound = GlobalConstants.MAXIMUM_NUMBER_OF_FILES_VALUE;
		StringBuffer strbuffMessage = null;

		try
		{
			if(m_strFilenamePattern == null)
			{
				nFilesFound = getDirectoryFiles(m_strLocalUploadDirectory, null).length;

				if(nFilesFound > 0)
				{
					// Exceeding the limit only prints advice and the result stays true: with a
					// limit of N, a directory of N + 1 files prints the notice and still returns
					// true.
					if(nFilesFound > nMaxReportedFilesFound)
					{
						strbuffMessage = new StringBuffer();
						strbuffMessage.append("More than " + nMaxReportedFilesFound + " files were found in the local upload directory...");
						strbuffMessage.append(System.getProperty("line.separator"));
						strbuffMessage.append("Please specify a more \"detailed\" filename pattern...");
						strbuffMessage.append(System.getProperty("line.separator"));
						Utilities.directToStandardOut(strbuffMessage.toString());
						bResult = true;
					}

					bResult = true;
				}
			}
			else
			{
				// Replaced on every call, so a match list from an earlier call is never reused.
				m_arLocalUploadFiles = getDirectoryFiles(m_strLocalUploadDirectory, m_strFilenamePattern);

				if(m_arLocalUploadFiles.length > 0)
				{
					bResult = true;
				}
			}
		}
		catch(SecurityException e)
		{
			// Directory access denied; no files are reported.
		}

		return bResult;
	}

	/**
	 * Builds the connection, registers credentials, posts wsClientAuthenticate and returns true
	 * only when the reply is a JSON object containing the EMF CLIENT ACCESS ESTABLISHED key. Every
	 * other outcome, including a null response, a redirect, an error status, an unexpected body or
	 * a caught exception, is reported and yields false.
	 */
	private boolean userCanAccessEMFMailbox()
	{
		boolean bResult = false;
		int nProxyPort;
		String strValue = "";
		HTTPResponse objHttpResponse = null;
		JSONObject objJSONRequest;
		JSONObject objJSONServerResponse;
		StringBuffer strbuffMessage;

		try
		{
			// Establish the Internet connection to the EMF.

			// If the user specified a proxy then handle that "logic" now.
			if (m_bProxyUsed)
			{
				// The port string must be a decimal number; a NumberFormatException from parseInt
				// is not among the exceptions caught below and leaves this method.
				nProxyPort = Integer.parseInt(m_strProxyPort);
				InfoExchangeClientHTTPConnection.setProxyService(m_strProxyHost, nProxyPort);
				// Requests to localhost bypass the proxy.
				InfoExchangeClientHTTPConnection.dontUseProxyWith("localhost");
				// Proxy credentials are registered for the proxy host and port with the empty
				// realm set in the constructor.
				AuthorizationInfo.addBasicAuthorization(m_strProxyHost, nProxyPort, m_strProxyRealm, m_strProxyUsername, m_strProxyPassword);

				strbuffMessage = new StringBuffer("Proxy information: ");
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\tHost: ");
				strbuffMessage.append(m_strProxyHost);
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\tPort: ");
				strbuffMessage.append(nProxyPort);
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\tRealm: ");
				strbuffMessage.append(m_strProxyRealm);
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\tUsername: ");
				strbuffMessage.append(m_strProxyUsername);
				strbuffMessage.append(System.getProperty("line.separator"));
				// The password is masked in both the log and the console copy of the proxy
				// summary.
				strbuffMessage.append("\tPassword: ");
				strbuffMessage.append("*** NOT DISPLAYED ***");
				strbuffMessage.append(System.getProperty("line.separator"));
				m_AppLogFile.logMessage(strbuffMessage.toString());

				Utilities.directToStandardOut(strbuffMessage.toString());
			}

			m_AppLogFile.logMessage("Login URL: " + m_loginURL);
			// The login URL supplies the host for the connection; each post names the path
			// /InfoExchangeClient/ separately.
			URI objURI = new URI(m_loginURL);
			m_objHttpConnection = new InfoExchangeClientHTTPConnection(objURI);
			// EMF credentials are keyed on the login host, the realm InfoExchangeClient and the
			// port returned by URI.getDefaultPort for the URL's protocol, rather than a port read
			// from objURI.
			AuthorizationInfo.addBasicAuthorization(objURI.getHost(), URI.getDefaultPort(objURI.getProtocol()), "InfoExchangeClient", m_strEMFClientID, m_strEMFClientPassword);

			objJSONRequest = new JSONObject();
			objJSONRequest.put("action", "wsClientAuthenticate");
			// The request carries the client version constant after the InfoExchangeClient/
			// prefix.
			objJSONRequest.put("version", "InfoExchangeClient/" + GlobalConstants.INFO_EXCHANGE_VERSION);

			// Debug output goes through writeErrorMessage with the GA999 tag, here and in every
			// other request method of this class.
			if(m_bDebugMode)
			{
				strbuffMessage = new StringBuffer("\tALERT GA999: Debug mode is currently active.");
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\tRequest: ");
				strbuffMessage.append(objJSONRequest.toString());
				m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
			}

			// A null response is treated as failure without any message, since none of the
			// branches below run.
			objHttpResponse = m_objHttpConnection.postJSONDataToServer("/InfoExchangeClient/", objJSONRequest);

			if(objHttpResponse != null)
			{
				// Any 3xx status is only logged; redirects are not followed here.
				if ((objHttpResponse.getStatusCode() >= 300) && (objHttpResponse.getStatusCode() < 400))
				{
					strbuffMessage = new StringBuffer();
					strbuffMessage.append("Received redirection status from EMF server: ");
					strbuffMessage.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else if (objHttpResponse.getStatusCode() == GlobalConstants.UNAUTHORIZED_RESPONSE)
				{
					// The UNAUTHORIZED_RESPONSE status is tested before the general status of 400
					// or more, since the reverse order would hide this credentials message behind
					// the generic one.
					strbuffMessage = new StringBuffer("\tERROR GE008: The EMF client ID and/or password values (specified in the");
					strbuffMessage.append(System.getProperty("line.separator"));
					strbuffMessage.append("\tconfiguration file) are UNKNOWN to the EMF...");
					m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else if (objHttpResponse.getStatusCode() >= 400)
				{
					strbuffMessage = new StringBuffer();
					strbuffMessage.append("Received error status from EMF server: ");
					strbuffMessage.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else
				{
					// Obtain the response data as a string.
					strValue = objHttpResponse.getText();

					// Convert the serverResponse string into a JSON object.
					strbuffMessage = new StringBuffer();
					// Only a JSON object is accepted. A JSON array, a bare value or text that does
					// not parse leaves the response null, which is replaced by an empty object
					// after GE016 is logged.
					Object obj = JSONValue.parse(strValue);
					objJSONServerResponse = null;

					if( obj != null)
					{
						// The match is on the exact simple class name, so only JSONObject itself
						// passes.
						if(obj.getClass().getSimpleName().equals("JSONObject"))
						{
							objJSONServerResponse = (JSONObject)obj;
						}
					}

					if(objJSONServerResponse == null)
					{
						// Substituting an empty object keeps the key tests below from failing on
						// null; having no keys, it falls to the failure branch.
						objJSONServerResponse = new JSONObject();
						StringBuffer strbuffMalFormedMessage = new StringBuffer("\tERROR GE016: Invalid response received from the EMF:");
						strbuffMalFormedMessage.append(System.getProperty("line.separator"));
						strbuffMalFormedMessage.append("\tResponse: ");
						strbuffMalFormedMessage.append(strValue);
						m_AppLogFile.writeErrorMessage(strbuffMalFormedMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
					}
					else
					{
						if(m_bDebugMode)
						{
							StringBuffer strbuffDebugMessage = new StringBuffer("\tALERT GA999: Debug mode is currently active.");
							strbuffDebugMessage.append(System.getProperty("line.separator"));
							strbuffDebugMessage.append("\tResponse: ");
							strbuffDebugMessage.append(strValue);
							m_AppLogFile.writeErrorMessage(strbuffDebugMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
						}
					}

					// Determine if the EMF responded with a successful connection message.
					if (objJSONServerResponse.containsKey("EMF CLIENT ACCESS ESTABLISHED"))
					{
						// Success depends only on the key being present; its value is never read.
						strbuffMessage.append("EMF CLIENT ACCESS ESTABLISHED");
						m_AppLogFile.writeInformationalMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
						strbuffMessage.append(System.getProperty("line.separator"));
						Utilities.directToStandardOut(strbuffMessage.toString());
						bResult = true;
						// Set together with the return value; this static flag stays true for
						// later readers of the class.
						m_bUserAlreadyConnected = true;
					}
					else if(objJSONServerResponse.containsKey("UNSUPPORTED MAILBOX TYPE"))
					{
						// The mailbox-type refusal is only logged, not printed, unlike the success
						// and failure lines.
						strbuffMessage.append("\tERROR GE009: Access to your EMF mailbox through this web client is not");
						strbuffMessage.append(System.getProperty("line.separator"));
						strbuffMessage.append("\tsupported for your mailbox type...");
						m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
					}
					else
					{
						// The unsuccessful connection message was received.
						strbuffMessage.append("FAILED TO ESTABLISH EMF CLIENT ACCESS");
						// Any other reply, including one that held no recognized key, ends here
						// and is both logged and printed.
						m_AppLogFile.writeInformationalMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
						strbuffMessage.append(System.getProperty("line.separator"));
						Utilities.directToStandardOut(strbuffMessage.toString());
					}
				}
			}
		}
		catch (SSLException sslE)
		{
			// SSLException extends IOException, so this handler has to come before the IOException
			// one; in the other order the compiler rejects it as unreachable. The log gets the
			// cause while the console gets the support text instead.
			strbuffMessage = new StringBuffer("An SSLException has occurred trying to connect to the EMF...");
			strbuffMessage.append(System.getProperty("line.separator"));
			strbuffMessage.append("\t");
			strbuffMessage.append("Cause: ");
			strbuffMessage.append(sslE.getMessage());
			strbuffMessage.append("...");
			m_AppLogFile.writeInformationalMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);

			strbuffMessage = new StringBuffer("An SSLException has occurred trying to connect to the EMF...");
			strbuffMessage.append(System.getProperty("line.separator"));
			strbuffMessage.append(Utilities.displayGeneralTSHCustomerSupportInformation());
			strbuffMessage.append(System.getProperty("line.separator"));
			strbuffMessage.append(System.getProperty("line.separator"));
			Utilities.directToStandardOut(strbuffMessage.toString());
		}
		catch (IOException ioE)
		{
			// The console copy adds two line separators after the same exception text that the log
			// receives.
			strbuffMessage = new StringBuffer(ioE.toString());
			m_AppLogFile.writeInformationalMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);

			strbuffMessage = new StringBuffer(ioE.toString());
			strbuffMessage.append(System.getProperty("line.separator"));
			strbuffMessage.append(System.getProperty("line.separator"));
			Utilities.directToStandardOut(strbuffMessage.toString());
		}
		catch(ComponentException cE)
		{
			// The console copy reuses the logged buffer with two line separators appended.
			strbuffMessage = new StringBuffer("Error handling request: ");
			strbuffMessage.append(cE.getMessage());
			m_AppLogFile.writeInformationalMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);

			strbuffMessage.append(System.getProperty("line.separator"));
			strbuffMessage.append(System.getProperty("line.separator"));
			Utilities.directToStandardOut(strbuffMessage.toString());
		}
		catch(ParseException pE)
		{
			strbuffMessage = new StringBuffer("Error parsing serverResponse: ");
			strbuffMessage.append(pE.getMessage());
			m_AppLogFile.writeInformationalMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);

			strbuffMessage.append(System.getProperty("line.separator"));
			strbuffMessage.append(System.getProperty("line.separator"));
			Utilities.directToStandardOut(strbuffMessage.toString());
		}

		return bResult;
	}

	/**
	 * Runs the chosen action on pattern-selected files and assumes authentication already
	 * succeeded. Uploads work on m_arLocalUploadFiles; every other action first asks the server
	 * for the matching names and does nothing when selectEMFMailboxFiles returns null. An unknown
	 * action code matches no case and does nothing.
	 */
	public void processUsersFiles(int nAction)
	{
		JSONObject objJSONReply;

		switch (nAction)
		{
			case GlobalConstants.USER_ACTION_UPLOAD_FILES_TO_MAILBOX:
					// The files to upload have been specified so make sure
					// they are named correctly and have a valid size.
					if(localUploadFilesNamedCorrectly(m_arLocalUploadFiles))
					{
						// The size check receives m_arLocalUploadFiles after the name check has
						// replaced it, so only correctly named files are measured. Example: with
						// a.txt, bad name.txt and huge.bin matched, the name check keeps a.txt and
						// huge.bin, and an oversized huge.bin then leaves a.txt alone to send.
						if(localUploadFilesSizedCorrectly(m_arLocalUploadFiles))
						{
							uploadFilesToEMFMailbox();
						}
					}
					break;

			case GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_MAILBOX:
			case GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_ARCHIVE:
					// Each server-side action shares this selection step; the action code decides
					// whether the archive or the outbound directory is searched.
					objJSONReply = selectEMFMailboxFiles(nAction);

					if (objJSONReply != null)
					{
						downloadEMFMailboxFiles(nAction, objJSONReply);
					}
					break;

			case GlobalConstants.USER_ACTION_DELETE_FILES_FROM_MAILBOX:
			case GlobalConstants.USER_ACTION_DELETE_FILES_FROM_ARCHIVE:
					objJSONReply = selectEMFMailboxFiles(nAction);

					if (objJSONReply != null)
					{
						deleteEMFMailboxFiles(nAction, objJSONReply);
					}
					break;

			case GlobalConstants.USER_ACTION_ARCHIVE_FILES_FROM_MAILBOX:
					objJSONReply = selectEMFMailboxFiles(nAction);

					if (objJSONReply != null)
					{
						archiveEMFMailboxFiles(objJSONReply);
					}
					break;

			case GlobalConstants.USER_ACTION_RESTORE_FILES_FROM_ARCHIVE:
					objJSONReply = selectEMFMailboxFiles(nAction);

					if (objJSONReply != null)
					{
						restoreEMFArchiveFiles(objJSONReply);
					}
					break;
		}
	}

	/**
	 * Returns only regular files, never subdirectories, from strDirectory: either all of them or
	 * those accepted by a FileListFilter built from the pattern. A null pattern and the literal
	 * pattern ".*" take the same unfiltered path. The directory must exist, because the length of
	 * the listFiles result is read directly and listFiles returns null for a path that is not a
	 * directory.
	 */
	private File[] getDirectoryFiles(String strDirectory, String strFilePattern)
	{
		File[] arFiles = null;
		Vector vectFiles = new Vector();
		int nFileCount;
		File objDirectory, objFile;

		objDirectory = new File(strDirectory);

		if (strFilePattern == null)
		{
			arFiles = objDirectory.listFiles();
			nFileCount = arFiles.length;

			// An empty listing is returned as it came, an empty array.
			if(nFileCount == 0)
			{
				// No files in the directory so return...
				return arFiles;
			}
			else
			{
				for (int indx = 0; indx < nFileCount; indx++)
				{
					// Only keep files and NOT directories!
					objFile = arFiles[indx];

					if(objFile.isFile())
					{
						vectFiles.add(objFile);
					}
				}

				// The kept files are copied from the Vector into an array sized exactly to them;
				// the array length equals the Vector size, so the index bound and hasMoreElements
				// end the loop together.
				arFiles = new File[vectFiles.size()];
				int indx = 0;
				for (Enumeration enumFiles = vectFiles.elements(); (enumFiles.hasMoreElements()) && (indx < arFiles.length); indx++)
				{
					arFiles[indx] = (File) enumFiles.nextElement();
				}
			}
		}
		else if (strFilePattern.equalsIgnoreCase(".*"))
		{
			// The match-everything pattern is listed without a filter, giving the same result as
			// no pattern.
			arFiles = objDirectory.listFiles();
			nFileCount = arFiles.length;

			if(nFileCount == 0)
			{
				// No files in the directory so return...
				return arFiles;
			}
			else
			{
				for (int nIndx = 0; nIndx < nFileCount; nIndx++)
				{
					// Only keep files and NOT directories!
					objFile = arFiles[nIndx];

					if(objFile.isFile())
					{
						vectFiles.add(objFile);
					}
				}

				arFiles = new File[vectFiles.size()];
				int nIndx2 = 0;
				for (Enumeration enumFiles = vectFiles.elements(); (enumFiles.hasMoreElements()) && (nIndx2 < arFiles.length); nIndx2++)
				{
					arFiles[nIndx2] = (File) enumFiles.nextElement();
				}
			}
		}
		else
		{
			// The filter decides which names match; the isFile test afterwards still drops
			// directories whose names match.
			arFiles = objDirectory.listFiles(new FileListFilter(strFilePattern));
			nFileCount = arFiles.length;

			if(nFileCount == 0)
			{
				// No matching files in the directory so return...
				return arFiles;
			}
			else
			{
				for (int nIndx = 0; nIndx < nFileCount; nIndx++)
				{
					// Only keep files and NOT directories!
					objFile = arFiles[nIndx];

					if(objFile.isFile())
					{
						vectFiles.add(objFile);
					}
				}

				arFiles = new File[vectFiles.size()];
				int nIndx2 = 0;
				for (Enumeration enumFiles = vectFiles.elements(); (enumFiles.hasMoreElements()) && (nIndx2 < arFiles.length); nIndx2++)
				{
					arFiles[nIndx2] = (File) enumFiles.nextElement();
				}
			}
		}

		return arFiles;
	}

	/**
	 * Counts the regular files first, then copies them into an array of exactly that size, so
	 * buildFileListing receives no directories and no empty slots. Example: a directory with three
	 * files and one subdirectory yields a count of 3 and a three-element array.
	 */
	private void displayLocalUploadDirectoryContents()
	{
		final String strDirectory = m_strLocalUploadDirectory;
		final File objDirectory = new File(strDirectory);
		int nFileCount;
		int nIndx2;
		File[] arFiles;

		nFileCount = 0;
		arFiles = objDirectory.listFiles();
		int nSize = arFiles.length;

		for (int i = 0; i < nSize; i++)
		{
			if(arFiles[i].isFile())
			{
				nFileCount++;
			}
		}

		File[] arFiles2 = new File[nFileCount];
		nIndx2 = 0;

		for (int i = 0; i < nSize; i++)
		{
			// The bound check keeps the copy inside arFiles2 even if an entry's isFile answer
			// differs between the two passes.
			if ((arFiles[i].isFile()) && (nIndx2 < arFiles2.length))
			{
				arFiles2[nIndx2] = arFiles[i];
				nIndx2++;
			}
		}

		buildFileListing(nFileCount, strDirectory, arFiles2);
	}

	/**
	 * Splits arFiles into names the EMF accepts and names it rejects, reports the rejected ones
	 * and stores the accepted ones in m_arLocalUploadFiles. It returns true when at least one file
	 * passes, so a mix of good and bad names still uploads the good ones. arFiles must not be
	 * null; an empty array logs a zero count and returns false.
	 */
	private boolean localUploadFilesNamedCorrectly(File[] arFiles)
	{
		boolean bResult = false;
		String strFilename;
		File objTmpFile;
		StringBuffer strbuffMessage;
		// Allowed characters are ASCII letters, digits, period, underscore and hyphen; anything
		// else, a space included, makes the name invalid.
		String strValidEMFFilenameChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789._-";
		String strIllegalEMFBeginningChars = ".-";
		boolean bValidFilename = false;
		int nFileCount, nInvalidNameCount;
		File arLegitimateFiles[], arTmpFiles[];
		String arInvalidNameFilenames[];

		// Working on a copy leaves the caller's array intact even though m_arLocalUploadFiles may
		// be replaced below.
		arTmpFiles = new File[arFiles.length];
		arLegitimateFiles = new File[0];
		arInvalidNameFilenames = new String[0];

		System.arraycopy(arFiles, 0, arTmpFiles, 0, arFiles.length);
		nFileCount = arTmpFiles.length;

		strbuffMessage = new StringBuffer("Local upload directory: ");
		strbuffMessage.append("\"");
		strbuffMessage.append(m_strLocalUploadDirectory);
		strbuffMessage.append("\"...");
		strbuffMessage.append(System.getProperty("line.separator"));
		strbuffMessage.append(System.getProperty("line.separator"));
		strbuffMessage.append("Found ");
		strbuffMessage.append(nFileCount);
		strbuffMessage.append(" file(s) in the \"local\" upload directory matching ");
		strbuffMessage.append("file pattern ");
		strbuffMessage.append("\"");
		strbuffMessage.append(m_strFilenamePattern);
		strbuffMessage.append("\"");
		strbuffMessage.append(" to send...");
		strbuffMessage.append(System.getProperty("line.separator"));
		m_AppLogFile.writeBufferToLog(strbuffMessage);
		Utilities.directToStandardOut(strbuffMessage.toString());

		if(nFileCount > 0)
		{
			objTmpFile = null;
			strFilename = "";

			for(int nIndx1 = 0; nIndx1 < nFileCount; nIndx1++)
			{
				// Verify the upload file's name is valid.
				strFilename = "";
				bValidFilename = true;

				objTmpFile = arTmpFiles[nIndx1];
				strFilename = objTmpFile.getName();

				// Inspect the current file's name particularly its beginning
				// character which must not be an illegal value (see above).
				for(int nIndx2 = 0, nLen = strFilename.length(); nIndx2 < nLen; nIndx2++)
				{
					// The scan stops at the first disallowed character, so a name is recorded once
					// however many bad characters it has. Example: "my file.txt" fails at the
					// space.
					if (strValidEMFFilenameChars.indexOf(strFilename.charAt(nIndx2)) == GlobalConstants.NOT_FOUND)
					{
						// Add the current illegally named filename to the "bad" name array.
						nInvalidNameCount = arInvalidNameFilenames.length + 1;
						// Each rejected name grows the array by one slot and goes into the new
						// last slot.
						arInvalidNameFilenames = Utilities.resizeArray(arInvalidNameFilenames, nInvalidNameCount);
						arInvalidNameFilenames[arInvalidNameFilenames.length - 1] = strFilename;
						bValidFilename = false;
						break;
					}
				}

				// The first-character test runs only for names that passed the character scan, so
				// no name is listed twice. Example: ".profile" and "-x.csv" pass the scan but fail
				// here, while "report-1.csv" passes both.
				if((bValidFilename) && (strIllegalEMFBeginningChars.indexOf(strFilename.charAt(0)) != GlobalConstants.NOT_FOUND))
				{
					// Add the current illegally named filename to the "bad" name array.
					nInvalidNameCount = arInvalidNameFilenames.length + 1;
					arInvalidNameFilenames = Utilities.resizeArray(arInvalidNameFilenames, nInvalidNameCount);
					arInvalidNameFilenames[arInvalidNameFilenames.length - 1] = strFilename;
					bValidFilename = false;
				}

				if(bValidFilename)
				{
					// Add the current correctly named filename to the legit file array.
					arLegitimateFiles = Utilities.resizeArray(arLegitimateFiles, arLegitimateFiles.length + 1);
					// Accepted files keep their original order.
					arLegitimateFiles[arLegitimateFiles.length - 1] = objTmpFile;
				}
			}

			objTmpFile = null;

			// Rejected names are printed and logged together in one block after the scan, followed
			// by the allowed character set and the leading-character rule.
			if (arInvalidNameFilenames.length != 0)
			{
				nInvalidNameCount = arInvalidNameFilenames.length;
				strbuffMessage = new StringBuffer();
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\tERROR GE014: Found file(s) in local upload directory with an \"invalid\" name:");

				for(int nIndx = 0; nIndx < nInvalidNameCount; nIndx++)
				{
					strFilename = arInvalidNameFilenames[nIndx];
					strbuffMessage.append(System.getProperty("line.separator"));
					strbuffMessage.append("\t\t >>>  ");
					strbuffMessage.append(strFilename);
				}

				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\tTo send the ");
				strbuffMessage.append(nInvalidNameCount);
				strbuffMessage.append(" file(s) to your EMF mailbox, correct the filenames.");
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\t");
				strbuffMessage.append("Valid EMF filename characters are:");
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\t");
				strbuffMessage.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789._-");
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\t");
				strbuffMessage.append("SPACES ARE NOT ALLOWED ANYWHERE WITHIN EMF FILENAMES.");
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\t");
				strbuffMessage.append("FILENAMES CANNOT BEGIN WITH THE FOLLOWING CHARACTERS: ");
				strbuffMessage.append(strIllegalEMFBeginningChars);
				strbuffMessage.append(System.getProperty("line.separator"));
				Utilities.directToStandardOut(strbuffMessage.toString());
				m_AppLogFile.writeInformationalMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
			}

			// When every name is rejected the field keeps its earlier contents, and the false
			// result stops the upload before the size check.
			if(arLegitimateFiles.length != 0)
			{
				nFileCount = arLegitimateFiles.length;
				m_arLocalUploadFiles = new File[nFileCount];
				System.arraycopy(arLegitimateFiles, 0, m_arLocalUploadFiles, 0, arLegitimateFiles.length);
				bResult = true;
			}
		}

		return bResult;
	}

	/**
	 * Same split as the name check but on file length: each file larger than
	 * MAXIMUM_FILE_UPLOAD_SIZE bytes is reported and dropped, the rest become
	 * m_arLocalUploadFiles, and the result is true if any remain. An empty array returns false
	 * with no message.
	 */
	private boolean localUploadFilesSizedCorrectly(File[] arFiles)
	{
		boolean bResult = false;
		String strFilename;
		File objTmpFile;
		long nFileSize;
		StringBuffer strbuffMessage;
		int nFileCount, nOversizedFileCount;
		boolean bValidFileSize = false;
		// MAXIMUM_FILE_UPLOAD_SIZE is 280 x 1024 x 1024 bytes. A file of exactly this size is
		// accepted and one byte more is rejected, because the test below is a strict greater-than.
		int nMaxFileSizeInBytes = GlobalConstants.MAXIMUM_FILE_UPLOAD_SIZE;
		File arLegitimateFiles[], arTmpFiles[];
		String arInvalidSizeFilenames[];

		arTmpFiles = new File[arFiles.length];
		arLegitimateFiles = new File[0];
		arInvalidSizeFilenames = new String[0];
		System.arraycopy(arFiles, 0, arTmpFiles, 0, arFiles.length);
		nFileCount = arTmpFiles.length;

		if(nFileCount > 0)
		{
			objTmpFile = null;
			strFilename = "";
			nFileSize = 0;

			for(int nIndx = 0; nIndx < nFileCount; nIndx++)
			{
				// Verify the current upload filename's size is valid (less than maximum allowed).
				bValidFileSize = true;
				strFilename = "";
				nFileSize = 0;

				objTmpFile = arTmpFiles[nIndx];
				strFilename = objTmpFile.getName();
				// File.length returns 0 for a file that no longer exists, so such a file passes
				// this check.
				nFileSize = objTmpFile.length();

				// Comparing the long size with the int limit widens the limit to long, so sizes
				// beyond the int range still compare correctly.
				if(nFileSize > nMaxFileSizeInBytes)
				{
					// Add the current "invalidly" sized filename to the "bad" file array.
					nOversizedFileCount = arInvalidSizeFilenames.length + 1;
					arInvalidSizeFilenames = Utilities.resizeArray(arInvalidSizeFilenames, nOversizedFileCount);
					arInvalidSizeFilenames[arInvalidSizeFilenames.length - 1] = strFilename;
					bValidFileSize = false;
				}

				if(bValidFileSize)
				{
					// Add the current "valid" file to the file array.
					arLegitimateFiles = Utilities.resizeArray(arLegitimateFiles, arLegitimateFiles.length + 1);
					arLegitimateFiles[arLegitimateFiles.length - 1] = objTmpFile;
				}
			}

			objTmpFile = null;

			// Oversized files are reported together after the scan, with the limit printed in
			// bytes.
			if (arInvalidSizeFilenames.length != 0)
			{
				// Report the oversized files; they are not sent.
				nOversizedFileCount = arInvalidSizeFilenames.length;
				strbuffMessage = new StringBuffer();
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\tERROR GE015: Found file(s) in local upload directory with an \"invalid\" size:");

				for(int nIndx = 0; nIndx < nOversizedFileCount; nIndx++)
				{
					strFilename = arInvalidSizeFilenames[nIndx];
					strbuffMessage.append(System.getProperty("line.separator"));
					strbuffMessage.append("\t\t >>>  ");
					strbuffMessage.append(strFilename);
				}

				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\tThe ");
				strbuffMessage.append(nOversizedFileCount);
				strbuffMessage.append(" file(s) will NOT be sent to your EMF mailbox.");
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\t");
				strbuffMessage.append("FILE SIZE(S) CANNOT EXCEED ");
				strbuffMessage.append(nMaxFileSizeInBytes);
				strbuffMessage.append(" BYTES IN LENGTH.  ");
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append(System.getProperty("line.separator"));
				Utilities.directToStandardOut(strbuffMessage.toString());
				m_AppLogFile.writeInformationalMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
			}

			if(arLegitimateFiles.length != 0)
			{
				nFileCount = arLegitimateFiles.length;
				m_arLocalUploadFiles = new File[nFileCount];
				System.arraycopy(arLegitimateFiles, 0, m_arLocalUploadFiles, 0, arLegitimateFiles.length);
				bResult = true;
			}

			return bResult;
		}

		return bResult;
	}

	/**
	 * Lists a server directory without changing it: posts wsClientGetDirContents for the archive
	 * or the outbound directory, then prints each entry through buildEMFFileListing. The server's
	 * count, limitS and limitL values decide whether attributes are shown and which alerts follow.
	 * Each entry of the files array must be a JSON object record here, unlike the plain filename
	 * strings read by the download, delete, archive and restore loops.
	 */
	private void displayEMFMailboxContents(int nAction)
	{
		JSONObject objJSONRequest;
		String      strValue = "";
		StringBuffer strbuffMessage;
		JSONObject objJSONServerResponse;
		HTTPResponse objHttpResponse = null;
		JSONArray arListOfFilenames;
		long nFilenameCnt, nFilenamesSmallMax, nFilenamesLargeMax;
		String strOutBndDirectory;

		try
		{
			// Obtain the list of directory contents...
			objJSONRequest = new JSONObject();
			objJSONRequest.put("action", "wsClientGetDirContents");

			// Every archive action lists the archive; the mailbox actions, the archive command
			// included, list outbound.
			if((nAction == GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_DELETE_FILES_FROM_ARCHIVE) || nAction == GlobalConstants.USER_ACTION_RESTORE_FILES_FROM_ARCHIVE)
			{
				strOutBndDirectory = "archive";
			}
			else
			{
				strOutBndDirectory = "outbound";
			}

			objJSONRequest.put("directory", strOutBndDirectory);

			if(m_bDebugMode)
			{
				strbuffMessage = new StringBuffer("\tALERT GA999: Debug mode is currently active.");
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\tRequest: ");
				strbuffMessage.append(objJSONRequest.toString());
				m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
			}

			// The post reuses the static connection and the credentials registered during
			// authentication.
			objHttpResponse = m_objHttpConnection.postJSONDataToServer("/InfoExchangeClient/", objJSONRequest);

			if(objHttpResponse != null)
			{
				// Unlike authentication, this method has no separate unauthorized branch; that
				// status falls into the generic error branch.
				if ((objHttpResponse.getStatusCode() >= 300) && (objHttpResponse.getStatusCode() < 400))
				{
					strbuffMessage = new StringBuffer();
					strbuffMessage.append("Received redirection status from EMF server: ");
					strbuffMessage.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else if (objHttpResponse.getStatusCode() >= 400)
				{
					strbuffMessage = new StringBuffer();
					strbuffMessage.append("Received error status from EMF server: ");
					strbuffMessage.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else
				{
					// Obtain the response data as a string.
					strValue = objHttpResponse.getText();

					// Convert the serverResponse string into a JSON object.
					Object obj = JSONValue.parse(strValue);
					objJSONServerResponse = null;

					if( obj != null)
					{
						if(obj.getClass().getSimpleName().equals("JSONObject"))
						{
							objJSONServerResponse = (JSONObject)obj;
						}
					}

					if(objJSONServerResponse == null)
					{
						objJSONServerResponse = new JSONObject();
						StringBuffer strbuffMalFormedMessage = new StringBuffer("\tERROR GE016: Invalid response received from the EMF:");
						strbuffMalFormedMessage.append(System.getProperty("line.separator"));
						strbuffMalFormedMessage.append("\tResponse: ");
						strbuffMalFormedMessage.append(strValue);
						m_AppLogFile.writeErrorMessage(strbuffMalFormedMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
					}
					else
					{
						if(m_bDebugMode)
						{
							strbuffMessage = new StringBuffer("\tALERT GA999: Debug mode is currently active.");
							strbuffMessage.append(System.getProperty("line.separator"));
							strbuffMessage.append("\tResponse: ");
							strbuffMessage.append(strValue);
							m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
						}
					}

					// Display the user's EMF mailbox contents...
					if (objJSONServerResponse.containsKey("files"))
					{
						// A body that failed to parse was replaced by an empty object, so it
						// reaches the no-files alert rather than this branch.
						arListOfFilenames = (JSONArray) objJSONServerResponse.get("files");

						// Actual files found in user's EMF mailbox directory.
						nFilenameCnt = 0;

						// count, limitS and limitL arrive as strings and are parsed as decimal
						// longs. count falls back to 0 when absent or not a number, and each limit
						// falls back to count, which makes its alert impossible.
						if (objJSONServerResponse.containsKey("count"))
						{
							try
							{
								nFilenameCnt = Long.parseLong((String) objJSONServerResponse.get("count"));
							}
							catch (NumberFormatException nfe)
							{
								nFilenameCnt = 0;
							}
						}

						// Files Listed with Basic Attributes.
						nFilenamesSmallMax = nFilenameCnt;

						if (objJSONServerResponse.containsKey("limitS"))
						{
							try
							{
								nFilenamesSmallMax = Long.parseLong((String) objJSONServerResponse.get("limitS"));
							}
							catch (NumberFormatException nfe)
							{
								nFilenamesSmallMax = nFilenameCnt;
							}
						}

						// Files Listed.
						nFilenamesLargeMax = nFilenameCnt;

						if (objJSONServerResponse.containsKey("limitL"))
						{
							try
							{
								nFilenamesLargeMax = Long.parseLong((String) objJSONServerResponse.get("limitL"));
							}
							catch (NumberFormatException nfe)
							{
								nFilenamesLargeMax = nFilenameCnt;
							}
						}

						// Display the file list to standard out for user viewing...
						m_AppLogFile.writeInformationalMessage("Displaying EMF mailbox contents to standard out...", !m_bIncludeUsageMsg, !m_bUseLineSeparator);
						// The last argument is true when count exceeds limitS. Example: count
						// "250", limitS "100" and limitL "500" print names only and log GA007, but
						// not GA008, because 250 does not exceed 500.
						buildEMFFileListing(nAction, arListOfFilenames, nFilenameCnt, (nFilenameCnt > nFilenamesSmallMax));

						if (nFilenameCnt > nFilenamesSmallMax)
						{
							strbuffMessage = new StringBuffer();
							if((nAction == GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_DELETE_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_RESTORE_FILES_FROM_ARCHIVE))
							{
								strbuffMessage.append("\tALERT GA009: The EMF archive directory file list exceeds ");
							}
							else
							{
								strbuffMessage.append("\tALERT GA007: The EMF mailbox directory file list exceeds ");
							}
							strbuffMessage.append(nFilenamesSmallMax);
							strbuffMessage.append(System.getProperty("line.separator"));
							strbuffMessage.append("\tfiles. File attributes are not being returned in your list.");
							m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
						}

						// This alert compares the count with limitL; the list already shown is
						// whatever the files array held.
						if (nFilenameCnt > nFilenamesLargeMax)
						{
							strbuffMessage = new StringBuffer();
							if((nAction == GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_DELETE_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_RESTORE_FILES_FROM_ARCHIVE))
							{
								strbuffMessage.append("\tALERT GA010: The EMF archive directory file list exceeds ");
							}
							else
							{
								strbuffMessage.append("\tALERT GA008: The EMF mailbox directory file list exceeds ");
							}
							strbuffMessage.append(nFilenamesLargeMax);
							strbuffMessage.append(System.getProperty("line.separator"));
							strbuffMessage.append("\tfiles. Your file list has been truncated.");
							m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
						}
					}
					else
					{
						// No files were found in user's EMF mailbox directory.
						if((nAction == GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_DELETE_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_RESTORE_FILES_FROM_ARCHIVE))
						{
							// A missing files key, including after a malformed reply, is reported
							// as an empty directory.
							m_AppLogFile.writeErrorMessage("\tALERT GA005: NO file(s) currently exist in your EMF archive directory...", !m_bIncludeUsageMsg, m_bUseLineSeparator);
						}
						else
						{
							m_AppLogFile.writeErrorMessage("\tALERT GA002: NO file(s) currently exist in your EMF mailbox directory...", !m_bIncludeUsageMsg, m_bUseLineSeparator);
						}
					}
				}
			}
		}
		catch (IOException ioE)
		{
			// Failures here are logged and printed but not rethrown, so the caller still writes
			// its termination line.
			strbuffMessage = new StringBuffer(ioE.toString());
			m_AppLogFile.writeBufferToLog(strbuffMessage);
			System.out.println(strbuffMessage.toString());
		}
		catch(ComponentException cE)
		{
			strbuffMessage = new StringBuffer("Error handling request: ");
			strbuffMessage.append(cE.getMessage());
			m_AppLogFile.writeBufferToLog(strbuffMessage);
			System.out.println("\n" + strbuffMessage.toString());
		}
		catch(ParseException pE)
		{
			strbuffMessage = new StringBuffer("Error parsing serverResponse: ");
			strbuffMessage.append(pE.getMessage());
			m_AppLogFile.writeBufferToLog(strbuffMessage);
			System.out.println("\n" + strbuffMessage.toString());
		}
	}

	/**
	 * Asks the server which names in the archive or outbound directory match m_strFilenamePattern,
	 * and returns the whole reply only when it contains a files key. It returns null after an
	 * invalid-pattern reply, a reply without files, any non-success status, a null response or a
	 * caught exception, and every caller then skips its action.
	 */
	private JSONObject selectEMFMailboxFiles(int nAction)
	{
		JSONObject objJSONRequest;
		JSONObject objJSONServerResponse;
		JSONObject objJSONResult;
		String      strValue = "";
		HTTPResponse objHttpResponse = null;
		String strOutBndDirectory;
		StringBuffer strbuffMessage;

		objJSONResult = null;

		try
		{
			// Obtain the list of directory contents matching the pattern...
			objJSONRequest = new JSONObject();
			objJSONRequest.put("action", "wsClientGetFilteredDir");

			if((nAction == GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_DELETE_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_RESTORE_FILES_FROM_ARCHIVE))
			{
				strOutBndDirectory = "archive";
			}
			else
			{
				strOutBndDirectory = "outbound";
			}

			objJSONRequest.put("directory", strOutBndDirectory);
			// The pattern is matched on the server; the client does not test it locally for these
			// actions.
			objJSONRequest.put("pattern", m_strFilenamePattern);

			if(m_bDebugMode)
			{
				strbuffMessage = new StringBuffer("\tALERT GA999: Debug mode is currently active.");
				strbuffMessage.append(System.getProperty("line.separator"));
				strbuffMessage.append("\tRequest: ");
				strbuffMessage.append(objJSONRequest.toString());
				m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
			}

			objHttpResponse = m_objHttpConnection.postJSONDataToServer("/InfoExchangeClient/", objJSONRequest);

			if(objHttpResponse != null)
			{
				if ((objHttpResponse.getStatusCode() >= 300) && (objHttpResponse.getStatusCode() < 400))
				{
					strbuffMessage = new StringBuffer();
					strbuffMessage.append("Received redirection status from EMF server: ");
					strbuffMessage.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else if (objHttpResponse.getStatusCode() >= 400)
				{
					strbuffMessage = new StringBuffer();
					strbuffMessage.append("Received error status from EMF server: ");
					strbuffMessage.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else
				{
					// Obtain the response data as a string.
					strValue = objHttpResponse.getText();

					// Convert the serverResponse JSON string into a JSON object.
					Object obj = JSONValue.parse(strValue);
					objJSONServerResponse = null;

					if( obj != null)
					{
						if(obj.getClass().getSimpleName().equals("JSONObject"))
						{
							objJSONServerResponse = (JSONObject)obj;
						}
					}

					if(objJSONServerResponse == null)
					{
						objJSONServerResponse = new JSONObject();
						StringBuffer strbuffMalFormedMessage = new StringBuffer("\tERROR GE016: Invalid response received from the EMF:");
						strbuffMalFormedMessage.append(System.getProperty("line.separator"));
						strbuffMalFormedMessage.append("\tResponse: ");
						strbuffMalFormedMessage.append(strValue);
						m_AppLogFile.writeErrorMessage(strbuffMalFormedMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
					}
					else
					{
						if(m_bDebugMode)
						{
							strbuffMessage = new StringBuffer("\tALERT GA999: Debug mode is currently active.");
							strbuffMessage.append(System.getProperty("line.separator"));
							strbuffMessage.append("\tResponse: ");
							strbuffMessage.append(strValue);
							m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
						}
					}

					// Check the server's response...
					if (objJSONServerResponse.containsKey("INVALID REGULAR EXPRESSION PATTERN SPECIFIED"))
					{
						// The specified regular expression pattern is syntactically invalid.
						strbuffMessage = new StringBuffer("\tALERT GA004: The specified filename pattern ");
						strbuffMessage.append("\"");
						strbuffMessage.append(m_strFilenamePattern);
						strbuffMessage.append("\"");
						strbuffMessage.append(" is syntactically");
						strbuffMessage.append(System.getProperty("line.separator"));
						strbuffMessage.append("\tincorrect. See the README file for valid regular expression examples.");
						m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
					}
					else if(objJSONServerResponse.containsKey("files"))
					{
						// The reply object itself is returned, so callers read files, count and
						// limitL straight from it.
						objJSONResult = objJSONServerResponse;
					}
					else
					{
						// Anything else, a malformed body included, is reported as no match for
						// the pattern.
						strbuffMessage = new StringBuffer();
						if((nAction == GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_DELETE_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_RESTORE_FILES_FROM_ARCHIVE))
						{
							strbuffMessage.append("\tALERT GA006: NO file(s) currently exist in your EMF archive directory ");
							strbuffMessage.append(System.getProperty("line.separator"));
							strbuffMessage.append("\tmatching the specified filename pattern ");
						}
						else
						{
							strbuffMessage.append("\tALERT GA003: NO file(s) currently exist in your EMF mailbox directory ");
							strbuffMessage.append(System.getProperty("line.separator"));
							strbuffMessage.append("\tmatching the specified filename pattern ");
						}
						strbuffMessage.append("\"");
						strbuffMessage.append(m_strFilenamePattern);
						strbuffMessage.append("\".");
						m_AppLogFile.writeErrorMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
					}
				}
			}
		}
		catch (IOException ioE)
		{
			strbuffMessage = new StringBuffer(ioE.toString());
			m_AppLogFile.writeBufferToLog(strbuffMessage);
			System.out.println(strbuffMessage.toString());
		}
		catch(ComponentException cE)
		{
			strbuffMessage = new StringBuffer("Error handling request: ");
			strbuffMessage.append(cE.getMessage());
			m_AppLogFile.writeBufferToLog(strbuffMessage);
			System.out.println("\n" + strbuffMessage.toString());
		}
		catch(ParseException pE)
		{
			strbuffMessage = new StringBuffer("Error parsing serverResponse: ");
			strbuffMessage.append(pE.getMessage());
			m_AppLogFile.writeBufferToLog(strbuffMessage);
			System.out.println("\n" + strbuffMessage.toString());
		}

		return objJSONResult;
	}

	/**
	 * Prints one line per file: modification time, right-aligning spaces, size in bytes and name.
	 * The footer counts the lines actually printed, which is lower than nFileCount when entries
	 * are null.
	 */
	private void buildFileListing(int nFileCount, String strDirectory, File[] arFiles)
	{
		StringBuffer strbuffFileList = new StringBuffer();
		File objFile = null;
		Date objDate = null;
		String strFilename = "";
		String strPaddingPiece = "";

		strbuffFileList.append(System.getProperty("line.separator"));
		strbuffFileList.append("Contents of the local upload directory:");
		strbuffFileList.append(System.getProperty("line.separator"));
		strbuffFileList.append("\t\"");
		strbuffFileList.append(strDirectory);
		strbuffFileList.append("\"");
		strbuffFileList.append(System.getProperty("line.separator"));
		strbuffFileList.append(System.getProperty("line.separator"));

		objFile = null;
		objDate = null;
		strFilename = "";
		strPaddingPiece = "";
		int numListedFiles=0;

		for(int nIndx = 0; nIndx < nFileCount; nIndx++)
		{
			try
			{
				// File record format:
				//      1. Date.
				//      2. Padding piece based on file length.
				//      3. File size.
				//      4. Filename.
				strFilename = null;
				// A null array entry throws NullPointerException here and is skipped by the catch
				// below, so it is not counted.
				strFilename = arFiles[nIndx].toString();

				if(strFilename != null)
				{
					// The File is rebuilt from its path string, so the date and size are read from
					// the disk at listing time.
					objFile = new File(strFilename);
					objDate = new Date(objFile.lastModified());

					strPaddingPiece = getPaddingPiece(objFile.length());
					strbuffFileList.append("\t");
					// The date appears in Date.toString form, in the default time zone.
					strbuffFileList.append(objDate);
					strbuffFileList.append("       ");
					strbuffFileList.append(strPaddingPiece);
					strbuffFileList.append(objFile.length());
					strbuffFileList.append("       ");
					strbuffFileList.append(objFile.getName());
					strbuffFileList.append(System.getProperty("line.separator"));
					numListedFiles++;
				}
			}
			catch (NullPointerException npe)
			{
				// Missing entries are skipped.
			}
		}

		strbuffFileList.append(System.getProperty("line.separator"));
		strbuffFileList.append("\tFound ");
		strbuffFileList.append(numListedFiles);
		strbuffFileList.append(" file(s) in local upload directory");
		strbuffFileList.append(System.getProperty("line.separator"));
		strbuffFileList.append(System.getProperty("line.separator"));

		// Send file list to user via the standard output stream.
		Utilities.directToStandardOut(strbuffFileList.toString());
	}

	/**
	 * Formats the server's file records like the local listing, or shows names only when
	 * bShowListOnly is true. The footer prints nFilenameCnt from the server rather than the number
	 * of records shown, so the two can differ.
	 */
	private void buildEMFFileListing(int nAction, JSONArray arListOfFilenames, long nFilenameCnt, boolean bShowListOnly)
	{
		StringBuffer strbuffFileList = new StringBuffer();
		String strFilename = "";
		String strPaddingPiece = "";
		String strFileLength = "";
		String strFileDate = "";

		strbuffFileList.append(System.getProperty("line.separator"));
		if((nAction == GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_DELETE_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_RESTORE_FILES_FROM_ARCHIVE))
		{
			strbuffFileList.append("Contents of your EMF archive directory:");
		}
		else
		{
			strbuffFileList.append("Contents of your EMF mailbox directory:");
		}
		strbuffFileList.append(System.getProperty("line.separator"));
		strbuffFileList.append(System.getProperty("line.separator"));

		// Each array element must be a JSON object record, as the cast requires.
		for(int nIndx = 0; nIndx < arListOfFilenames.size(); nIndx++)
		{
			// Record keys: f = filename, m = last modified date, and s = file size in bytes.
			JSONObject objFileRecord = (JSONObject) arListOfFilenames.get(nIndx);

			strFilename = "";
			strPaddingPiece = "";
			strFileLength = "";
			strFileDate = "";

			strFilename = (String) objFileRecord.get("f");

			if (bShowListOnly)
			{
				strbuffFileList.append("\t");
				strbuffFileList.append("<attributes not displayed; file limit exceeded> ");
				strbuffFileList.append("       ");
				strbuffFileList.append(strFilename);
			}
			else
			{
				strFileLength = (String) objFileRecord.get("s");
				strFileDate = (String) objFileRecord.get("m");
				long fileSize = 0;

				try
				{
					// Long.parseLong throws NumberFormatException for null too, so a missing s key
					// also shows a size of 0.
					fileSize = Long.parseLong(strFileLength);
				}
				catch (NumberFormatException nfe)
				{
					// File length was not a number.
					fileSize = 0;
				}
				// The pattern expects a numeric offset such as +0000 after the seconds; a date in
				// any other form fails to parse and is shown exactly as the server sent it.
				SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
				String formatParsedDate;

				try
				{
					// A parsed date is printed through Date.toString, in the default time zone of
					// this machine.
					formatParsedDate = isoFormat.parse(strFileDate).toString();
				}
				catch (java.text.ParseException e)
				{
					formatParsedDate = strFileDate;
				}

				// Display the current file's size.
				strPaddingPiece = getPaddingPiece(fileSize);
				strbuffFileList.append("\t");
				strbuffFileList.append(formatParsedDate);
				strbuffFileList.append("       ");
				strbuffFileList.append(strPaddingPiece);
				strbuffFileList.append(fileSize);
				strbuffFileList.append("       ");
				strbuffFileList.append(strFilename);
			}

			strbuffFileList.append(System.getProperty("line.separator"));
		}

		strbuffFileList.append(System.getProperty("line.separator"));
		strbuffFileList.append("\tFound ");
		strbuffFileList.append(nFilenameCnt);
		if((nAction == GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_DELETE_FILES_FROM_ARCHIVE) || (nAction == GlobalConstants.USER_ACTION_RESTORE_FILES_FROM_ARCHIVE))
		{
			strbuffFileList.append(" file(s) in archive");
		}
		else
		{
			strbuffFileList.append(" file(s) in mailbox");
		}
		strbuffFileList.append(System.getProperty("line.separator"));
		strbuffFileList.append(System.getProperty("line.separator"));
		strbuffFileList.append(System.getProperty("line.separator"));

		Utilities.directToStandardOut(strbuffFileList.toString());
	}

	/**
	 * Returns spaces that right-align a number in a column of
	 * MAXIMUM_FILES_SIZE_FORMAT_PLACES_VALUE + 1 characters. Example: with P places, a 4-digit
	 * size gets P - 4 + 1 spaces, so padding and digits together span P + 1. A number of P + 1 or
	 * more digits gets no spaces at all.
	 */
	private String getPaddingPiece(long nNumericValue)
	{
		StringBuffer strbuffPaddingPiece = new StringBuffer();
		int nPadDifference = 0;

		// Change the file length value (a numeric field) into a string so we get
		// the number of payload digits - which does NOT count the padding digits.
		nPadDifference = GlobalConstants.MAXIMUM_FILES_SIZE_FORMAT_PLACES_VALUE - Long.toString(nNumericValue).length();

		// At least one space character is appended when the value has 12 digits or fewer.
		for(int x = 0; x <= nPadDifference; x++)
		{
			strbuffPaddingPiece.append(" ");
		}

		return strbuffPaddingPiece.toString();
	}

	/**
	 * Sends one file as multipart form data: the JSON request goes in the postdata field and the
	 * file path in currentFile, and the encoded bytes are posted together with
	 * arContentTypeHeader. The outcome line is printed and logged only for a status below 300.
	 * Exceptions are printed to standard output only, never logged, and not rethrown, so the
	 * upload loop continues with the next file.
	 */
	private void postFileToEMFMailbox(File objFile)
	{
		String strFilePath;
		String strFilename;
		JSONObject objJSONRequest;
		byte[] arSendData;

		try
		{
			// Both the path sent as the file field and the name in the JSON request are trimmed.
			strFilePath = objFile.getPath().trim();
			strFilename = objFile.getName().trim();

			// Build the JSON request and encode it as multipart form data.
			objJSONRequest = new JSONObject();
			objJSONRequest.put("action", "wsClientUploadFile");
			objJSONRequest.put("filename", strFilename);

			NameValuePair[]arFormOptions = new NameValuePair[1];
			NameValuePair[]arFormFiles = new NameValuePair[1];
			// arContentTypeHeader starts with one null slot, and the same array is passed to the
			// encoder and to the post call.
			NameValuePair[]arContentTypeHeader = new NameValuePair[1];

			arFormOptions[0] = new NameValuePair( "postdata" , objJSONRequest.toString() );
			arFormFiles[0] = new NameValuePair( "currentFile", strFilePath );

			arSendData = EncodingDecoding.encodeMultiPartFormData(arFormOptions, arFormFiles, arContentTypeHeader);

			StringBuffer strbuffUpload;

			if(m_bDebugMode)
			{
				strbuffUpload = new StringBuffer("\tALERT GA999: Debug mode is currently active.");
				strbuffUpload.append(System.getProperty("line.separator"));
				strbuffUpload.append("\tRequest: ");
				strbuffUpload.append(objJSONRequest.toString());
				m_AppLogFile.writeErrorMessage(strbuffUpload.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
			}

			HTTPResponse objHttpResponse = m_objHttpConnection.postRawDataToServerUsingHeaders("/InfoExchangeClient/", arSendData, arContentTypeHeader);

			if(objHttpResponse != null)
			{
				if ((objHttpResponse.getStatusCode() >= 300) && (objHttpResponse.getStatusCode() < 400))
				{
					strbuffUpload = new StringBuffer();
					strbuffUpload.append("Received redirection status from EMF server: ");
					strbuffUpload.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffUpload.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else if (objHttpResponse.getStatusCode() >= 400)
				{
					strbuffUpload = new StringBuffer();
					strbuffUpload.append("Received error status from EMF server: ");
					strbuffUpload.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffUpload.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else
				{
					// The attempt text and the outcome are joined with no separator. Example: a
					// success prints Attempting to send file "a.txt" to EMF mailbox...FILE
					// SUCCESSFULLY SENT.
					strbuffUpload = new StringBuffer();
					strbuffUpload.append("Attempting to send file \"");
					strbuffUpload.append(strFilename);
					strbuffUpload.append("\" to EMF mailbox...");

					// Obtain the response data as a string.
					String strValue = objHttpResponse.getText();

					// Convert the serverResponse JSON string into a JSON object.
					Object obj = JSONValue.parse(strValue);
					JSONObject objJSONServerResponse = null;

					if( obj != null)
					{
						if(obj.getClass().getSimpleName().equals("JSONObject"))
						{
							objJSONServerResponse = (JSONObject)obj;
						}
					}

					if(objJSONServerResponse == null)
					{
						objJSONServerResponse = new JSONObject();
						StringBuffer strbuffMalFormedMessage = new StringBuffer("\tERROR GE016: Invalid response received from the EMF:");
						strbuffMalFormedMessage.append(System.getProperty("line.separator"));
						strbuffMalFormedMessage.append("\tResponse: ");
						strbuffMalFormedMessage.append(strValue);
						m_AppLogFile.writeErrorMessage(strbuffMalFormedMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
					}
					else
					{
						if(m_bDebugMode)
						{
							StringBuffer strbuffDebugMessage = new StringBuffer("\tALERT GA999: Debug mode is currently active.");
							strbuffDebugMessage.append(System.getProperty("line.separator"));
							strbuffDebugMessage.append("\tResponse: ");
							strbuffDebugMessage.append(strValue);
							m_AppLogFile.writeErrorMessage(strbuffDebugMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
						}
					}

					// Test for a successful EMF upload response.
					if (objJSONServerResponse.containsKey("FILE SUCCESSFULLY SENT"))
					{
						// The file upload was successful...
						strbuffUpload.append("FILE SUCCESSFULLY SENT");
					}
					else if (objJSONServerResponse.containsKey("FILENAME IS INVALID"))
					{
						// The filename rejected by EMF because of invalid filename chars.
						strbuffUpload.append("FAILED TO SEND EMF FILE");
						// The two known refusals add a second line with their error code; any
						// other reply, a malformed body included, shows only the generic failure
						// text.
						strbuffUpload.append(System.getProperty("line.separator"));
						strbuffUpload.append("\tERROR GE011: EMF rejected uploaded file due to invalid filename.");
					}
					else if (objJSONServerResponse.containsKey("MAILBOX DOES NOT ACCEPT UPLOADS"))
					{
						// The EMF client ID is NOT configured for mailbox uploads.
						strbuffUpload.append("FAILED TO SEND EMF FILE");
						strbuffUpload.append(System.getProperty("line.separator"));
						strbuffUpload.append("\tERROR GE010: The EMF client ID is configured as \"Download Only\".");
					}
					else
					{
						// The upload failed for some reason.
						strbuffUpload.append("FAILED TO SEND EMF FILE");
					}

					// Printed without a trailing line separator; the log receives the same buffer.
					Utilities.directToStandardOut(strbuffUpload.toString());
					m_AppLogFile.writeBufferToLog(strbuffUpload);
				}
			}
		}
		catch (IOException ioE)
		{
			StringBuffer strbuffTmp = new StringBuffer("postFileToEMFMailbox.IOException: ");
			strbuffTmp.append(ioE.toString());
			System.out.println(strbuffTmp.toString());
		}
		catch(ComponentException cE)
		{
			StringBuffer strbuffTmp = new StringBuffer("postFileToEMFMailbox.ComponentException: ");
			strbuffTmp.append("Error handling request: ");
			strbuffTmp.append(cE.getMessage());
			System.out.println("\n" + strbuffTmp.toString());
		}
		catch(ParseException pE)
		{
			StringBuffer strbuffTmp = new StringBuffer("postFileToEMFMailbox.ParseException: ");
			strbuffTmp.append("Error parsing serverResponse: ");
			strbuffTmp.append(pE.getMessage());
			System.out.println("\n" + strbuffTmp.toString());
		}
	}

	/**
	 * Downloads one file into the local download directory under the name the server listed,
	 * overwriting any existing file of that name. The target is checked with isWithinDirectory
	 * before it is opened, so a name such as ../x is refused with an IOException and nothing is
	 * written. IOException and ComponentException are printed and rethrown so the caller can
	 * report the failed file.
	 */
	private void getEMFMailboxFile(String strDirectory, String strFilename) throws Exception
	{
		JSONObject     objJSONRequest;
		File           objOutputFile;
		FileOutputStream objFileOutput;
		byte[]         arResponseData;
		String         strDirectoryDesc;
		StringBuffer strbuffDownload;

		try
		{
			objOutputFile = null;
			objFileOutput = null;
			arResponseData = null;

			// Build the JSON request.
			objJSONRequest = new JSONObject();

			objJSONRequest.put("action", "wsClientDownloadFile");
			objJSONRequest.put("directory", strDirectory);
			objJSONRequest.put("filename", strFilename);

			if(strDirectory.equalsIgnoreCase("archive"))
			{
				strDirectoryDesc = "archive";
			}
			else
			{
				strDirectoryDesc = "mailbox";
			}

			if(m_bDebugMode)
			{
				strbuffDownload = new StringBuffer("\tALERT GA999: Debug mode is currently active.");
				strbuffDownload.append(System.getProperty("line.separator"));
				strbuffDownload.append("\tRequest: ");
				strbuffDownload.append(objJSONRequest.toString());
				m_AppLogFile.writeErrorMessage(strbuffDownload.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
			}

			// The reply body is the file content itself rather than JSON, which is why this path
			// parses nothing.
			HTTPResponse objHttpResponse = m_objHttpConnection.postJSONDataToServer("/InfoExchangeClient/", objJSONRequest);

			if(objHttpResponse != null)
			{
				if ((objHttpResponse.getStatusCode() >= 300) && (objHttpResponse.getStatusCode() < 400))
				{
					strbuffDownload = new StringBuffer();
					strbuffDownload.append("Received redirection status from EMF server: ");
					strbuffDownload.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffDownload.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else if (objHttpResponse.getStatusCode() >= 400)
				{
					strbuffDownload = new StringBuffer();
					strbuffDownload.append("Received error status from EMF server: ");
					strbuffDownload.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffDownload.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else
				{
					// The whole body is held in memory and written in one call; a null body still
					// creates an empty file.
					arResponseData = objHttpResponse.getResponseData();

					strbuffDownload = new StringBuffer();
					strbuffDownload.append(m_strLocalDownloadDirectory);
					strbuffDownload.append(File.separator);
					strbuffDownload.append(strFilename);
					objOutputFile = new File(strbuffDownload.toString());

					// Canonical paths resolve . and .. segments, and symbolic links where the
					// platform does, before the comparison.
					if (!isWithinDirectory(new File(m_strLocalDownloadDirectory), objOutputFile))
					{
						throw new IOException("Filename \"" + strFilename + "\" resolves outside the local download directory.");
					}

					strbuffDownload = new StringBuffer("Pulling EMF ");
					strbuffDownload.append(strDirectoryDesc);
					strbuffDownload.append(" file ");
					strbuffDownload.append("\"");
					strbuffDownload.append(objOutputFile.getName());
					strbuffDownload.append("\"");
					strbuffDownload.append(" to ");
					strbuffDownload.append("\"");
					strbuffDownload.append(objOutputFile.getPath());
					strbuffDownload.append("\"");
					strbuffDownload.append("...");

					m_AppLogFile.logMessage(strbuffDownload.toString());
					strbuffDownload.append(System.getProperty("line.separator"));
					Utilities.directToStandardOut(strbuffDownload.toString());

					try
					{
						objFileOutput = new FileOutputStream(objOutputFile);

						if(arResponseData != null)
						{
							objFileOutput.write(arResponseData);
						}
					}
					finally
					{
						// Closing in finally releases the stream even when write throws; that
						// IOException still reaches the catch below.
						if(objFileOutput != null)
						{
							objFileOutput.close();
						}
					}
				}
			}
		}
		catch (IOException ioE)
		{
			StringBuffer strbuffTmp = new StringBuffer("getEMFMailboxFile.IOException: ");
			strbuffTmp.append(ioE.toString());
			System.out.println(strbuffTmp.toString());
			// Rethrowing lets downloadEMFMailboxFiles print its own failure line after this one.
			throw ioE;
		}
		catch(ComponentException cE)
		{
			StringBuffer strbuffTmp = new StringBuffer("getEMFMailboxFile.ComponentException: ");
			strbuffTmp.append("Error handling request: ");
			strbuffTmp.append(cE.getMessage());
			System.out.println("\n" + strbuffTmp.toString());
			throw cE;
		}
	}

	/**
	 * Compares canonical paths, with a separator appended to the directory so that a sibling
	 * sharing its prefix is not accepted. Example: for /data/dl, the file /data/dl2/a.txt fails
	 * because it does not start with /data/dl/, while /data/dl/a.txt passes. An IOException from
	 * getCanonicalPath propagates to the caller.
	 */
	private static boolean isWithinDirectory(File objDirectory, File objFile) throws IOException
	{
		String strDirectoryPath = objDirectory.getCanonicalPath();
		String strFilePath = objFile.getCanonicalPath();

		if (!strDirectoryPath.endsWith(File.separator))
		{
			strDirectoryPath = strDirectoryPath + File.separator;
		}

		return strFilePath.startsWith(strDirectoryPath);
	}

	/**
	 * Posts wsClientDeleteFile for one name in the given directory and prints and logs the
	 * outcome. A reply with neither the success nor the failure key produces no output. Exceptions
	 * are printed to standard output only and not rethrown, so deleteEMFMailboxFiles goes on with
	 * the next name.
	 */
	private void removeEMFMailboxFile(String strDirectory, String strFilename)
	{
		JSONObject objJSONRequest;
		JSONObject objJSONServerResponse;
		StringBuffer strbuffRemoveFile;
		String         strValue = "";

		try
		{
			// Build the JSON request.
			objJSONRequest = new JSONObject();
			objJSONRequest.put("action", "wsClientDeleteFile");
			objJSONRequest.put("directory", strDirectory);
			objJSONRequest.put("filename", strFilename);

			if(m_bDebugMode)
			{
				strbuffRemoveFile = new StringBuffer("\tALERT GA999: Debug mode is currently active.");
				strbuffRemoveFile.append(System.getProperty("line.separator"));
				strbuffRemoveFile.append("\tRequest: ");
				strbuffRemoveFile.append(objJSONRequest.toString());
				m_AppLogFile.writeErrorMessage(strbuffRemoveFile.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
			}

			HTTPResponse objHttpResponse = m_objHttpConnection.postJSONDataToServer("/InfoExchangeClient/", objJSONRequest);

			if(objHttpResponse != null)
			{
				if ((objHttpResponse.getStatusCode() >= 300) && (objHttpResponse.getStatusCode() < 400))
				{
					strbuffRemoveFile = new StringBuffer();
					strbuffRemoveFile.append("Received redirection status from EMF server: ");
					strbuffRemoveFile.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffRemoveFile.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else if (objHttpResponse.getStatusCode() >= 400)
				{
					strbuffRemoveFile = new StringBuffer();
					strbuffRemoveFile.append("Received error status from EMF server: ");
					strbuffRemoveFile.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffRemoveFile.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else
				{
					// Obtain the response data as a string.
					strValue = objHttpResponse.getText();
					// The buffer starts empty, so the outcome line holds only the result key, a
					// colon and the filename.
					strbuffRemoveFile = new StringBuffer();

					// Convert the serverResponse JSON string into a JSON object.
					Object obj = JSONValue.parse(strValue);
					objJSONServerResponse = null;

					if( obj != null)
					{
						if(obj.getClass().getSimpleName().equals("JSONObject"))
						{
							objJSONServerResponse = (JSONObject)obj;
						}
					}

					if(objJSONServerResponse == null)
					{
						objJSONServerResponse = new JSONObject();
						StringBuffer strbuffMalFormedMessage = new StringBuffer("\tERROR GE016: Invalid response received from the EMF:");
						strbuffMalFormedMessage.append(System.getProperty("line.separator"));
						strbuffMalFormedMessage.append("\tResponse: ");
						strbuffMalFormedMessage.append(strValue);
						m_AppLogFile.writeErrorMessage(strbuffMalFormedMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
					}
					else
					{
						if(m_bDebugMode)
						{
							StringBuffer strbuffDebugMessage = new StringBuffer("\tALERT GA999: Debug mode is currently active.");
							strbuffDebugMessage.append(System.getProperty("line.separator"));
							strbuffDebugMessage.append("\tResponse: ");
							strbuffDebugMessage.append(strValue);
							m_AppLogFile.writeErrorMessage(strbuffDebugMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
						}
					}

					// Test for a successful remove response.
					if (objJSONServerResponse.containsKey("EMF FILE SUCCESSFULLY DELETED"))
					{
						// The file removal process was successful...
						strbuffRemoveFile.append("EMF FILE SUCCESSFULLY DELETED");
						strbuffRemoveFile.append(": ");
						strbuffRemoveFile.append(strFilename);
						Utilities.directToStandardOut(strbuffRemoveFile.toString());
						m_AppLogFile.logMessage(strbuffRemoveFile.toString());
					}
					else if (objJSONServerResponse.containsKey("FAILED TO DELETE EMF FILE"))
					{
						// The file removal process failed...
						strbuffRemoveFile.append("FAILED TO DELETE EMF FILE");
						strbuffRemoveFile.append(": ");
						strbuffRemoveFile.append(strFilename);
						Utilities.directToStandardOut(strbuffRemoveFile.toString());
						m_AppLogFile.logMessage(strbuffRemoveFile.toString());
					}
				}
			}
		}
		catch (IOException ioE)
		{
			StringBuffer strbuffTmp = new StringBuffer("removeEMFMailboxFile.IOException: ");
			strbuffTmp.append(ioE.toString());
			System.out.println("\n" + strbuffTmp.toString());
		}
		catch(ComponentException cE)
		{
			StringBuffer strbuffTmp = new StringBuffer("removeEMFMailboxFile.ComponentException: ");
			strbuffTmp.append("Error handling request: ");
			strbuffTmp.append(cE.getMessage());
			System.out.println("\n" + strbuffTmp.toString());
		}
		catch(ParseException pE)
		{
			StringBuffer strbuffTmp = new StringBuffer("removeEMFMailboxFile.ParseException: ");
			strbuffTmp.append("Error parsing serverResponse: ");
			strbuffTmp.append(pE.getMessage());
			System.out.println("\n" + strbuffTmp.toString());
		}
	}

	/**
	 * Asks the server to move one name from the outbound directory into the archive; the directory
	 * is fixed, so this only ever archives mailbox files. Three reply keys are recognized, one of
	 * them for a file already archived, and any other reply is silent.
	 */
	private void archiveEMFMailboxFile(String strFileToArchive)
	{
		JSONObject objJSONRequest;
		JSONObject objJSONServerResponse;
		StringBuffer strbuffArchiveFile;
		String         strValue = "";

		try
		{
			// Build the JSON request.
			objJSONRequest = new JSONObject();
			objJSONRequest.put("action", "wsClientArchiveFile");
			objJSONRequest.put("directory", "outbound");
			objJSONRequest.put("filename", strFileToArchive);

			if(m_bDebugMode)
			{
				strbuffArchiveFile = new StringBuffer("\tALERT GA999: Debug mode is currently active.");
				strbuffArchiveFile.append(System.getProperty("line.separator"));
				strbuffArchiveFile.append("\tRequest: ");
				strbuffArchiveFile.append(objJSONRequest.toString());
				m_AppLogFile.writeErrorMessage(strbuffArchiveFile.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
			}

			HTTPResponse objHttpResponse = m_objHttpConnection.postJSONDataToServer("/InfoExchangeClient/", objJSONRequest);

			if(objHttpResponse != null)
			{
				if ((objHttpResponse.getStatusCode() >= 300) && (objHttpResponse.getStatusCode() < 400))
				{
					strbuffArchiveFile = new StringBuffer();
					strbuffArchiveFile.append("Received redirection status from EMF server: ");
					strbuffArchiveFile.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffArchiveFile.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else if (objHttpResponse.getStatusCode() >= 400)
				{
					strbuffArchiveFile = new StringBuffer();
					strbuffArchiveFile.append("Received error status from EMF server: ");
					strbuffArchiveFile.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffArchiveFile.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else
				{
					// Obtain the response data as a string.
					strValue = objHttpResponse.getText();
					strbuffArchiveFile = new StringBuffer();

					// Convert the serverResponse JSON string into a JSON object.
					Object obj = JSONValue.parse(strValue);
					objJSONServerResponse = null;

					if( obj != null)
					{
						if(obj.getClass().getSimpleName().equals("JSONObject"))
						{
							objJSONServerResponse = (JSONObject)obj;
						}
					}

					if(objJSONServerResponse == null)
					{
						objJSONServerResponse = new JSONObject();
						StringBuffer strbuffMalFormedMessage = new StringBuffer("\tERROR GE016: Invalid response received from the EMF:");
						strbuffMalFormedMessage.append(System.getProperty("line.separator"));
						strbuffMalFormedMessage.append("\tResponse: ");
						strbuffMalFormedMessage.append(strValue);
						m_AppLogFile.writeErrorMessage(strbuffMalFormedMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
					}
					else
					{
						if(m_bDebugMode)
						{
							StringBuffer strbuffDebugMessage = new StringBuffer("\tALERT GA999: Debug mode is currently active.");
							strbuffDebugMessage.append(System.getProperty("line.separator"));
							strbuffDebugMessage.append("\tResponse: ");
							strbuffDebugMessage.append(strValue);
							m_AppLogFile.writeErrorMessage(strbuffDebugMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
						}
					}

					// Test for a successful file archive response.
					if (objJSONServerResponse.containsKey("EMF FILE SUCCESSFULLY ARCHIVED"))
					{
						// The file archive process was successful...
						strbuffArchiveFile.append("EMF FILE SUCCESSFULLY ARCHIVED");
						strbuffArchiveFile.append(": ");
						strbuffArchiveFile.append(strFileToArchive);
						Utilities.directToStandardOut(strbuffArchiveFile.toString());
						m_AppLogFile.logMessage(strbuffArchiveFile.toString());
					}
					else if (objJSONServerResponse.containsKey("FAILED TO ARCHIVE EMF FILE"))
					{
						// The file archive process failed...
						strbuffArchiveFile.append("FAILED TO ARCHIVE EMF FILE");
						strbuffArchiveFile.append(": ");
						strbuffArchiveFile.append(strFileToArchive);
						Utilities.directToStandardOut(strbuffArchiveFile.toString());
						m_AppLogFile.logMessage(strbuffArchiveFile.toString());
					}
					else if (objJSONServerResponse.containsKey("EMF FILE ALREADY ARCHIVED"))
					{
						// The file archive process failed because the file was already archived...
						strbuffArchiveFile.append("EMF FILE ALREADY ARCHIVED");
						strbuffArchiveFile.append(": ");
						strbuffArchiveFile.append(strFileToArchive);
						Utilities.directToStandardOut(strbuffArchiveFile.toString());
						m_AppLogFile.logMessage(strbuffArchiveFile.toString());
					}
				}
			}
		}
		catch (IOException ioE)
		{
			StringBuffer strbuffTmp = new StringBuffer("archiveEMFMailboxFile.IOException: ");
			strbuffTmp.append(ioE.toString());
			System.out.println("\n" + strbuffTmp.toString());
		}
		catch(ComponentException cE)
		{
			StringBuffer strbuffTmp = new StringBuffer("archiveEMFMailboxFile.ComponentException: ");
			strbuffTmp.append("Error handling request: ");
			strbuffTmp.append(cE.getMessage());
			System.out.println("\n" + strbuffTmp.toString());
		}
		catch(ParseException pE)
		{
			StringBuffer strbuffTmp = new StringBuffer("archiveEMFMailboxFile.ParseException: ");
			strbuffTmp.append("Error parsing serverResponse: ");
			strbuffTmp.append(pE.getMessage());
			System.out.println("\n" + strbuffTmp.toString());
		}
	}

	/**
	 * Mirror of the archive request with the directory fixed to archive. Each outcome line is the
	 * result key, a colon and the filename, sent to the console and the log; an unrecognized reply
	 * prints nothing.
	 */
	private void restoreEMFArchiveFile(String strFileToRestore)
	{
		JSONObject objJSONRequest;
		JSONObject objJSONServerResponse;
		StringBuffer strbuffRestoreFile;
		String         strValue = "";

		try
		{
			// Build the JSON request.
			objJSONRequest = new JSONObject();
			objJSONRequest.put("action", "wsClientRestoreFile");
			objJSONRequest.put("directory", "archive");
			objJSONRequest.put("filename", strFileToRestore);

			if(m_bDebugMode)
			{
				strbuffRestoreFile = new StringBuffer("\tALERT GA999: Debug mode is currently active.");
				strbuffRestoreFile.append(System.getProperty("line.separator"));
				strbuffRestoreFile.append("\tRequest: ");
				strbuffRestoreFile.append(objJSONRequest.toString());
				m_AppLogFile.writeErrorMessage(strbuffRestoreFile.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
			}

			HTTPResponse objHttpResponse = m_objHttpConnection.postJSONDataToServer("/InfoExchangeClient/", objJSONRequest);

			if(objHttpResponse != null)
			{
				if ((objHttpResponse.getStatusCode() >= 300) && (objHttpResponse.getStatusCode() < 400))
				{
					strbuffRestoreFile = new StringBuffer();
					strbuffRestoreFile.append("Received redirection status from EMF server: ");
					strbuffRestoreFile.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffRestoreFile.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else if (objHttpResponse.getStatusCode() >= 400)
				{
					strbuffRestoreFile = new StringBuffer();
					strbuffRestoreFile.append("Received error status from EMF server: ");
					strbuffRestoreFile.append(objHttpResponse.getReasonLine());
					m_AppLogFile.writeErrorMessage(strbuffRestoreFile.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
				}
				else
				{
					// Obtain the response data as a string.
					strValue = objHttpResponse.getText();
					strbuffRestoreFile = new StringBuffer();

					// Convert the serverResponse JSON string into a JSON object.
					Object obj = JSONValue.parse(strValue);
					objJSONServerResponse = null;

					if( obj != null)
					{
						if(obj.getClass().getSimpleName().equals("JSONObject"))
						{
							objJSONServerResponse = (JSONObject)obj;
						}
					}

					if(objJSONServerResponse == null)
					{
						objJSONServerResponse = new JSONObject();
						StringBuffer strbuffMalFormedMessage = new StringBuffer("\tERROR GE016: Invalid response received from the EMF:");
						strbuffMalFormedMessage.append(System.getProperty("line.separator"));
						strbuffMalFormedMessage.append("\tResponse: ");
						strbuffMalFormedMessage.append(strValue);
						m_AppLogFile.writeErrorMessage(strbuffMalFormedMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
					}
					else
					{
						if(m_bDebugMode)
						{
							StringBuffer strbuffDebugMessage = new StringBuffer("\tALERT GA999: Debug mode is currently active.");
							strbuffDebugMessage.append(System.getProperty("line.separator"));
							strbuffDebugMessage.append("\tResponse: ");
							strbuffDebugMessage.append(strValue);
							m_AppLogFile.writeErrorMessage(strbuffDebugMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
						}
					}

					// Test for a successful file restore response.
					if (objJSONServerResponse.containsKey("EMF FILE SUCCESSFULLY RESTORED"))
					{
						// The file restore process was successful...
						strbuffRestoreFile.append("EMF FILE SUCCESSFULLY RESTORED");
						strbuffRestoreFile.append(": ");
						strbuffRestoreFile.append(strFileToRestore);
						Utilities.directToStandardOut(strbuffRestoreFile.toString());
						m_AppLogFile.logMessage(strbuffRestoreFile.toString());
					}
					else if (objJSONServerResponse.containsKey("FAILED TO RESTORE EMF FILE"))
					{
						// The file restore process failed...
						strbuffRestoreFile.append("FAILED TO RESTORE EMF FILE");
						strbuffRestoreFile.append(": ");
						strbuffRestoreFile.append(strFileToRestore);
						Utilities.directToStandardOut(strbuffRestoreFile.toString());
						m_AppLogFile.logMessage(strbuffRestoreFile.toString());
					}
					else if (objJSONServerResponse.containsKey("EMF FILE ALREADY RESTORED"))
					{
						// The file restore process failed because the file was already restored...
						strbuffRestoreFile.append("EMF FILE ALREADY RESTORED");
						strbuffRestoreFile.append(": ");
						strbuffRestoreFile.append(strFileToRestore);
						Utilities.directToStandardOut(strbuffRestoreFile.toString());
						m_AppLogFile.logMessage(strbuffRestoreFile.toString());
					}
				}
			}
		}
		catch (IOException ioE)
		{
			StringBuffer strbuffTmp = new StringBuffer("restoreEMFArchiveFile.IOException: ");
			strbuffTmp.append(ioE.toString());
			System.out.println("\n" + strbuffTmp.toString());
		}
		catch(ComponentException cE)
		{
			StringBuffer strbuffTmp = new StringBuffer("restoreEMFArchiveFile.ComponentException: ");
			strbuffTmp.append("Error handling request: ");
			strbuffTmp.append(cE.getMessage());
			System.out.println("\n" + strbuffTmp.toString());
		}
		catch(ParseException pE)
		{
			StringBuffer strbuffTmp = new StringBuffer("restoreEMFArchiveFile.ParseException: ");
			strbuffTmp.append("Error parsing serverResponse: ");
			strbuffTmp.append(pE.getMessage());
			System.out.println("\n" + strbuffTmp.toString());
		}
	}

	/**
	 * Sends each file in m_arLocalUploadFiles in array order, one request each, then reports that
	 * processing was initiated whatever the individual results, since postFileToEMFMailbox reports
	 * and absorbs its own failures. The field must be non-null; processUsersFiles calls this only
	 * after both checks passed.
	 */
	private void uploadFilesToEMFMailbox()
	{
		int nFileCount;
		File objTmpFile;
		StringBuffer strbuffUpload;

		nFileCount = m_arLocalUploadFiles.length;

		strbuffUpload = new StringBuffer();
		strbuffUpload.append("Attempting to send ");
		strbuffUpload.append(nFileCount);
		strbuffUpload.append(" file(s) to user's EMF mailbox...");
		strbuffUpload.append(System.getProperty("line.separator"));

		m_AppLogFile.writeBufferToLog(strbuffUpload);
		Utilities.directToStandardOut(strbuffUpload.toString());

		objTmpFile = null;

		for(int nIndx1 = 0; nIndx1 < nFileCount; nIndx1++)
		{
			objTmpFile = m_arLocalUploadFiles[nIndx1];
			postFileToEMFMailbox(objTmpFile);
		}

		StringBuffer strbuffMessage = new StringBuffer("PROCESSING OF UPLOADED FILE(S) INITIATED");
		StringBuffer strbuffMessage2 = new StringBuffer();
		strbuffMessage2.append(System.getProperty("line.separator"));
		strbuffMessage2.append(strbuffMessage.toString());
		strbuffMessage2.append(System.getProperty("line.separator"));
		// The log gets the bare line while the console copy is framed by line separators.
		m_AppLogFile.writeInformationalMessage(strbuffMessage.toString(), !m_bIncludeUsageMsg, !m_bUseLineSeparator);
		Utilities.directToStandardOut(strbuffMessage2.toString());
	}

	/**
	 * Fetches every name in the files array of the selection reply, one request each, from the
	 * archive for archive downloads and from outbound otherwise. A failure on one file is reported
	 * and the loop moves on. The count and limitL values only decide the closing GA011 alert.
	 */
	private void downloadEMFMailboxFiles(int nAction, JSONObject objJSONServerResponse)
	{
		JSONArray arFilesToGet = null;
		int nFileCntToGet = 0;
		long nFilesTransmitMax;
		String strFilename = "";
		StringBuffer strbuffMultiDownloadMessage;
		String strOutBndDirectory;
		long nFilenameCnt = 0L;

		// Here each files element must be a plain filename string.
		arFilesToGet = (JSONArray) objJSONServerResponse.get("files");
		nFilenameCnt = 0;

		if (objJSONServerResponse.containsKey("count"))
		{
			try
			{
				nFilenameCnt = Long.parseLong((String) objJSONServerResponse.get("count"));
			}
			catch (NumberFormatException nfe)
			{
				nFilenameCnt = 0;
			}
		}

		nFilesTransmitMax = nFilenameCnt;

		if (objJSONServerResponse.containsKey("limitL"))
		{
			try
			{
				nFilesTransmitMax = Long.parseLong((String) objJSONServerResponse.get("limitL"));
			}
			catch (NumberFormatException nfe)
			{
				nFilesTransmitMax = nFilenameCnt;
			}
		}

		// The loop uses the array size, not count; the two differ when the server lists fewer
		// names than it matched.
		nFileCntToGet = arFilesToGet.size();

		// The summary line appears only for two or more files; a single download goes straight to
		// its Pulling line.
		if(nFileCntToGet > 1)
		{
			strbuffMultiDownloadMessage = new StringBuffer();
			strbuffMultiDownloadMessage.append("Attempting to get ");
			strbuffMultiDownloadMessage.append(nFileCntToGet);

			if (nAction == GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_ARCHIVE)
			{
				strbuffMultiDownloadMessage.append(" file(s) from user's EMF archive...");
			}
			else
			{
				strbuffMultiDownloadMessage.append(" file(s) from user's EMF mailbox...");
			}

			strbuffMultiDownloadMessage.append(System.getProperty("line.separator"));

			m_AppLogFile.writeBufferToLog(strbuffMultiDownloadMessage);
			Utilities.directToStandardOut(strbuffMultiDownloadMessage.toString());
		}

		strFilename = "";
		strOutBndDirectory = "outbound";

		if(nAction == GlobalConstants.USER_ACTION_DOWNLOAD_FILES_FROM_ARCHIVE)
		{
			strOutBndDirectory = "archive";
		}

		for (int x = 0; x < nFileCntToGet; x++)
		{
			// The files to transfer will be in an ordinal order index.
			strFilename = (String) arFilesToGet.get(x);

			try
			{
				// getEMFMailboxFile rethrows its I/O and request failures, and this catch also
				// covers any other exception, so one bad file never stops the batch.
				getEMFMailboxFile(strOutBndDirectory, strFilename);
			}
			catch(Exception e)
			{
				strbuffMultiDownloadMessage = new StringBuffer();
				strbuffMultiDownloadMessage.append("There was an error downloading the above file. ");
				strbuffMultiDownloadMessage.append(System.getProperty("line.separator"));

				m_AppLogFile.writeBufferToLog(strbuffMultiDownloadMessage);
				Utilities.directToStandardOut(strbuffMultiDownloadMessage.toString());

				strbuffMultiDownloadMessage.append(" Filename: ");
				strbuffMultiDownloadMessage.append(strFilename);
				// The filename is appended only after the message was logged and printed, so only
				// this last record names the file.
				Log.write(4, strbuffMultiDownloadMessage.toString() + " Error: ", e);
			}
		}

		// Alert user to excessive file transfer request.
		if (nFilenameCnt > nFilesTransmitMax)
		{
			// This alert tells the user we are not transferring all
			// the files that were requested because it exceeds the
			// EMF's maximum allowed for file transmission by one request.
			strbuffMultiDownloadMessage = new StringBuffer();
			// Example: count "1200" with limitL "1000" logs that the action stopped after 1000 of
			// 1200 files. When limitL is missing or not a number it equals count and no alert
			// appears.
			strbuffMultiDownloadMessage.append("\tALERT GA011: File limit reached. Action stopped after ");
			strbuffMultiDownloadMessage.append(nFilesTransmitMax);
			strbuffMultiDownloadMessage.append(System.getProperty("line.separator"));
			strbuffMultiDownloadMessage.append("\tfiles. Total number of matching files was ");
			strbuffMultiDownloadMessage.append(nFilenameCnt);
			strbuffMultiDownloadMessage.append(". You may need");
			strbuffMultiDownloadMessage.append(System.getProperty("line.separator"));
			strbuffMultiDownloadMessage.append("\tto alter your filename pattern.");
			m_AppLogFile.writeErrorMessage(strbuffMultiDownloadMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
		}
	}

	/**
	 * Deletes each selected name, from the archive for archive deletes and from outbound
	 * otherwise, using the same count and limitL rules as the download loop. removeEMFMailboxFile
	 * absorbs its own failures, so every name is attempted.
	 */
	private void deleteEMFMailboxFiles(int nAction, JSONObject objJSONServerResponse)
	{
		JSONArray arFilesToDelete = null;
		int nFileCntToDelete = 0;
		long nFilesSubmitMax;
		String strFilename = "";
		StringBuffer strbuffMultiDeleteMessage;
		String strOutBndDirectory;
		long nFilenameCnt = 0L;

		arFilesToDelete = (JSONArray) objJSONServerResponse.get("files");
		nFilenameCnt = 0;

		if (objJSONServerResponse.containsKey("count"))
		{
			try
			{
				nFilenameCnt = Long.parseLong((String) objJSONServerResponse.get("count"));
			}
			catch (NumberFormatException nfe)
			{
				nFilenameCnt = 0;
			}
		}

		nFilesSubmitMax = nFilenameCnt;

		if (objJSONServerResponse.containsKey("limitL"))
		{
			try
			{
				nFilesSubmitMax = Long.parseLong((String) objJSONServerResponse.get("limitL"));
			}
			catch (NumberFormatException nfe)
			{
				nFilesSubmitMax = nFilenameCnt;
			}
		}

		nFileCntToDelete = arFilesToDelete.size();

		if(nFileCntToDelete > 1)
		{
			strbuffMultiDeleteMessage = new StringBuffer();
			strbuffMultiDeleteMessage.append("Attempting to delete ");
			strbuffMultiDeleteMessage.append(nFileCntToDelete);

			if(nAction == GlobalConstants.USER_ACTION_DELETE_FILES_FROM_ARCHIVE)
			{
				strbuffMultiDeleteMessage.append(" archive file(s)...");
			}
			else
			{
				strbuffMultiDeleteMessage.append(" mailbox file(s)...");
			}

			strbuffMultiDeleteMessage.append(System.getProperty("line.separator"));

			m_AppLogFile.writeBufferToLog(strbuffMultiDeleteMessage);
			Utilities.directToStandardOut(strbuffMultiDeleteMessage.toString());
		}

		strFilename = "";
		strOutBndDirectory = "outbound";

		if(nAction == GlobalConstants.USER_ACTION_DELETE_FILES_FROM_ARCHIVE)
		{
			strOutBndDirectory = "archive";
		}

		for (int x = 0; x < nFileCntToDelete; x++)
		{
			// The files to delete will be in an ordinal order index.
			strFilename = (String) arFilesToDelete.get(x);
			// Requests run one at a time in array order; a failure on one name leaves earlier
			// deletions in place.
			removeEMFMailboxFile(strOutBndDirectory, strFilename);
		}

		// Alert user to excessive file request.
		if (nFilenameCnt > nFilesSubmitMax)
		{
			// This alert tells the user we are not processing all
			// the files that were requested because it exceeds the
			// EMF's maximum allowed by one request.
			strbuffMultiDeleteMessage = new StringBuffer();
			strbuffMultiDeleteMessage.append("\tALERT GA011: File limit reached. Action stopped after ");
			strbuffMultiDeleteMessage.append(nFilesSubmitMax);
			strbuffMultiDeleteMessage.append(System.getProperty("line.separator"));
			strbuffMultiDeleteMessage.append("\tfiles. Total number of matching files was ");
			strbuffMultiDeleteMessage.append(nFilenameCnt);
			strbuffMultiDeleteMessage.append(". You may need");
			strbuffMultiDeleteMessage.append(System.getProperty("line.separator"));
			strbuffMultiDeleteMessage.append("\tto alter your filename pattern.");
			m_AppLogFile.writeErrorMessage(strbuffMultiDeleteMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
		}
	}

	/**
	 * Archives each selected mailbox name through archiveEMFMailboxFile, with no action parameter
	 * because the source directory is always outbound. The GA011 alert follows the same count and
	 * limitL rule as the other batch loops.
	 */
	private void archiveEMFMailboxFiles(JSONObject objJSONServerResponse)
	{
		JSONArray arFilesToArchive = null;
		int nFileCntToArchive = 0;
		long nFilesSubmitMax;
		String strFilename = "";
		StringBuffer strbuffMultiArchiveMessage;
		long nFilenameCnt = 0L;

		arFilesToArchive = (JSONArray) objJSONServerResponse.get("files");
		nFilenameCnt = 0;

		if (objJSONServerResponse.containsKey("count"))
		{
			try
			{
				nFilenameCnt = Long.parseLong((String) objJSONServerResponse.get("count"));
			}
			catch (NumberFormatException nfe)
			{
				nFilenameCnt = 0;
			}
		}

		nFilesSubmitMax = nFilenameCnt;

		if (objJSONServerResponse.containsKey("limitL"))
		{
			try
			{
				nFilesSubmitMax = Long.parseLong((String) objJSONServerResponse.get("limitL"));
			}
			catch (NumberFormatException nfe)
			{
				nFilesSubmitMax = nFilenameCnt;
			}
		}

		nFileCntToArchive = arFilesToArchive.size();

		if(nFileCntToArchive > 1)
		{
			strbuffMultiArchiveMessage = new StringBuffer();
			strbuffMultiArchiveMessage.append("Attempting to archive ");
			strbuffMultiArchiveMessage.append(nFileCntToArchive);
			strbuffMultiArchiveMessage.append(" mailbox file(s)...");
			strbuffMultiArchiveMessage.append(System.getProperty("line.separator"));

			m_AppLogFile.writeBufferToLog(strbuffMultiArchiveMessage);
			Utilities.directToStandardOut(strbuffMultiArchiveMessage.toString());
		}

		strFilename = "";

		for (int x = 0; x < nFileCntToArchive; x++)
		{
			// The files to archive will be in an ordinal order index.
			strFilename = (String) arFilesToArchive.get(x);
			archiveEMFMailboxFile(strFilename);
		}

		// Alert user to excessive file request.
		if (nFilenameCnt > nFilesSubmitMax)
		{
			// This alert tells the user we are not processing all
			// the files that were requested because it exceeds the
			// EMF's maximum allowed by one request.
			strbuffMultiArchiveMessage = new StringBuffer();
			strbuffMultiArchiveMessage.append("\tALERT GA011: File limit reached. Action stopped after ");
			strbuffMultiArchiveMessage.append(nFilesSubmitMax);
			strbuffMultiArchiveMessage.append(System.getProperty("line.separator"));
			strbuffMultiArchiveMessage.append("\tfiles. Total number of matching files was ");
			strbuffMultiArchiveMessage.append(nFilenameCnt);
			strbuffMultiArchiveMessage.append(". You may need");
			strbuffMultiArchiveMessage.append(System.getProperty("line.separator"));
			strbuffMultiArchiveMessage.append("\tto alter your filename pattern.");
			m_AppLogFile.writeErrorMessage(strbuffMultiArchiveMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
		}
	}

	/**
	 * Restores each selected archive name through restoreEMFArchiveFile in array order. count
	 * defaults to 0 and limitL to count, so the GA011 alert appears only when the server reports
	 * more matches than its limit.
	 */
	private void restoreEMFArchiveFiles(JSONObject objJSONServerResponse)
	{
		JSONArray arFilesToRestore = null;
		int nFileCntToRestore = 0;
		long nFilesSubmitMax;
		String strFilename = "";
		StringBuffer strbuffMultiRestoreMessage;
		long nFilenameCnt = 0L;

		arFilesToRestore = (JSONArray) objJSONServerResponse.get("files");
		nFilenameCnt = 0;

		if (objJSONServerResponse.containsKey("count"))
		{
			try
			{
				nFilenameCnt = Long.parseLong((String) objJSONServerResponse.get("count"));
			}
			catch (NumberFormatException nfe)
			{
				nFilenameCnt = 0;
			}
		}

		nFilesSubmitMax = nFilenameCnt;

		if (objJSONServerResponse.containsKey("limitL"))
		{
			try
			{
				nFilesSubmitMax = Long.parseLong((String) objJSONServerResponse.get("limitL"));
			}
			catch (NumberFormatException nfe)
			{
				nFilesSubmitMax = nFilenameCnt;
			}
		}

		nFileCntToRestore = arFilesToRestore.size();

		if(nFileCntToRestore > 1)
		{
			strbuffMultiRestoreMessage = new StringBuffer();
			strbuffMultiRestoreMessage.append("Attempting to restore ");
			strbuffMultiRestoreMessage.append(nFileCntToRestore);
			strbuffMultiRestoreMessage.append(" archive file(s)...");
			strbuffMultiRestoreMessage.append(System.getProperty("line.separator"));

			m_AppLogFile.writeBufferToLog(strbuffMultiRestoreMessage);
			Utilities.directToStandardOut(strbuffMultiRestoreMessage.toString());
		}

		strFilename = "";

		for (int x = 0; x < nFileCntToRestore; x++)
		{
			// The files to restore will be in an ordinal order index.
			strFilename = (String) arFilesToRestore.get(x);
			restoreEMFArchiveFile(strFilename);
		}

		// Alert user to excessive file request.
		if (nFilenameCnt > nFilesSubmitMax)
		{
			// This alert tells the user we are not processing all
			// the files that were requested because it exceeds the
			// EMF's maximum allowed by one request.
			strbuffMultiRestoreMessage = new StringBuffer();
			strbuffMultiRestoreMessage.append("\tALERT GA011: File limit reached. Action stopped after ");
			strbuffMultiRestoreMessage.append(nFilesSubmitMax);
			strbuffMultiRestoreMessage.append(System.getProperty("line.separator"));
			strbuffMultiRestoreMessage.append("\tfiles. Total number of matching files was ");
			strbuffMultiRestoreMessage.append(nFilenameCnt);
			strbuffMultiRestoreMessage.append(". You may need");
			strbuffMultiRestoreMessage.append(System.getProperty("line.separator"));
			strbuffMultiRestoreMessage.append("\tto alter your filename pattern.");
			m_AppLogFile.writeErrorMessage(strbuffMultiRestoreMessage.toString(), !m_bIncludeUsageMsg, m_bUseLineSeparator);
		}
	}
}
