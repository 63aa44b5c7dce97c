/*
 * Writes text or bytes to a commons-logging Log at debug level, one entry per line. Input lines
 * are prefixed with << and output lines with >>. Every byte is rendered so that control characters
 * stay visible, and each line's body is wrapped in quotes after the prefix. The Log constructors
 * store the Log in sink and a name in interceptor. The Context constructor stores a context and a
 * CallbackHandler built with this object instead.
 */
package app.support;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.http.util.Args;
import app.handler.CallbackHandler;
import app.handler.CallbackOptions;
import org.apache.commons.logging.Log;

public final class TrafficLogger {

    public final Object sink;

    public final Object interceptor;

    public TrafficLogger(Log log) {
        this(log, "");
    }

    public TrafficLogger(Log log, String name) {
        this.sink = log;
        this.interceptor = name;
    }

    public TrafficLogger(Context context, CallbackOptions options) {
        this.sink = context;
        this.interceptor = new CallbackHandler(this, options);
    }

    /**
     * This method and every log method cast sink to Log, so they need an instance made with one of
     * the Log constructors.
     */
    public final boolean isReady() {
        return ((Log) this.sink).isDebugEnabled();
    }

    public final void logInput(String str) throws IOException {
        Args.notNull(str, "Input");
        // getBytes uses the platform default charset, so a single non-ASCII character can turn
        // into several hex-escaped bytes.
        byte[] bytes = str.getBytes();
        Args.notNull(bytes, "Input");
        logStream("<< ", new ByteArrayInputStream(bytes));
    }

    public final void logOutput(String str) throws IOException {
        Args.notNull(str, "Output");
        logOutputBytes(str.getBytes());
    }

    public final void logOutputBytes(byte[] data) throws IOException{
        Args.notNull(data, "Output");
        logStream(">> ", new ByteArrayInputStream(data));
    }

    public final void logStream(String str, ByteArrayInputStream byteArrayInputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Example: with prefix ">> " and the bytes ab\r\n, the logged entry is >> "ab[\r][\n]". A
        // byte of 7 would appear as [0x7], since toHexString adds no padding.
        while (true) {
            int read = byteArrayInputStream.read();
            if (read == -1) {
                break;
            }
            if (read == 13) {
                sb.append("[\\r]");
            }
            else if (read == 10) {
                // a line is complete: quote it, prefix it and log it
                sb.append("[\\n]\"");
                // The prefix and opening quote go in front only once the line is complete, because
                // until then the buffer holds just the line body.
                sb.insert(0, "\"");
                sb.insert(0, str);
                ((Log) this.sink).debug(sb.toString());
                sb.setLength(0);
            }
            else if (read < 32 || read > 127) {
                sb.append("[0x");
                sb.append(Integer.toHexString(read & 255));
                sb.append("]");
            }
            else {
                sb.append((char) read);
            }
        }
        // Flushes a final line that had no trailing LF. Input that is empty or ends in LF logs
        // nothing more here.
        if (sb.length() > 0) {
            sb.append('\"');
            sb.insert(0, '\"');
            sb.insert(0, str);
            ((Log) this.sink).debug(sb.toString());
        }
    }
}
