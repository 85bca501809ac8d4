/*
 * Gathers the application's shared values in one class that declares no methods and keeps no
 * state. These are numeric return codes and limits, HTTP status and protocol ids, delimiter
 * characters, property and configuration key names, command-line switches, and the text lines of
 * the help, README, sample configuration and script output. Every field is public static final.
 * All but the two line-separator fields are compile-time constants, which javac copies into each
 * class that reads them, so changing a value means rebuilding those classes as well. Several
 * fields are built from others here, such as the '=' config keys and the help footer, so editing a
 * base field also changes the fields derived from it.
 */
package com.eltatro.clientaccess.constants;

/**********************************************************************
 * FILE(s)      : GlobalConstants.java
 *
 * DESCRIPTION  : This class contains commonly used constants within
 *                the application.
**********************************************************************/
public class GlobalConstants
{
   // Application product version and date informatin
   public static final String INFO_EXCHANGE_VERSION = "3.1.1";
   /**
    * This field and the version string above are read by HELP_FOOTER_APP_NAME_VERSION and
    * HELP_FOOTER_MODIFIED_DATE further down. Because all of them are compile-time constants, the
    * footer picks up an edit here on the next build without being touched itself.
    */
   public static final String INFO_EXCHANGE_VERSION_DATE = "December 2017";

   // Negative value return codes and initial value constants
   public static final int NOT_FOUND = -1;
   /**
    * The six fields from here through DEFAULT_LOGGING_LEVEL share NOT_FOUND's -1. That value
    * mirrors the library: InputStream.read returns -1 at end of stream and String.indexOf returns
    * -1 when nothing matches, so results can be compared with these fields directly. Because the
    * values are equal, no switch can use two of them as case labels; javac rejects the duplicate
    * label.
    */
   public static final int END_OF_STREAM = -1;
   public static final int FAILURE = -1;
   public static final int UNKNOWN = -1;
   /**
    * java.net.URL.getPort also returns -1 when a URL names no port, so a port read from such a URL
    * equals this value. The concrete defaults are WWW_HTTP_PORT_NUMBER (80) and
    * SOCKS_DEFAULT_PORT_NUMBER (1080).
    */
   public static final int DEFAULT_PORT = -1;
   public static final int DEFAULT_SOCKS_VERSION = -1;
   public static final int DEFAULT_LOGGING_LEVEL = -1;

   // Zero value return codes and initial value constants
   public static final int EMPTY = 0;
   /**
    * SUCCESS equals EMPTY, NO_LENGTH and BEGIN_OFFSET, and FAILURE above is -1, so a sign test
    * (below zero or not) separates the two return codes. The rule against duplicate switch case
    * labels applies to this group of zeros too.
    */
   public static final int SUCCESS = 0;
   public static final int NO_LENGTH = 0;
   public static final int BEGIN_OFFSET = 0;
   /**
    * 0 is the NUL code and the lowest value a char can hold. MINIMUM_ASCII_CHARACTER_VALUE below
    * starts the printable range at 32 instead.
    */
   public static final int INITIAL_ASCII_CHARACTER_VALUE = 0;
   /**
    * This field sits in the zero group but holds 1, the value an RFC 2965 cookie carries in the
    * attribute named by COOKIE_PARAMETER_VERSION.
    */
   public static final int VERSION_1_COOKIE_VALUE = 1;

   // Constants identifying the maximum numeric values (scaling)
   public static final int MAXIMUM_NUMBER_OF_REQUEST_RETRIES = 3;
   /**
    * This is a radix, not a size. Passed to Integer.parseInt or Integer.toString it reads or
    * writes octal, so the mode text "644" parses to 420 (6*64 + 4*8 + 4), and 493 prints back as
    * "755". A uuencode "begin" line carries its file mode in this octal form.
    */
   public static final int FILE_MODE_RADIX_VALUE = 8;
   /**
    * The two retry ceilings are separate fields: 3 at MAXIMUM_NUMBER_OF_REQUEST_RETRIES and 10
    * here. A loop whose counter starts at 0 runs ten times when tested with '<' against this
    * value, and eleven times with '<=', so the comparison chosen sets the real number of tries.
    */
   public static final int MAXIMUM_NUMBER_OF_SERVER_RETRIES = 10;
   /**
    * Twelve places hold sizes up to 999,999,999,999. The 293,601,280-byte upload cap needs only
    * nine digits, so any size the upload limit allows fits this width.
    */
   public static final int MAXIMUM_FILES_SIZE_FORMAT_PLACES_VALUE = 12;
   /**
    * This caps a chain of the 3xx responses listed below. Without such a limit, two locations that
    * redirect to each other would be followed forever.
    */
   public static final int MAXIMUM_LEVELS_OF_REDIRECTION = 15;
   /**
    * Together with MAXIMUM_ASCII_CHARACTER_VALUE (0x7F, 127), this brackets 96 codes, 32 through
    * 127 inclusive. 127 itself is DEL, a control code, so a test meant to accept only printable
    * characters must treat the upper bound as exclusive, which gives 32..126, or 95 codes.
    */
   public static final int MINIMUM_ASCII_CHARACTER_VALUE = 32; // (space)
   public static final int MAXIMUM_NUMBER_OF_FILES_VALUE = 40;
   /**
    * 45 bytes is the payload of one full uuencode line. It encodes to 60 characters (45 / 3 * 4)
    * after one leading length character. FILE_BEGIN_LINE_MARKER and FILE_END_LINE_MARKER match the
    * lines that open and close such a block.
    */
   public static final int MAXIMUM_NUMBER_OF_OCTETS_VALUE = 45;

   // Constant defining the default socket timeout
   public static final int DEFAULT_SOCKET_TIMEOUT_VALUE = 60;

   // Constant defining the base value of the 64 encoding scheme
   public static final int BASE_64_ENCRYPTION_VALUE = 64;

   // Well-known port number constant
   public static final int WWW_HTTP_PORT_NUMBER = 80;

   // Constant identifying the maximum ASCII character numeric value
   public static final int MAXIMUM_ASCII_CHARACTER_VALUE = 0x7F; // (DEL)

   // Constant identifying the default size
   public static final int DEFAULT_SIZE = 128;

   // Constant defining the base value of the 128 encoding scheme
   public static final int BASE_128_ENCRYPTION_VALUE = 128;

   // Constant defining the maximum size of character buffers
   public static final int MAXIMUM_CHARACTER_STRING_LENGTH = 256;


   // Redirection code return constants
   public static final int REDIRECTION_MOVED_PERMANENTLY = 301;
   /**
    * The 3xx codes run 301 to 307 with no gaps. 304 Not Modified carries no new location, and RFC
    * 2616 lists 306 as reserved and unused, so a plain range test 301..307 also catches those two.
    */
   public static final int REDIRECTION_FOUND = 302;
   public static final int REDIRECTION_SEE_OTHER = 303;
   public static final int REDIRECTION_NOT_MODIFIED = 304;
   /**
    * A 305 response names, in its Location header, a proxy to repeat the request through, not a
    * new address for the resource. It therefore cannot be followed the way 301, 302, 303 or 307
    * are.
    */
   public static final int REDIRECTION_USE_PROXY = 305;
   public static final int REDIRECTION_SWITCH_PROXY = 306;
   public static final int REDIRECTION_TEMPORARY = 307;

   // Response code return constants
   public static final int BAD_REQUEST_RESPONSE = 400;
   /**
    * 401 comes from the origin server and is answered with an Authorization header. 407 comes from
    * a proxy and is answered with Proxy-Authorization, so each needs its own credential header.
    */
   public static final int UNAUTHORIZED_RESPONSE = 401;
   public static final int PROXY_AUTHORIZATION_REQUIRED_RESPONSE = 407;
   public static final int SERVICE_SERVER_ERROR_RESPONSE = 500;
   /**
    * 500 is reported by the server that handled the request. 502 and 504 are reported by a gateway
    * or proxy about the server behind it, so these two point at the path between client and server
    * rather than at the service.
    */
   public static final int SERVICE_BAD_GATEWAY_RESPONSE = 502;
   public static final int SERVICE_GATEWAY_TIMEOUT_RESPONSE = 504;

   // Default SOCKS port number
   public static final int SOCKS_DEFAULT_PORT_NUMBER = 1080;

   // Maximum EMF filesize limit
   public static final int MAXIMUM_FILE_UPLOAD_SIZE = 280*1024*1024;

