/*
 * Reads lines from a byte stream through a fixed buffer, decoding them as UTF-8, the only charset
 * the constructor accepts. A line ends at a line feed, and a carriage return just before it is
 * dropped. The buffer, window and stream are guarded by synchronizing on the stream. A null buffer
 * marks the reader as closed.
 */
package app.device;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

class LineReader implements Closeable {
    private byte[] buf;
    /**
     * pos and end bound the unread bytes in buf. When pos reaches end, the next read calls fill.
     */
    private int pos;
    private final InputStream stream;
    private final Charset charset;
    private int end;

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    /**
     * At end of stream this throws EOFException rather than returning null, so a last line without
     * a line feed is lost to the exception.
     */
    private void fill() throws IOException {
        int read = stream.read(buf, 0, buf.length);
        if (read != -1) {
            pos = 0;
            end = read;
            return;
        }
        throw new EOFException();
    }

    @Override
    public void close() throws IOException {
        // The stream is closed only on the first call, because buf is nulled at the same time.
        synchronized (stream) {
            byte[] buffer = buf;
            if (buffer != null) {
                buf = null;
                stream.close();
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (stream) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                fill();
            }
            // Fast path: the whole line lies in the current buffer.
            for (int index = this.pos; index != this.end; index++) {
                byte[] buffer = this.buf;
                if (buffer[index] == 10) {
                    int start = this.pos;
                    // Example: bytes "ab\r\n" with pos 0 find the line feed at index 3; index 2
                    // holds 13, so length is 2 and the line is "ab".
                    int length = (index == start || buffer[index - 1] != 13) ? index : index - 1;
                    String line = new String(buffer, start, length - start, this.charset.name());
                    this.pos = index + 1;
                    return line;
                }
            }
            // Slow path for a line that spans refills. The toString override drops one trailing
            // carriage return before decoding.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                @Override
                public String toString() {
                    int count = this.count;
                    if (count > 0) {
                        if (this.buf[count - 1] == 13) {
                            count--;
                        }
                    }
                    try {
                        return new String(this.buf, 0, count, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                byteArrayOutputStream.write(this.buf, this.pos, this.end - this.pos);
                // With end set to -1, a failed fill leaves pos at or past end, so the next
                // readLine will try to fill again.
                this.end = -1;
                fill();
                for (int index = this.pos; index != this.end; index++) {
                    if (this.buf[index] == 10) {
                        int start = this.pos;
                        if (index != start) {
                            byteArrayOutputStream.write(this.buf, start, index - start);
                        }
                        this.pos = index + 1;
                        return byteArrayOutputStream.toString();
                    }
                }
            }
        }
    }

    /**
     * Null arguments throw NullPointerException and a negative capacity throws
     * IllegalArgumentException. The charset must equal Prefs.UTF8.
     */
    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        if (inputStream == null || charset == null) {
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        if (charset.equals(Prefs.UTF8)) {
            this.stream = inputStream;
            this.charset = charset;
            this.buf = new byte[capacity];
            return;
        }
        throw new IllegalArgumentException("Unsupported encoding");
    }
}
