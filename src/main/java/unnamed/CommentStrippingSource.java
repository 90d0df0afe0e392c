package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Source;
import okio.Timeout;

/** Source that reads one value from upstream, following strings, comments and nesting to find where it ends. */
public final class CommentStrippingSource implements Source
{
    /**
     * state is always one of these constants and is compared by identity, so any new state must
     * reuse the same instance. Each constant holds the bytes that can change the state from there.
     */
    public static final ByteString DEFAULT_SPECIALS = ByteString.encodeUtf8("[]{}\"'/#");
    public static final ByteString SINGLE_QUOTE_SPECIALS = ByteString.encodeUtf8("'\\");
    public static final ByteString DOUBLE_QUOTE_SPECIALS = ByteString.encodeUtf8("\"\\");
    public static final ByteString LINE_END_SPECIALS = ByteString.encodeUtf8("\r\n");
    public static final ByteString BLOCK_COMMENT_END = ByteString.encodeUtf8("*");
    public static final ByteString NO_SPECIALS = ByteString.EMPTY;
    public final BufferedSource upstream;
    public final Buffer upstreamBuffer;
    public final Buffer processedBuffer;
    /**
     * Bytes at the front of upstreamBuffer that are already scanned and not yet emitted. They can
     * be returned without rescanning.
     */
    public long pendingBytes = 0;
    public ByteString state;
    /**
     * The value ends when a closing bracket brings this to 0, or when a string closes at depth 0.
     */
    public int nestingDepth;
    public boolean closed = false;
    public CommentStrippingSource(final BufferedSource upstream, final Buffer processedBuffer, final ByteString state, final int nestingDepth)
    {
        this.upstream = upstream;
        this.upstreamBuffer = upstream.getBuffer();
        this.processedBuffer = processedBuffer;
        this.state = state;
        this.nestingDepth = nestingDepth;
    }
    /**
     * Scans until at least targetSize bytes are known to belong to the value, or until the value
     * ends. It may overshoot targetSize, so callers take the minimum.
     */
    public final void scanTo(final long targetSize) throws IOException {
        scanning:
        {
            while (pendingBytes < targetSize && state != NO_SPECIALS) {
                if (pendingBytes == upstreamBuffer.size()) {
                    // Returns what is already scanned instead of blocking for more input.
                    if (pendingBytes > 0) break scanning;
                    // Throws EOFException if upstream ends before the value does.
                    upstream.require(1);
                }
                
                final long index = upstreamBuffer.indexOfElement(state, pendingBytes);
                if (index == -1) {
                    // no special bytes in the extra data we read.
                    pendingBytes = upstreamBuffer.size();
                    continue;
                }
                
                final byte c = upstreamBuffer.getByte(index);
                if (state == DEFAULT_SPECIALS) {
                    if (c == '{' || c == '[') {
                        nestingDepth++;
                        pendingBytes = index + 1;
                    } else if (c == '}' || c == ']') {
                        nestingDepth--;
                        if (nestingDepth == 0) state = NO_SPECIALS;
                        pendingBytes = index + 1;
                    } else if (c == '"') {
                        state = DOUBLE_QUOTE_SPECIALS;
                        pendingBytes = index + 1;
                    } else if (c == '\'') {
                        state = SINGLE_QUOTE_SPECIALS;
                        pendingBytes = index + 1;
                    } else if (c == '/') {
                        // A slash needs one more byte to tell a comment from a plain slash.
                        upstream.require(index + 2);
                        byte c2 = upstreamBuffer.getByte(index + 1);
                        if (c2 == '/') {
                            state = LINE_END_SPECIALS;
                            pendingBytes = index + 2;
                        } else if (c2 == '*') {
                            state = BLOCK_COMMENT_END;
                            pendingBytes = index + 2;
                        } else {
                            pendingBytes = index + 1; // not a comment, keep scanning
                        }
                    } else if (c == '#') {
                        state = LINE_END_SPECIALS;
                        pendingBytes = index + 1;
                    }
                } else if (state == SINGLE_QUOTE_SPECIALS || state == DOUBLE_QUOTE_SPECIALS) {
                    if (c == '\\') {
                        // Skip the next byte, which might otherwise be a backslash!
                        upstream.require(index + 2);
                        pendingBytes = index + 2;
                    } else {
                        // A string at depth 0 is the whole value, so closing it ends the scan.
                        state = nestingDepth > 0 ? DEFAULT_SPECIALS : NO_SPECIALS;
                        pendingBytes = index + 1;
                    }
                } else if (state == BLOCK_COMMENT_END) {
                    upstream.require(index + 2);
                    if (upstreamBuffer.getByte(index + 1) == '/') {
                        pendingBytes = index + 2;
                        state = DEFAULT_SPECIALS;
                    } else {
                        pendingBytes = index + 1; // we did not reach the end of the long comment, keep looking
                    }
                } else if (state == LINE_END_SPECIALS) {
                    pendingBytes = index + 1;
                    state = DEFAULT_SPECIALS;
                } else {
                    throw new AssertionError();
                }
            }
        }
    }
    public void drain() throws IOException {
        closed = true;
        // Skips the rest of the value in chunks of up to 8192 bytes, leaving upstream just past
        // its end.
        while (state != NO_SPECIALS) {
            scanTo(8192);
            upstream.skip(pendingBytes);
            pendingBytes = 0;
        }
    }
    @Override public void close() {
        closed = true;
    }
    @Override public long read(final Buffer sink, final long byteCount) throws IOException
    {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        
        if (byteCount == 0) {
            return 0;
        }
        
        // Bytes handed in through processedBuffer are returned before anything scanned from
        // upstream.
        if (!processedBuffer.exhausted()) {
            final long allProcessed = processedBuffer.read(sink, byteCount);
            if (upstreamBuffer.exhausted()) {
                return allProcessed;
            }
            final long bytesRead = read(sink, byteCount - allProcessed);
            return bytesRead == -1 ? allProcessed : allProcessed + bytesRead;
        }
        scanTo(byteCount);
        // After scanTo, zero pending bytes can only mean the value has ended. Example: for {"a":1}
        // x at depth 0, 7 bytes are returned and " x" stays in upstream.
        if (pendingBytes == 0) {
            if (state == NO_SPECIALS) {
                return -1;
            } else {
                throw new AssertionError();
            }
        }
        final long bytesWritten = Math.min(byteCount, pendingBytes);
        sink.write(upstreamBuffer, bytesWritten);
        pendingBytes -= bytesWritten;
        return bytesWritten;
    }
    @Override public Timeout timeout() {
        return upstream.timeout();
    }
}