   // Constants defining the transfer buffer size standards (in bytes)
   public static final int BUFFER_SIZE_512_BYTES = 512;
   /**
    * These buffer sizes are 2^9, 2^10, 2^13 and 2^16 bytes. BUFFER_SIZE_100M and BUFFER_SIZE_280M
    * below are far larger.
    */
   public static final int BUFFER_SIZE_1K = 1024;
   public static final int BUFFER_SIZE_8K = 8192;
   public static final int BUFFER_SIZE_64K = 65536;
   /**
    * 100*1024*1024 is computed in int arithmetic as 104,857,600. The same form stays below
    * Integer.MAX_VALUE (2,147,483,647) only while the multiplier is at most 2047; at 2048 it wraps
    * silently to Integer.MIN_VALUE.
    */
   public static final int BUFFER_SIZE_100M = 100*1024*1024;
   /**
    * This aliases MAXIMUM_FILE_UPLOAD_SIZE, 280*1024*1024 = 293,601,280 bytes, so the two always
    * change together. A byte array of this length needs about 280 MiB of heap by itself.
    */
   public static final int BUFFER_SIZE_280M = MAXIMUM_FILE_UPLOAD_SIZE;

   // Integer constants identifying the type of HTTP protocol IETF standard
   public static final int HTTP = 0;
   /**
    * The ids 0 to 3 follow the same order as the scheme strings PLAIN_HTTP_PROTOCOL through
    * HTTP_NEXT_GENERATION_PROTOCOL. The same numbers also occur in the CD_ and USER_ACTION_
    * groups, so a bare int does not say which family it belongs to.
    */
   public static final int HTTPS = 1;
   public static final int SHTTP = 2;       // RFC-2660 compliant
   public static final int HTTP_NG = 3;

   // Integer constants identifying the type of HTTP protocol contained in a response message.
   public static final int HTTP_1_0 = 0x10000;  // RFC-1945 compliant
   /**
    * The version is packed with the major number above bit 16 and the minor number in the low 16
    * bits. For 0x10001, value >> 16 gives 1 and value & 0xFFFF gives 1, and numeric order matches
    * version order, so HTTP_1_1 > HTTP_1_0. These values sit far from the 0..3 protocol ids, so
    * the two families cannot be confused.
    */
   public static final int HTTP_1_1 = 0x10001;  // RFC-2616 compliant

   // Integer constants identifying communication types for data transfer of the response entity
   public static final int CD_RAW_READ_FROM_STREAM = 0;
   /**
    * The seven CD_ values run 0 to 6 with no gaps, so they can index a seven-element array. A new
    * mode added as 7 leaves the existing values unchanged.
    */
   public static final int CD_READ_HEADERS_TRAILERS = 1;
   public static final int CD_NO_BODY = 2;
   public static final int CD_CONNECTION_CLOSED = 3;
   public static final int CD_CONTENT_LENGTH_HEADER = 4;
   /**
    * An HTTP/1.1 chunked body ends with a chunk of size zero, which may be followed by trailer
    * headers. A Content-Length body ends after the stated byte count. A body delimited by the
    * connection closing ends when read returns -1 (END_OF_STREAM).
    */
   public static final int CD_CHUNKED_TRANSFER_ENCODING = 5;
   public static final int CD_MULTIPART_BYTE_RANGES = 6;

   // User menu numeric identifier constants
   public static final int USER_ACTION_UPLOAD_FILES_TO_MAILBOX = 0;
   /**
    * The seven actions are numbered 0 to 6 in the same order as the command switches further down:
    * -upld, -dnld, -del, -archive, -adnld, -adel, -restore. The list leaves out -xdnld and the
    * commands that move no files.
    */
   public static final int USER_ACTION_DOWNLOAD_FILES_FROM_MAILBOX = 1;
   public static final int USER_ACTION_DELETE_FILES_FROM_MAILBOX = 2;
   public static final int USER_ACTION_ARCHIVE_FILES_FROM_MAILBOX = 3;
   public static final int USER_ACTION_DOWNLOAD_FILES_FROM_ARCHIVE = 4;
   public static final int USER_ACTION_DELETE_FILES_FROM_ARCHIVE = 5;
   public static final int USER_ACTION_RESTORE_FILES_FROM_ARCHIVE = 6;


   // Useful character constants
   public static final char ASTERISK_CHAR = '*';
   /**
    * The int literal 13 can initialise a char because it is a constant that fits. It is the same
    * code as '\r' and, followed by END_OF_LINE_CHAR (10), forms the pair spelled out in
    * CARRAGE_RETURN_LINE_FEED_COMBINATION.
    */
   public static final char CARRAGE_RETURN_CHAR = 13;
   public static final char END_OF_LINE_CHAR = '\n'; // LF
   public static final char TAB_CHAR = '\t';
   public static final char DOUBLE_QUOTE_CHAR = '\"';
   public static final char NONBREAKING_HYPHEN_CHAR = '-';  // Ascii value #45
   public static final char COMMA_CHAR = ',';
   public static final char SEMI_COLON_CHAR = ';';
   public static final char FILE_EXTENSION_DOT_CHAR = '.';
   /**
    * This holds the same '.' as FILE_EXTENSION_DOT_CHAR but is a separate field, so editing one
    * leaves the other unchanged. The '=' pair and the ':' pair below follow the same pattern.
    */
   public static final char DOT_SEPARATOR_CHAR = '.';
   public static final char CONFIG_FILE_SEPARATOR_CHAR = '=';
   /**
    * In base64 the output length is always a multiple of 4. One input byte gives 2 characters plus
    * "==", two bytes give 3 characters plus "=", and three bytes need no padding.
    */
   public static final char ENCODING_PADDING_CHAR = '=';
   /**
    * Name and value pairs join as "a=1&b=2". URLEncoder has to turn any '&' or '=' inside a name
    * or value into %26 or %3D first, or the text splits in the wrong places.
    */
   public static final char URL_NAME_VALUE_PAIR_DELIMITER_CHAR = '&';
   public static final char SUBNET_SEPARATION_CHAR = '/';
   /**
    * The escape '\\' yields a single backslash character, the path separator on Windows, which is
    * unlike SLASH_CHAR.
    */
   public static final char DEV_SLASH_CHAR = '\\';
   public static final char SLASH_CHAR = '/';
   public static final char COMPONENT_SEPARATOR_CHAR = '|'; // AKA "pipe"
   /**
    * This is the same pipe as COMPONENT_SEPARATOR_CHAR. The pipe is alternation in Java regular
    * expressions, so String.split("|") splits between every character; splitting on it takes
    * Pattern.quote or the escaped form "\\|".
    */
   public static final char FILENAME_DELIMITER_CHAR = COMPONENT_SEPARATOR_CHAR;
   public static final char REFERENCE_CHAR = '#';
   public static final char USERNAME_PASSWORD_SEPARATOR_CHAR = ':';
   public static final char HEADER_VALUE_DELIMITER_CHAR = ':';
   /**
    * This is only the space character. A tab (TAB_CHAR) or other whitespace does not equal it.
    */
   public static final char WHITESPACE_CHAR = ' ';

   // Application related URLs
   public static final String INFO_EXCHANGE_LOGIN_URL = "https://mailbox.vendor.example";
   /**
    * In HTTP Basic and Digest authentication, the realm names a protection space in the server's
    * challenge. Realm values are compared case-sensitively.
    */
   public static final String INFO_EXCHANGE_AUTH_REALM = "InfoExchangeClient";
   public static final String OBSOLETE_URL_1 = "/mbox.legacy1.example";
   public static final String OBSOLETE_URL_2 = "/mbox.legacy2.example";
   public static final String OBSOLETE_URL_3 = "/mbox.legacy3.example";

   // Date formatting rules
   public static final String RFC_850_DATE_FORMAT = "EEEE, dd-MMM-yy HH:mm:ss 'GMT'";
   /**
    * These are SimpleDateFormat patterns. The quoted 'GMT' is printed as literal text and does not
    * set the zone, so the formatter needs setTimeZone to GMT, and an English locale so that day
    * and month names come out as HTTP expects. The RFC 850 pattern's two-digit "yy" is parsed into
    * a window of 80 years before and 20 years after the present.
    */
   public static final String RFC_1123_DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss 'GMT'";
   /**
    * 'd' prints a single-digit day without a leading zero. Unlike the two patterns above, this one
    * writes no zone, so the formatter's time zone alone decides which instant the text stands for.
    */
   public static final String ASCTIME_DATE_FORMAT = "EEE MMM d HH:mm:ss yyyy";


