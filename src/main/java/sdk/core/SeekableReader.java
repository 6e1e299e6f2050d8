/*
 * Byte source that can be read, repositioned, measured and closed, where each operation may throw
 * SdkException.
 */
package sdk.core;

public interface SeekableReader {
    int read(final byte[] bytes) throws SdkException;
    void seek(final long pos) throws SdkException;
    void close() throws SdkException;
    long length() throws SdkException;
}
