/*
 * Builds the trace header value for a span context and hands it to the caller's setter under the
 * carrier. The value has three parts: the trace id's two halves, the span id as an unsigned
 * decimal, and an options flag of 1 or 0.
 */
package tracing;

import com.google.common.base.Preconditions;
import com.google.common.primitives.UnsignedLongs;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import m7.i_2;
import m7.q_2;
import m7.r_2;
import m7.u_2;
import m7.x_2;

/**
 * Writes a span context into the "X-Cloud-Trace-Context" header as
 * TRACE_ID/SPAN_ID;o=OPTIONS.
 */
public final class CloudTraceContextFormat extends o7.a_2 {
    /**
     * Immutable one-element list of the header names this format writes.
     */
    public static final List<String> HEADER_NAMES = Collections.singletonList("X-Cloud-Trace-Context");

    static {
        new x_2.a_2(x_2.a_2.a);
    }

    @Override
    public final <C> void a(q_2 spanContext, C carrier, o7.a_2.a_3<C> setter) {
        // All three arguments are checked before any work, so a null one throws
        // NullPointerException carrying its name and nothing is written.
        Preconditions.checkNotNull(spanContext, "spanContext");
        Preconditions.checkNotNull(setter, "setter");
        Preconditions.checkNotNull(carrier, "carrier");
        StringBuilder header = new StringBuilder();

        // Trace id as 32 hex characters
        u_2 traceId = spanContext.a;
        char[] traceChars = new char[32];
        i_2.b(traceId.c, traceChars, 0);
        i_2.b(traceId.d, traceChars, 16);
        header.append(new String(traceChars)).append('/');

        // Span id as an unsigned decimal number, read back from its big-endian bytes
        r_2 spanId = spanContext.b;
        long spanValue = spanId.c;
        byte[] spanBytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            // The lowest byte goes to index 7, so the array is big-endian. For example, a span
            // value of 258 gives bytes ending 01 02.
            spanBytes[7 - i] = (byte) (int) (spanValue >> (8 * i) & 0xffL);
        }
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.put(spanBytes);

        // ByteBuffer reads big-endian by default, so getLong(0) returns the original value.
        // UnsignedLongs prints -1 as 18446744073709551615, and the flag is 1 only when bit 0 of
        // c.a is set.
        header.append(UnsignedLongs.toString(buffer.getLong(0)))
                .append(";o=")
                .append((spanContext.c.a & 1) != 0 ? "1" : "0");
        setter.put(carrier, "X-Cloud-Trace-Context", header.toString());
    }
}