   // Common string constants
   public static final String NO = "NO";
   /**
    * String.equals is case-sensitive, so "yes" or "Yes" equals YES only under equalsIgnoreCase.
    */
   public static final String YES = "YES";
   public static final String NO_VALUE = "";
   public static final String PADDING_VALUE = " ";
   /**
    * FILLER is seven spaces, and PADDING_VALUE above is one.
    */
   public static final String FILLER = "       ";
   /**
    * The trailing space makes a startsWith test match a line such as "begin 644 name" but not a
    * line that merely starts with the letters "begin".
    */
   public static final String FILE_BEGIN_LINE_MARKER = "begin ";
   public static final String FILE_END_LINE_MARKER = "end";
   /**
    * In a multipart body, each part opens with "--" plus the boundary on its own line, and the
    * closing line is "--" plus the boundary plus "--".
    */
   public static final String CONTENT_TYPE_BOUNDRY_MARKER =  "--";
   /**
    * HTTP header lines and multipart delimiter lines end in CR LF. println uses line.separator,
    * which is only "\n" on Unix-like systems, so protocol text has to append this string
    * explicitly.
    */
   public static final String CARRAGE_RETURN_LINE_FEED_COMBINATION = "\r\n";
   public static final String URL_NAME_VALUE_PAIR_DELIMITER = "&";
   public static final String URL_ENCODING_DELIMITER = "=";
   /**
    * "80,443" splits on this delimiter into two entries. A comma needs no regex escaping in
    * String.split, unlike the pipe.
    */
   public static final String SERVER_PORT_LISTING_DELIMITER = ",";
   /**
    * The delimiter is two characters, semicolon then space. Splitting on it leaves "a=1;b=2",
    * written without the space, as a single piece.
    */
   public static final String COOKIE_PARMETER_DELIMITER = "; ";
   /**
    * Adding "" turns the char into a String while keeping a compile-time constant. Two chars
    * joined with '+' add numerically instead: '|' + '|' is the int 248, not "||".
    */
   public static final String FILENAME_DELIMITER = COMPONENT_SEPARATOR_CHAR + "";
   /**
    * The leading dot makes endsWith(".local") true for "host.local" but false for a bare "local".
    * Host names are case-insensitive, so a host needs lower-casing before the test.
    */
   public static final String LOCAL_DOMAIN_NAME = ".local";

   // Used to identify insignificant calues
   public static final String NO_FILENAME_PATTERN = "<no filename pattern>";
   public static final String NOT_DISPLAYED = "*** NOT DISPLAYED ***";

   // Regular expression matching filename metacharacter constants
   public static final String MATCH_ALL_FILENAMES_PATTERN = ASTERISK_CHAR + "";
   /**
    * The operands evaluate left to right: '*' + "." is already a String, so the last '*' is
    * appended as text, giving "*.*". These are glob-style patterns, not Java regular expressions;
    * Pattern.compile("*") throws PatternSyntaxException because of the dangling metacharacter,
    * which is why the help text uses ".*".
    */
   public static final String MATCH_ANY_FILENAME_PATTERN = ASTERISK_CHAR + "." + ASTERISK_CHAR;

   // Internally defined constants
   public static final String VERSION_1_COOKIE = "Version1Cookie";

   // General informational messages
   public static final String EMF_CLIENT_ACCESS_ESTABLISHED = "EMF CLIENT ACCESS ESTABLISHED";
   public static final String EMF_CLIENT_ACCESS_NOT_SUPPORTED = "UNSUPPORTED MAILBOX TYPE";
   public static final String EMF_CLIENT_ACCESS_FAILED = "FAILED TO ESTABLISH EMF CLIENT ACCESS";
   public static final String EMF_CLIENT_ACCESS_TERMINATED = "EMF CLIENT ACCESS TERMINATED";


   // File processing related messages
   public static final String INVALID_REGEX_PATTERN_SPECIFIED = "INVALID REGULAR EXPRESSION PATTERN SPECIFIED";
   public static final String EMF_FILE_SUCCESSFULLY_DELETED = "EMF FILE SUCCESSFULLY DELETED";
   public static final String FAILED_TO_DELETE_EMF_FILE = "FAILED TO DELETE EMF FILE";
   public static final String EMF_FILE_SUCCESSFULLY_ARCHIVED = "EMF FILE SUCCESSFULLY ARCHIVED";
   public static final String FAILED_TO_ARCHIVE_EMF_FILE = "FAILED TO ARCHIVE EMF FILE";
   public static final String EMF_FILE_ALREADY_ARCHIVED = "EMF FILE ALREADY ARCHIVED";
   public static final String EMF_FILE_SUCCESSFULLY_RESTORED = "EMF FILE SUCCESSFULLY RESTORED";
   public static final String FAILED_TO_RESTORE_EMF_FILE = "FAILED TO RESTORE EMF FILE";
   public static final String EMF_FILE_ALREADY_RESTORED = "EMF FILE ALREADY RESTORED";
   public static final String EMF_FILE_SUCCESSFULLY_UPLOADED = "FILE SUCCESSFULLY SENT";
   public static final String UPLOAD_FILENAME_INVALID = "FILENAME IS INVALID";
   public static final String DOWNLOAD_ONLY_MAILBOX = "MAILBOX DOES NOT ACCEPT UPLOADS";
   public static final String FAILED_TO_SEND_EMF_FILE = "FAILED TO SEND EMF FILE";
   public static final String EMF_UPLOAD_FILE_PROCESSING_INITIATED = "PROCESSING OF UPLOADED FILE(S) INITIATED";
   /**
    * The trailing space keeps this text separated from whatever is appended after it.
    */
   public static final String ATTRIBUTES_NOT_DISPLAYED = "<attributes not displayed; file limit exceeded> ";


   // Command-line arguments
   public static final String UPLOAD_COMMAND = "-upld";
   /**
    * String.equals is case-sensitive, so "-DNLD" matches none of these switches unless the
    * comparison ignores case. The help text treats -xdnld as a synonym for -dnld.
    */
   public static final String DOWNLOAD_COMMAND = "-dnld";
   public static final String EXTENDED_DOWNLOAD_COMMAND = "-xdnld";
   public static final String DELETE_COMMAND = "-del";
   public static final String ARCHIVE_COMMAND = "-archive";
   public static final String ARCHIVE_DOWNLOAD_COMMAND = "-adnld";
   public static final String ARCHIVE_DELETE_COMMAND = "-adel";
   public static final String RESTORE_COMMAND = "-restore";
   public static final String INIT_COMMAND = "-init";
   public static final String README_COMMAND = "-readme";
   public static final String HELP_COMMAND = "-help";
   public static final String VERSION_COMMAND = "-version";
   public static final String DEBUG_COMMAND = "-debug";

   // File related internally constant definitions
   public static final String MAILBOX_DIRECTORY = "outbound";
   /**
    * Both directory names are plain relative names with no separator, so a path is formed by
    * joining them to a parent.
    */
   public static final String ARCHIVE_DIRECTORY = "archive";
   /**
    * The set holds 65 characters: 26 lower-case letters, 26 upper-case letters, 10 digits, and
    * '.', '_' and '-'. A name such as ".profile" uses only listed characters, yet its first
    * character appears in INVALID_INITIAL_FILENAME_CHARACTERS, so both tests are needed to tell
    * valid names apart.
    */
   public static final String VALID_EMF_FILENAME_CHARACTERS =
      "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789._-";
   /**
    * Both characters here are also in the valid set above, so this field narrows only the first
    * position of a name.
    */
   public static final String INVALID_INITIAL_FILENAME_CHARACTERS = ".-";
   public static final String APP_LOG_FILE = "infoExchangeClient.log";
   public static final String APP_SUPPORT_LOG_FILE = "infoExchangeClientSupport.log";
   /**
    * This holds the same file name as APP_LOG_FILE, so on every platform both names point at one
    * file.
    */
   public static final String APP_LOG_FILE_WIN = "infoExchangeClient.log";
   public static final String APP_CONFIG_FILE = "infoExchange.prop";
   public static final String APP_README_FILE = "README";
   public static final String APP_UNIX_SCRIPT_FILE = "infoExchangeClient.sh";
   public static final String APP_WIN_SCRIPT_FILE = "infoExchangeClient.bat";


