package net.dortavo;

import org.apache.http.io.HttpTransportMetrics;

import java.io.IOException;

import org.apache.http.util.CharArrayBuffer;

/**
 * Output sink.
 */
public interface OutputSinkWriter {

    /**
     * Writes the given buffer into this sink.
     *
     * @param buffer The buffer to write.
     * @throws IOException in case of an I/O error.
     */
    void writeBuffer(final CharArrayBuffer buffer) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    void write(int b) throws IOException;

    /**
     * No charset is given, so how s becomes bytes is left to the implementation.
     */
    void writeString(String s) throws IOException;

    /**
     * Flushes the buffered output.
     *
     * @throws IOException in case of an I/O error.
     */
    void flush() throws IOException;

    HttpTransportMetrics getSink();
}
