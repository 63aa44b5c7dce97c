package net.dortavo;

import org.apache.http.io.HttpTransportMetrics;

import java.io.IOException;

import org.apache.http.util.CharArrayBuffer;

/**
 * Input source.
 */
public interface InputSourceReader {

    /**
     * Reads content from this source into the given buffer.
     *
     * @param buffer the buffer to read into.
     * @return the value reported by the implementation for the read.
     */
    int readInto(final CharArrayBuffer buffer) throws IOException;

    int read() throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    /**
     * Deprecated yet still abstract, so every implementation must provide it.
     */
    @Deprecated
    boolean skipIfPresent(int len) throws IOException;

    HttpTransportMetrics getBody();
}