   // Used by the JDK 1.1 "HttpClient"
   public static final String HTTP_PROXY_SET = "proxySet";
   /**
    * http.proxyHost, http.proxyPort and http.nonProxyHosts are system property names that the
    * JDK's own HTTP handler reads. A value set after that handler has started connecting may not
    * be seen by connections already made.
    */
   public static final String JDK_1_1_HTTP_PROXY_HOST = "http.proxyHost";
   public static final String JDK_1_1_HTTP_PROXY_PORT = "http.proxyPort";
   public static final String JDK_1_1_HTTP_PROXY_USERNAME = "http.proxyUser";
   public static final String JDK_1_1_HTTP_PROXY_PASSWORD = "http.proxyPassword";
   /**
    * The JDK reads this property as host patterns separated by '|', each of which may use a '*'
    * wildcard, for example "*.local|localhost".
    */
   public static final String JDK_1_1_NON_PROXIED_HOSTS = "http.nonProxyHosts";

   // Used by the properties specified within the configuration file
   public static final String JDK_1_0_HTTP_PROXY_HOST = "proxyHost";
   /**
    * These are the same four settings as the http.* names above, minus the prefix. A value stored
    * under one name is not visible to code that reads the other.
    */
   public static final String JDK_1_0_HTTP_PROXY_PORT = "proxyPort";
   public static final String JDK_1_0_HTTP_PROXY_USERNAME = "proxyUser";
   public static final String JDK_1_0_HTTP_PROXY_PASSWORD = "proxyPassword";
   /**
    * JSSE reads javax.net.ssl.trustStore when the default SSL context is first created. Setting it
    * after the first HTTPS connection in the JVM has no effect on that context.
    */
   public static final String PROP_SSL_TRUST_STORE = "javax.net.ssl.trustStore";
   public static final String PROP_INFO_EXCHANGE_SUPPORT_LOG = "InfoExchangeClient.detailedLogfile";
   public static final String PROP_INFO_EXCHANGE_SUPPORT_LOG_LEVEL = "InfoExchangeClient.logMask";
   public static final String PROP_NON_PROXIED_HOSTS = "InfoExchangeClient.nonProxiedHosts";
   /**
    * The JDK's socket layer reads socksProxyHost, socksProxyPort and socksProxyVersion, not these
    * prefixed names. A value here therefore takes effect only through code that copies it across.
    * The JDK accepts versions 4 and 5.
    */
   public static final String PROP_JDK_SOCKS_HOST = "InfoExchangeClient.socksHost";
   public static final String PROP_JDK_SOCKS_PORT = "InfoExchangeClient.socksPort";
   public static final String PROP_JDK_SOCKS_VERSION = "InfoExchangeClient.socksVersion";
   public static final String PROP_APP_COMPONENTS = "InfoExchangeClient.Components";
   public static final String PROP_DISABLE_PIPELINING = "InfoExchangeClient.disablePipelining";
   public static final String PROP_DISABLE_SERVER_KEEP_ALIVES = "InfoExchangeClient.disableKeepAlives";
   public static final String PROP_FORCE_HTTP_1_0_REQUESTS = "InfoExchangeClient.forceHTTP_1.0";
   public static final String PROP_DEFER_RESPONSE_HANDLING = "InfoExchangeClient.deferStreamed";

   // Defines properties and values related to cookie management and processing
   public static final String PROP_PERSIST_COOKIES_TO_FILE = "InfoExchangeClient.cookies.save";
   public static final String PROP_COOKIE_JAR_NAME = "InfoExchangeClient.cookies.jar";
   /**
    * The leading dot hides the file from default listings on Unix-like systems. A relative name
    * like this one resolves against the process's working directory.
    */
   public static final String PROP_DEFAULT_PERSIST_COOKIE_FILENAME = ".InfoExchangeClient.cookies";
   public static final String PROP_COOKIES_HOSTS_ACCEPT = "InfoExchangeClient.cookies.hosts.accept";
   public static final String PROP_COOKIES_HOSTS_REJECT = "InfoExchangeClient.cookies.hosts.reject";

   // Standard internally defined java "system" property constants
   public static final String JAVA_PROP_OS_NAME = "os.name";
   /**
    * JAVA_JDK_1_1 is "1.1". A startsWith test on java.version is true for "1.1.8", and equally
    * true for any version text that begins "1.1", such as "1.10".
    */
   public static final String JAVA_PROP_JAVA_VERSION = "java.version";
   /**
    * The value is a list of package prefixes separated by '|'. For each prefix, java.net.URL looks
    * for a class named prefix.protocol.Handler to serve that URL scheme.
    */
   public static final String JAVA_PROP_PROTOCOL_HANDLER_PKGS = "java.protocol.handler.pkgs";

   // Application internal component definition constants
   public static final String COMPONENT_RETRY = "com.eltatro.clientaccess.components.Retry";
   /**
    * Class names held as strings are not checked by the compiler. Renaming or moving a class in
    * com.eltatro.clientaccess.components needs the matching string here changed too.
    */
   public static final String COMPONENT_COOKIE = "com.eltatro.clientaccess.components.CookieComponent";
   public static final String COMPONENT_REDIRECTION = "com.eltatro.clientaccess.components.Redirection";
   public static final String COMPONENT_AUTHORIZATION = "com.eltatro.clientaccess.components.Authorization";
   public static final String COMPONENT_DEFAULT = "com.eltatro.clientaccess.components.Default";
   public static final String COMPONENT_TRANSFER_ENCODING = "com.eltatro.clientaccess.components.TransferEncoding";
   public static final String COMPONENT_CONTENT_MD5 = "com.eltatro.clientaccess.components.ContentMD5";
   public static final String COMPONENT_CONTENT_ENCODING = "com.eltatro.clientaccess.components.ContentEncoding";

   // Top level domain (TLD) constants (IETF standard)
   public static final String TLD_DOT_COM = ".com";
   /**
    * Each TLD carries its leading dot, so "mail.example.com".endsWith(".com") is true while
    * "examplecom" is not. endsWith is case-sensitive and host names are not, so a host needs
    * lower-casing first.
    */
   public static final String TLD_DOT_EDU = ".edu";
   public static final String TLD_DOT_NET = ".net";
   public static final String TLD_DOT_ORG = ".org";
   public static final String TLD_DOT_GOV = ".gov";
   public static final String TLD_DOT_MIL = ".mil";
   public static final String TLD_DOT_INT = ".int";

   // Defines the known scheme's of the various HTTP-derived protocols
   public static final String PLAIN_HTTP_PROTOCOL = "http";
   /**
    * "http" is a prefix of both "https" and "http-ng", so a startsWith test cannot tell them
    * apart; the whole scheme has to be compared.
    */
   public static final String HTTP_ON_TOP_OF_SSL_PROTOCOL = "https";
   public static final String SECURE_HTTP_PROTOCOL = "shttp";
   public static final String HTTP_NEXT_GENERATION_PROTOCOL = "http-ng";

   // Defines a set of character encoding constants (IETF standard)
   public static final String CHAR_SET_ISO_8859_1 = "8859_1";
   /**
    * These are charset names passed to Java's String and reader or writer APIs. A name the runtime
    * does not recognise makes those calls throw UnsupportedEncodingException.
    */
   public static final String CHAR_SET_UNICODE_UTF8 = "UTF8";

   // Defines the directory display heading constants
   public static final String LOCAL_UPLOAD_DIR_CONTENTS_CAPTION = "Contents of the local upload directory:";
   public static final String EMF_MAILBOX_DIR_CONTENTS_CAPTION  = "Contents of your EMF mailbox directory:";
   public static final String EMF_ARCHIVE_DIR_CONTENTS_CAPTION  = "Contents of your EMF archive directory:";

   // Detectable operating systems the application deploys to
   public static final String OS_WINDOWS = "Windows";
   /**
    * The three Windows names share the prefix OS_WINDOWS, so a startsWith test against it covers
    * all of them.
    */
   public static final String WIN_2000   = "Windows 2000";
   public static final String WIN_NT     = "Windows NT";
   public static final String WIN_XP     = "Windows XP";

