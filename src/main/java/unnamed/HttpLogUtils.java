/*
 * Turns OkHttp requests and responses into short log text. readRequestBody copies only POST bodies
 * with a JSON or form subtype. readResponseBody buffers a JSON response in full, unzips a copy if
 * gzip-encoded, and returns at most 2000 characters, or a size note when isPlainText judges it
 * binary.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

public abstract class HttpLogUtils {

	/**
	 * Copies at most 64 bytes and reads up to 16 code points. Any control character other than
	 * whitespace means binary. A code point cut off by the 64-byte limit raises EOFException,
	 * which also counts as binary.
	 */
	public static boolean isPlainText(Buffer buffer) {
		try {
			Buffer prefix = new Buffer();
			buffer.copyTo(prefix, 0, buffer.size() < 64 ? buffer.size() : 64);
			for (int i = 0; i < 16; i++) {
				if (prefix.exhausted()) {
					break;
				}
				int readUtf8CodePoint = prefix.readUtf8CodePoint();
				if (Character.isISOControl(readUtf8CodePoint) && !Character.isWhitespace(readUtf8CodePoint)) {
					return false;
				}
			}
			return true;
		} catch (EOFException unused) {
			return false;
		}
	}

	public static String readRequestBody(Request request) throws IOException {
		// Null requests, non-POST methods and bodies without a content type all give an empty
		// string.
		if (request == null || !"POST".equalsIgnoreCase(request.method()) || request.body() == null || request.body().contentType() == null) {
			return "";
		}
		String subtype = request.body().contentType().subtype();
		if (!"json".equalsIgnoreCase(subtype) && !"x-www-form-urlencoded".equalsIgnoreCase(subtype)) {
			return "";
		}
		// Writes the body into memory. toString then decodes it with the platform default charset.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		BufferedSink buffer = Okio.buffer(Okio.sink(byteArrayOutputStream));
		request.body().writeTo(buffer);
		buffer.flush();
		return byteArrayOutputStream.toString();
	}

	public static String readResponseBody(Response response) throws IOException {
		ResponseBody body = response.body();
		Headers headers = response.headers();
		Charset charset = StandardCharsets.UTF_8;
		MediaType mediaType = body.contentType();
		if (mediaType != null) {
			charset = mediaType.charset(charset);
		}
		if (mediaType != null && TextUtils.equals("json", mediaType.subtype())) {
			BufferedSource source = response.body().source();
			// Asking for Long.MAX_VALUE loads the whole body into the source's buffer without
			// consuming it, so the real reader still gets every byte.
			source.request(Long.MAX_VALUE);
			Buffer buffer = source.buffer();
			if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
				GzipSource gzipSource = null;
				try {
					// Unzipping a clone leaves the source's buffer intact; from here on, buffer
					// refers to the decompressed copy.
					gzipSource = new GzipSource(buffer.clone());
					buffer = new Buffer();
					buffer.writeAll(gzipSource);
				} catch (Throwable th) {
					if (gzipSource != null) {
						gzipSource.close();
					}
					throw th;
				}
				gzipSource.close();
			}
			// Reads from another clone so the buffer is not drained. A 3500-character body is cut
			// to its first 2000 characters.
			String str = !isPlainText(buffer) ? "binary data size=" + buffer.size() : buffer.clone().readString(charset);
			return str.length() > 2000 ? str.substring(0, 2000) : str;
		}
		// Non-JSON responses log only type and length. A length of zero or -1 (unknown) gives an
		// empty string.
		long contentLength = response.body() != null ? response.body().contentLength() : 0;
		if (contentLength <= 0) {
			return "";
		}
		return "contentType = " + mediaType + ", length = " + contentLength;
	}
}
