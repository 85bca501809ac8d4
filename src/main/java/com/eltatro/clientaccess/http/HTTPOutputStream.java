package com.eltatro.clientaccess.http;

import java.io.ByteArrayOutputStream;

/**
 * The stream a Request may carry instead of data. Its bytes become the request body.
 */
public class HTTPOutputStream extends ByteArrayOutputStream {
}