   /**
    * The result is "Windows NT, 2K or XP", text that names a group rather than a single os.name
    * value. OS_WIN_9X_ME below is built the same way from OS_WIN_95.
    */
   public static final String OS_WIN_NT_2K_XP = WIN_NT + ", 2K or XP";
   public static final String OS_WIN_16_BIT   = "16-bit Windows";
   public static final String OS_WIN_95       = "Windows 95";
   public static final String OS_WIN_9X_ME    = OS_WIN_95 + ", 98 or ME";
   public static final String MAC_OS  =  "Mac OS";
   /**
    * The two Mac spellings differ only by a space, so a contains test for one does not find the
    * other.
    */
   public static final String MAC_OS_2 =  "MacOS";
   public static final String OS_2    =  "OS/2";
   /**
    * The release number is part of the string, so an equality test matches that release alone.
    */
   public static final String OS_HP_UX =  "HP-UX 11.0";
   public static final String OS_OPEN_VMS =  "OpenVMS";
   /**
    * "VMS" is contained in "OpenVMS", so a contains or endsWith test for OS_VMS also matches
    * OpenVMS. Testing OS_OPEN_VMS first keeps the two apart.
    */
   public static final String OS_VMS =  "VMS";

   // Supported versions of the J2SE (JDK)
   public static final String JAVA_JDK_1_1 = "1.1";

   // Defines commonly used standard content-type values (IANA)
   public static final String PLAIN_TEXT_CONTENT_TYPE = "text/plain";
   public static final String GZIP_COMPRESSION_CONTENT_TYPE = "application/x-gzip-compressed";
   public static final String TAR_COMPRESSION_CONTENT_TYPE = "application/x-tar";
   public static final String EMF_COMPRESSION_CONTENT_TYPE = "application/x-compressed";
   public static final String PK_ZIP_COMPRESSION_CONTENT_TYPE = "application/x-zip-compressed";
   public static final String MACINTOSH_BINARY_CONTENT_TYPE = "application/x-macbinary";
   public static final String APPLICATION_DOWNLOAD_CONTENT_TYPE = "application/download";
   /**
    * A body of this type is the "a=1&b=2" form built from URL_NAME_VALUE_PAIR_DELIMITER and
    * URL_ENCODING_DELIMITER.
    */
   public static final String WWW_FORM_URL_ENCODED_CONTENT_TYPE =  "application/x-www-form-urlencoded";
   /**
    * This is the generic type for binary data whose kind is not otherwise stated.
    */
   public static final String APPLICATION_OCTET_CONTENT_TYPE = "application/octet-stream";

   // Standardized content-type header constants (IETF RFC 1867, RFC 2045, and RFC 2046)
   public static final String CONTENT_TYPE_BOUNDRY_PARAMETER = "boundary";
   public static final String CONTENT_TYPE_HEADER_NAME =  "Content-Type";
   public static final String CONTENT_DISPOSITION_HEADER_NAME =  "Content-Disposition";
   public static final String CONTENT_DISPOSITION_FORM_DATA_TYPE =  "form-data";
   /**
    * The value is "multipart/form-data; boundary=". The boundary token is appended directly after
    * the '=', and the same token, preceded by CONTENT_TYPE_BOUNDRY_MARKER, then opens each part in
    * the body.
    */
   public static final String CONTENT_DISPOSITION_MP_FORM_DATA_TYPE = "multipart/" +
                                                            CONTENT_DISPOSITION_FORM_DATA_TYPE +
                                                            "; " + CONTENT_TYPE_BOUNDRY_PARAMETER + "=";
   // Defines common Content-Disposition header constants (per IETF RFC 2183)
   public static final String CONTENT_DISPOSITION_NAME_PARAM = "name";
   public static final String CONTENT_DISPOSITION_FILENAME_PARAM = "filename";
   /**
    * The value is inline;filename=" and ends on an opening quote, with no space after the
    * semicolon. The file name and a closing DOUBLE_QUOTE_CHAR must follow, or the header value is
    * left unterminated.
    */
   public static final String CONTENT_DISPOSITION_FILE_NAME =  "inline;" + // The OTHER possible value "attachment" forces a download popup dialog box.
                                                            CONTENT_DISPOSITION_FILENAME_PARAM + "=\"";

   // Constant defining the content description message of a HTTP download response
   public static final String CONTENT_DISCRIPTION_HEADER_NAME  = "Content-Description";
   public static final String CONTENT_DISCRIPTION_HEADER_VALUE = "InfoExchange Download Response";

   // Cookie specification constant values (IETF RFC 2965)
   public static final String COOKIE_PARAMETER_VERSION = "version";
   /**
    * Cookie attribute names are matched case-insensitively, hence equalsIgnoreCase. Max-age is a
    * count of seconds, where 0 asks for the cookie to be discarded at once. "expires" comes from
    * the older Netscape cookie form and holds a date instead.
    */
   public static final String COOKIE_PARAMETER_MAXIMUM_AGE = "max-age";
   public static final String COOKIE_PARAMETER_DOMAIN = "domain";
   public static final String COOKIE_PARAMETER_PATH = "path";
   public static final String COOKIE_PARAMETER_COMMENT = "comment";
   public static final String COOKIE_PARAMETER_COMMENT_URL = "commenturl";
   /**
    * In RFC 2965 the port attribute holds a quoted, comma-separated list such as "80,8080". A bare
    * port attribute with no value means the request's own port.
    */
   public static final String COOKIE_PARAMETER_PORT_NUMBER = "port";
   public static final String COOKIE_PARAMETER_DISCARD_COOKIE = "discard";
   public static final String COOKIE_PARAMETER_SECURE_COOKIE = "secure";
   public static final String COOKIE_PARAMETER_EXPIRES_ATTRIBUTE = "expires";

   // Defines transaction specific servlet request parameter names for use
   // in processing IETF RFC1867 POST methods.
   public static final String SERVLET_PARAM_FILENAME_PATTERN = "filename.pattern";
   /**
    * This holds the same parameter name as SERVLET_PARAM_DELETE_FILENAME, so the target file
    * travels under one request parameter whichever action is requested.
    */
   public static final String SERVLET_PARAM_DOWNLOAD_FILENAME = "target.mailboxFile";
   public static final String SERVLET_PARAM_DELETE_FILENAME = "target.mailboxFile";

   // Transaction specific servlet request paramter names for EMF client login data
   public static final String SERVLET_PARAM_CLIENT_MAILBOX  = "client.mailbox";
   public static final String SERVLET_PARAM_CLIENT_ID       = "client.ID";
   public static final String SERVLET_PARAM_CLIENT_FILENAME = "client.filename";

   // Individual log message constants
   public static final String LOG_MSG_VALIDATING_CONFIG_FILE = "Validating integrity of configuration file...";
   public static final String LOG_MSG_APP_USAGE = "\tUsage: java -jar infoExchangeClient.jar [COMMAND]";
   /**
    * This message and the one below end in two spaces, so an exception message appended after them
    * reads as a separate sentence.
    */
   public static final String LOG_MSG_CONFIG_FILE_CREATION_EX = "IOException: Resulting from the \"init\" command attempting to create application configuration file.  ";
   public static final String LOG_MSG_README_FILE_CREATION_EX = "IOException: Resulting from the \"init\" command attempting to create the application's README file.  ";
   /**
    * The leading space separates the dots from the message in front of them.
    */
   public static final String LOG_MSG_FTR = " ...";
   public static final String LOG_FILE_ENTRY_SEPARATOR = "+-----------------------------------------------------------------------------+";
   /**
    * System.getProperty runs when the class initialises, so this field and HELP_EMPTY_LINE are not
    * compile-time constants. They are read from this class at run time rather than copied into
    * callers. The value is "\r\n" on Windows and "\n" on Unix-like systems.
    */
   public static final String LOG_FILE_EMPTY_LINE = System.getProperty("line.separator");

   // Content block specific message constants
   public static final String CUSTOMER_SUPPORT_GENERAL_INFO =
      "Contact Customer Support at 1 (800) 555-0100 using option #2.";

   /**
    * These lines read in order by their numeric suffix, but the suffixes impose no order
    * themselves; code that prints the block must name each field. A line inserted mid-block means
    * renumbering the ones after it.
    */
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_1 =
      "The first time using the application, do the following:";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_2 =
      "\t1  Change to the directory where the application's JAR file";
   /**
    * \" inside the literal prints an ordinary double quote around the JAR and command names.
    */
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_3 =
      "\t   (\"infoExchangeClient.jar\") resides and specify the \"-init\" command";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_4 =
      "\t   at the command line using the syntax:";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_5 =
      "\t      java -jar infoExchangeClient.jar -init";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_6 =
      "\t2  Complete the application's configuration file generated by the";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_7 =
      "\t   \"-init\" command (\"infoExchange.prop\"). Base your configuration on";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_8 =
      "\t   one of the below samples, depending on whether a proxy service is";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_9 =
      "\t   required to reach the Internet from this machine.";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_10 =
      "\t3  Review the README file that was generated by the \"-init\" command for";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_11 =
      "\t   more information about the application.";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_12 =
      "If you have updated the infoExchangeClient.jar in an existing environment:";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_13 =
      "\t1  Change to the directory where the application's JAR file";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_14 =
      "\t   (\"infoExchangeClient.jar\") resides and specify the \"-readme\"";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_15 =
      "\t   command at the command line using the syntax:";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_16 =
      "\t      java -jar infoExchangeClient.jar -readme";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_17 =
      "\t2  Review the README file that was generated by the \"-readme\" command";
   public static final String INITIAL_USE_GENERAL_CONTENT_LINE_18 =
      "\t   for updated information about the application.";



   public static final String INIERACTIVE_MODE_CONTENT_LINE_1 =
      "Change to the directory where the application's JAR file";
   public static final String INIERACTIVE_MODE_CONTENT_LINE_2 =
      "(\"infoExchangeClient.jar\") resides. On the command-line, specify:";
   /**
    * The Windows line runs the JAR by bare name, while the Unix line at
    * INIERACTIVE_MODE_CONTENT_LINE_5 prefixes "./", so each instruction matches its platform's
    * shell.
    */
   public static final String INIERACTIVE_MODE_CONTENT_LINE_3 =
      "   java -jar infoExchangeClient.jar [COMMAND] (Windows-based systems)";
   public static final String INIERACTIVE_MODE_CONTENT_LINE_4 =
      "OR";
   public static final String INIERACTIVE_MODE_CONTENT_LINE_5 =
      "   java -jar ./infoExchangeClient.jar [COMMAND] (Unix-derived systems)";
   public static final String INIERACTIVE_MODE_CONTENT_LINE_6 =
      "for each command to run. See below, for a listing of supported commands and";
   public static final String INIERACTIVE_MODE_CONTENT_LINE_7 =
      "their syntax.";
   public static final String INIERACTIVE_MODE_CONTENT_LINE_8 =
      "NOTE: The name of the application's JAR file can be renamed to reduce the";
   public static final String INIERACTIVE_MODE_CONTENT_LINE_9 =
      "number of characters to type.";

   /**
    * The scripted-mode text names APP_WIN_SCRIPT_FILE and APP_UNIX_SCRIPT_FILE literally. If those
    * file names change, these lines have to be edited too.
    */
   public static final String SCRIPTED_MODE_CONTENT_LINE_1 =
      "For Windows-based systems, use the \"infoExchangeClient.bat\" script file to";
   public static final String SCRIPTED_MODE_CONTENT_LINE_2 =
      "contain the scripted command(s). For every desired command, make an entry";
   public static final String SCRIPTED_MODE_CONTENT_LINE_3 =
      "within the \".bat\" file:";
   public static final String SCRIPTED_MODE_CONTENT_LINE_4 =
      "   java -jar infoExchangeClient.jar [COMMAND]";
   public static final String SCRIPTED_MODE_CONTENT_LINE_5 =
      "For Unix-derived systems, use the \"infoExchangeClient.sh\" script file to";
   public static final String SCRIPTED_MODE_CONTENT_LINE_6 =
      "contain the scripted command(s). For every desired command, make an entry";
   public static final String SCRIPTED_MODE_CONTENT_LINE_7 =
      "within the \".sh\" file:";
   public static final String SCRIPTED_MODE_CONTENT_LINE_8 =
      "   java -jar ./infoExchangeClient.jar [COMMAND]";
   public static final String SCRIPTED_MODE_CONTENT_LINE_9 =
      "This allows you to control the processing flow (i.e., download mailbox files";
   public static final String SCRIPTED_MODE_CONTENT_LINE_10 =
      "and then upload files to the mailbox OR upload files to the mailbox and then";
   public static final String SCRIPTED_MODE_CONTENT_LINE_11 =
      "download mailbox files). Run this script file to experience the application's";
   public static final String SCRIPTED_MODE_CONTENT_LINE_12 =
      "functionality.";

   public static final String REG_EXP_GENERAL_CONTENT_BLOCK_LINE_1 =
      "This application supports the use of standard regular expressions to identify";
   public static final String REG_EXP_GENERAL_CONTENT_BLOCK_LINE_2 =
      "files, as a parameter value to the upload, download, delete, and archive";
   public static final String REG_EXP_GENERAL_CONTENT_BLOCK_LINE_3 =
      "commands. General examples of regular expression use are provided below. More";
   public static final String REG_EXP_GENERAL_CONTENT_BLOCK_LINE_4 =
      "functionality is available than is described here.";

   /**
    * String.matches needs the whole name to fit the pattern, and ".*" fits any name, including one
    * with no characters.
    */
   public static final String REG_EXP_MATCH_ANY_ALL_BLOCK =
      "To match any/all files, use a regular expression of: \".*\"";
   public static final String REG_EXP_MATCH_ANY_ALL_BLOCK_CONTENT_1 =
      "\tExamples:";
   public static final String REG_EXP_MATCH_ANY_ALL_BLOCK_CONTENT_2 =
      "\t-upld \".*\"    - uploads ALL files within the local upload directory.";
   public static final String REG_EXP_MATCH_ANY_ALL_BLOCK_CONTENT_3 =
      "\t-dnld \".*\"    - downloads ALL EMF mailbox files.";
   public static final String REG_EXP_MATCH_ANY_ALL_BLOCK_CONTENT_4 =
      "\t-del \".*\"     - deletes ALL EMF mailbox files.";
   public static final String REG_EXP_MATCH_ANY_ALL_BLOCK_CONTENT_5 =
      "\t-archive \".*\" - archives ALL EMF mailbox files.";

   public static final String REG_EXP_MATCH_ANY_CHARACTER_BLOCK =
      "To match any filename character, use the period metacharacter ('.') for each";
   public static final String REG_EXP_MATCH_ANY_CHARACTER_CONTENT_1 =
      "character.";
   public static final String REG_EXP_MATCH_ANY_CHARACTER_CONTENT_2 =
      "\tExamples:";
   /**
    * Under String.matches, "ab09x.txt" fits: 'a' and 'b' satisfy the two dots, then '0' and '9',
    * and ".*" takes the rest. "a09x" fails because its third character is '9', not '0'.
    */
   public static final String REG_EXP_MATCH_ANY_CHARACTER_CONTENT_3 =
      "\t-upld \"..09.*\"  - uploads ANY/ALL local file(s) where the first two";
   public static final String REG_EXP_MATCH_ANY_CHARACTER_CONTENT_4 =
      "\t                  characters can be anything, the third character MUST";
   public static final String REG_EXP_MATCH_ANY_CHARACTER_CONTENT_5 =
      "\t                  be \"0\", the fourth character MUST be \"9\", and the";
   public static final String REG_EXP_MATCH_ANY_CHARACTER_CONTENT_6 =
      "\t                  remaining character(s) can be anything.";

   // Defines constants used in constructing the contents of the application
   // configuration file
   public static final String CONFIG_PROXY_USED_LABEL = "proxy.used";
   /**
    * These are the bare keys of the properties file. The APP_CONFIG_ fields below add the '=' that
    * joins a key to its value.
    */
   public static final String CONFIG_PROXY_HOST = "proxy.host";
   public static final String CONFIG_PROXY_PORT = "proxy.port";
   public static final String CONFIG_PROXY_USERNAME = "proxy.username";
   public static final String CONFIG_PROXY_PASSWORD = "proxy.password";
   public static final String CONFIG_EMF_CLIENT_ID = "emf.clientID";
   public static final String CONFIG_EMF_CLIENT_PASSWORD = "emf.clientPassword";
   public static final String CONFIG_LOCAL_UPLOAD_DIRECTORY = "local.uploadDir";
   public static final String CONFIG_LOCAL_DOWNLOAD_DIRECTORY = "local.downloadDir";
   public static final String CONFIG_EMF_LOGIN_URL = "emf.loginURL";

   // Defines constants used within processing related to validating the proxy
   // settings in the configuration file
   public static final String APP_CONFIG_PROXY_USED = CONFIG_PROXY_USED_LABEL + CONFIG_FILE_SEPARATOR_CHAR;
   /**
    * Including the '=' means a line starts with "proxy.host=" only for this exact key, not for a
    * longer key such as "proxy.hostname". The string is 11 characters long, so on a matching line
    * the value begins at index 11.
    */
   public static final String APP_CONFIG_PROXY_HOST = CONFIG_PROXY_HOST + CONFIG_FILE_SEPARATOR_CHAR;
   public static final String APP_CONFIG_PROXY_PORT = CONFIG_PROXY_PORT + CONFIG_FILE_SEPARATOR_CHAR;
   public static final String APP_CONFIG_PROXY_USERNAME = CONFIG_PROXY_USERNAME + CONFIG_FILE_SEPARATOR_CHAR;
   public static final String APP_CONFIG_PROXY_PASSWORD = CONFIG_PROXY_PASSWORD + CONFIG_FILE_SEPARATOR_CHAR;
   public static final String APP_CONFIG_EMF_CLIENT_ID = CONFIG_EMF_CLIENT_ID + CONFIG_FILE_SEPARATOR_CHAR;
   public static final String APP_CONFIG_EMF_CLIENT_PASSWORD = CONFIG_EMF_CLIENT_PASSWORD + CONFIG_FILE_SEPARATOR_CHAR;
   public static final String APP_CONFIG_LOCAL_UPLOAD_DIRECTORY = CONFIG_LOCAL_UPLOAD_DIRECTORY + CONFIG_FILE_SEPARATOR_CHAR;
   public static final String APP_CONFIG_LOCAL_DOWNLOAD_DIRECTORY = CONFIG_LOCAL_DOWNLOAD_DIRECTORY + CONFIG_FILE_SEPARATOR_CHAR;
   public static final String APP_CONFIG_EMF_LOGIN_URL = CONFIG_EMF_LOGIN_URL + CONFIG_FILE_SEPARATOR_CHAR;

   // Defines example config file "proxy.yes" contents (Proxy-enabled)
   public static final String EX_CONFIG_PROXY_USED_YES_LABEL = TAB_CHAR + CONFIG_PROXY_USED_LABEL +
                                                           CONFIG_FILE_SEPARATOR_CHAR + YES;
   /**
    * TAB_CHAR + CONFIG_PROXY_HOST concatenates because the second operand is a String. If both
    * leading operands were chars, such as TAB_CHAR + CONFIG_FILE_SEPARATOR_CHAR, the result would
    * be the int 70 (9 + 61).
    */
   public static final String EX_CONFIG_PROXY_HOST = TAB_CHAR + CONFIG_PROXY_HOST +
                                                     CONFIG_FILE_SEPARATOR_CHAR + "my.inetproxy.net";
   public static final String EX_CONFIG_PROXY_PORT = TAB_CHAR + CONFIG_PROXY_PORT +
                                                     CONFIG_FILE_SEPARATOR_CHAR + "8080";
   public static final String EX_CONFIG_PROXY_USERNAME = TAB_CHAR + CONFIG_PROXY_USERNAME +
                                                     CONFIG_FILE_SEPARATOR_CHAR + "myProxyUsername";
   public static final String EX_CONFIG_PROXY_PASSWORD = TAB_CHAR + CONFIG_PROXY_PASSWORD +
                                                     CONFIG_FILE_SEPARATOR_CHAR + "myProxyPassword";

   // Defines example config file "proxy.no" contents (Not proxy-enabled).
   public static final String EX_CONFIG_PROXY_USED_NO_LABEL = TAB_CHAR + CONFIG_PROXY_USED_LABEL +
                                                          CONFIG_FILE_SEPARATOR_CHAR + NO;
   /**
    * Each of these sample lines shows its key followed by '=' and nothing after it, matching the
    * no-proxy case the footer below describes.
    */
   public static final String EX_CONFIG_PROXY_HOST_BLANK =  TAB_CHAR + CONFIG_PROXY_HOST +
                                                     CONFIG_FILE_SEPARATOR_CHAR;
   public static final String EX_CONFIG_PROXY_PORT_BLANK =  TAB_CHAR + CONFIG_PROXY_PORT +
                                                     CONFIG_FILE_SEPARATOR_CHAR;
   public static final String EX_CONFIG_PROXY_USERNAME_BLANK =  TAB_CHAR + CONFIG_PROXY_USERNAME +
                                                     CONFIG_FILE_SEPARATOR_CHAR;
   public static final String EX_CONFIG_PROXY_PASSWORD_BLANK =  TAB_CHAR + CONFIG_PROXY_PASSWORD +
                                                     CONFIG_FILE_SEPARATOR_CHAR;

   // Common content for the config file
   public static final String EX_CONFIG_EMF_CLIENT_ID = TAB_CHAR + CONFIG_EMF_CLIENT_ID +
                                                                CONFIG_FILE_SEPARATOR_CHAR + "X1234567";
   public static final String EX_CONFIG_EMF_CLIENT_PASSWORD = TAB_CHAR + CONFIG_EMF_CLIENT_PASSWORD +
                                                                CONFIG_FILE_SEPARATOR_CHAR + "4U2Guess";
   /**
    * The sample directories are Unix-style absolute paths; on Windows the same keys would take
    * drive-letter paths.
    */
   public static final String EX_CONFIG_LOCAL_UPLOAD_DIRECTORY = TAB_CHAR + CONFIG_LOCAL_UPLOAD_DIRECTORY +
                                                                CONFIG_FILE_SEPARATOR_CHAR + "/opt/daily/outbound";
   public static final String EX_CONFIG_LOCAL_DOWNLOAD_DIRECTORY = TAB_CHAR + CONFIG_LOCAL_DOWNLOAD_DIRECTORY +
                                                                CONFIG_FILE_SEPARATOR_CHAR + "/opt/daily/inbound";
   // Descriptive headers and bodies of the config file
   public static final String EX_CONFIG_PROXY_USED_HEADER =  "Example of an application configuration file using the proxy settings:";
   public static final String EX_CONFIG_PROXY_NOT_USED_HEADER =  "Example of an application configuration file NOT using the proxy settings:";
   /**
    * The three footer lines form a single sentence split across fields, so wording changes must
    * keep them in this order.
    */
   public static final String EX_CONFIG_PROXY_USED_FOOTER =  "If the value associated with the \"proxy.used\" property is \"YES\", ALL \"proxy\"";
   public static final String EX_CONFIG_PROXY_USED_FOOTER_2 =  "property values will be used, otherwise, the \"proxy\" property values will be";
   public static final String EX_CONFIG_PROXY_USED_FOOTER_3 =  "ignored.";

   // UNIX/Solaris specific script contents
   public static final String APP_UNIX_TEMPLATE_SCRIPT_LINE_1 = "#!/bin/sh";
   /**
    * In sh, the trailing ';' ends the command, so CLASSPATH is set to the JAR path alone, and the
    * next line exports it.
    */
   public static final String APP_UNIX_TEMPLATE_SCRIPT_LINE_2 = "CLASSPATH=./infoExchangeClient.jar;";
   public static final String APP_UNIX_TEMPLATE_SCRIPT_LINE_3 = "export CLASSPATH;";
   public static final String APP_UNIX_TEMPLATE_SCRIPT_LINE_4 = "java -jar infoExchangeClient.jar -dnld";

   // Windows specific script contents
   public static final String APP_WIN_TEMPLATE_SCRIPT_LINE_1 = "@SET CLASSPATH=.\\infoExchangeClient.jar";
   /**
    * The leading '@' on the first script line hides that line itself, since ECHO OFF takes effect
    * only from this line onward. The "\\" in the first line's literal is a single backslash in the
    * written script.
    */
   public static final String APP_WIN_TEMPLATE_SCRIPT_LINE_2 = "@ECHO OFF";
   public static final String APP_WIN_TEMPLATE_SCRIPT_LINE_3 = "java -jar infoExchangeClient.jar -dnld";

   // Man-like documentation constants
   public static final String HELP_NAME_BLOCK =  "NAME";
   /**
    * Heading lines start at the margin, titles within a block are indented eight spaces, and
    * descriptions sixteen, which gives the man-page layout.
    */
   public static final String HELP_NAME_BLOCK_CONTENT =  "        infoExchangeClient";

   public static final String HELP_DESCRIPTION_BLOCK =   "DESCRIPTION";
   public static final String HELP_DESCRIPTION_BLOCK_CONTENT_01 =  "        Client service that provides a means of transferring files to and from";
   public static final String HELP_DESCRIPTION_BLOCK_CONTENT_02 =  "        Example Health's Electronic Mailbox Facility (EMF) via HTTPS.";

   public static final String HELP_SYNOPSIS_BLOCK =  "SYNOPSIS";
   public static final String HELP_SYNOPSIS_BLOCK_CONTENT =  "        java -jar infoExchangeClient.jar [COMMAND]";

   public static final String HELP_COMMANDS_BLOCK =  "COMMANDS";
   /**
    * Each switch appears up to three times: alone, with "filename" and with "pattern". The
    * numbered suffixes run 01 to 77 through the whole command list, so adding a line means
    * renumbering everything after it.
    */
   public static final String HELP_COMMANDS_BLOCK_CONTENT_01 =  "        -upld";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_02 =  "                displays the contents of the local upload directory specified";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_03 =  "                in the application's configuration file.";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_04 =  "        -upld \"filename\"";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_05 =  "                uploads (sends) the specified file from the local upload";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_06 =  "                directory specified in the application's configuration file to";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_07 =  "                the user's EMF mailbox.";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_08 =  "        -upld \"pattern\"";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_09 =  "                uploads (sends) ALL files matching the pattern from the local";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_10 =  "                upload directory specified in the application's configuration";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_11 =  "                file to the user's EMF mailbox.";

   public static final String HELP_COMMANDS_BLOCK_CONTENT_12 =  "        -dnld";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_13 =  "                displays the current contents of the user's EMF mailbox.";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_14 =  "        -dnld \"filename\"";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_15 =  "                downloads (gets) the specified file from the user's EMF mailbox";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_16 =  "                to the local download directory specified in the application's";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_17 =  "                configuration file. Files are automatically moved to the user's";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_18 =  "                EMF archive after successful download.";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_19 =  "        -dnld \"pattern\"";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_20 =  "                downloads (gets) ALL files matching the pattern from the user's";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_21 =  "                EMF mailbox to the local download directory specified in the";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_22 =  "                application's configuration file. Files are automatically moved";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_23 =  "                to the user's EMF archive after successful download.";

   public static final String HELP_COMMANDS_BLOCK_CONTENT_24 =  "        -xdnld";
   /**
    * -xdnld gets a single help entry pointing at -dnld, and its switch string is
    * EXTENDED_DOWNLOAD_COMMAND.
    */
   public static final String HELP_COMMANDS_BLOCK_CONTENT_25 =  "                is a synonym for -dnld (deprecated).";

   public static final String HELP_COMMANDS_BLOCK_CONTENT_26 =  "        -del";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_27 =  "                displays the current contents of the user's EMF mailbox.";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_28 =  "        -del \"filename\"";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_29 =  "                deletes (removes) the specified file from the user's EMF";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_30 =  "                mailbox.";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_31 =  "        -del \"pattern\"";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_32 =  "                deletes (removes) ALL files matching the pattern from the";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_33 =  "                user's EMF mailbox.";

   public static final String HELP_COMMANDS_BLOCK_CONTENT_34 =  "        -archive";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_35 =  "                displays the current contents of the user's EMF mailbox.";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_36 =  "        -archive \"filename\"";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_37 =  "                archives (moves) the specified file from the user's EMF mailbox";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_38 =  "                to the user's EMF archive.";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_39 =  "        -archive \"pattern\"";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_40 =  "                archives (moves) ALL files matching the pattern from the user's";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_41 =  "                EMF mailbox to the user's EMF archive.";

   public static final String HELP_COMMANDS_BLOCK_CONTENT_42 =  "        -adnld";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_43 =  "                displays the current contents of the user's EMF archive.";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_44 =  "        -adnld \"filename\"";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_45 =  "                downloads (gets) the specified file from the user's EMF archive";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_46 =  "                to the local download directory specified in the application's";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_47 =  "                configuration file.";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_48 =  "        -adnld \"pattern\"";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_49 =  "                downloads (gets) ALL files matching the pattern from the user's";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_50 =  "                EMF archive to the local download directory specified in the";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_51 =  "                application's configuration file.";

   public static final String HELP_COMMANDS_BLOCK_CONTENT_52 =  "        -adel";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_53 =  "                displays the current contents of the user's EMF archive.";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_54 =  "        -adel \"filename\"";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_55 =  "                deletes (removes) the specified file from the user's EMF";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_56 =  "                archive.";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_57 =  "        -adel \"pattern\"";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_58 =  "                deletes (removes) ALL files matching the pattern from the";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_59 =  "                user's EMF archive.";

   public static final String HELP_COMMANDS_BLOCK_CONTENT_60 =  "        -restore";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_61 =  "                displays the current contents of the user's EMF archive.";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_62 =  "        -restore \"filename\"";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_63 =  "                restores (moves) the specified file from the user's EMF archive";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_64 =  "                to the user's EMF mailbox.";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_65 =  "        -restore \"pattern\"";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_66 =  "                restores (moves) ALL files matching the pattern from the user's";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_67 =  "                EMF archive to the user's EMF mailbox.";

   /**
    * The help text describes -init as rewriting README while leaving an existing configuration or
    * script file in place; -readme below covers only the README.
    */
   public static final String HELP_COMMANDS_BLOCK_CONTENT_68 =  "        -init";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_69 =  "                regenerates the application's README file, creates an \"empty\"";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_70 =  "                application configuration file (unless one exists), and creates";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_71 =  "                a sample script file (unless one exists).";

   public static final String HELP_COMMANDS_BLOCK_CONTENT_72 =  "        -readme";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_73 =  "                regenerates the application's README file.";

   public static final String HELP_COMMANDS_BLOCK_CONTENT_74 =  "        -version";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_75 =  "                displays the application's version.";

   public static final String HELP_COMMANDS_BLOCK_CONTENT_76 =  "        -help";
   public static final String HELP_COMMANDS_BLOCK_CONTENT_77 =  "                displays this information.";

   public static final String HELP_REPORTING_BUGS_BLOCK =  "REPORTING BUGS";
   public static final String HELP_REPORTING_BUGS_BLOCK_CONTENT =  "        Report bugs to Customer Support at 1 (800) 555-0100 using option #2.";

   public static final String HELP_COPYRIGHT_BLOCK =  "COPYRIGHT";
   public static final String HELP_COPYRIGHT_BLOCK_CONTENT_01 =  "        Copyright 2004-2017 Example Health. All rights reserved.";
   public static final String HELP_COPYRIGHT_BLOCK_CONTENT_02 =  "        This is free software.  There is NO warranty; not even for ";
   public static final String HELP_COPYRIGHT_BLOCK_CONTENT_03 =  "        MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.";

   // Defines man-like footer constants
   public static final String HELP_FOOTER_APP_NAME_VERSION =  "infoExchangeClient " + INFO_EXCHANGE_VERSION;
   /**
    * This reuses INFO_EXCHANGE_VERSION_DATE, just as the line above appends INFO_EXCHANGE_VERSION
    * after the application name and a space.
    */
   public static final String HELP_FOOTER_MODIFIED_DATE =  INFO_EXCHANGE_VERSION_DATE;

   // Defines the generic empty line constant
   public static final String HELP_EMPTY_LINE =  System.getProperty("line.separator");

   // Defines application README usage file generation constants
   public static final String APP_INITIAL_USAGE_LINE = "Initial Application Use";
   /**
    * These are the README's section headings, shown in the same order as the INITIAL_USE,
    * INIERACTIVE_MODE, SCRIPTED_MODE and REG_EXP line groups above.
    */
   public static final String APP_INTERACTIVE_USAGE_LINE = "Interactive (Command-Line) Use";
   public static final String APP_SCRIPTED_USAGE_LINE = "Scripted Use";
   public static final String APP_CONFIG_FILE_USAGE_LINE = "Application Configuration File Usage";
   public static final String APP_CMD_USAGE_LINE = "Application Supported Command Set and Usage";
   public static final String APP_REG_EXPRESSION_USAGE_LINE = "Application Regular Expression Usage";
   /**
    * The underline is 43 '=' characters, exactly the length of "Application Supported Command Set
    * and Usage" (38 letters plus 5 spaces), the longest heading. A longer heading needs this
    * string extended to keep the rule flush.
    */
   public static final String APP_CMD_USAGE_UNDERLINE = "===========================================";

}
