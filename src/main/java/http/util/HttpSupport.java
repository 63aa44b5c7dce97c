package http.util;

import org.apache.http.util.Args;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.ProtocolVersion;

import org.apache.http.message.BasicTokenIterator;

import org.apache.http.protocol.HttpContext;

/**
 * Manages the persistence of connections.
 */
public class HttpSupport implements ConnectionReuseStrategy {
    /**
     * {@inheritDoc}
     *
     * This implementation returns true if the response
     * indicates that the connection can be reused. If the message
     * specifies that the connection shall be closed, or not keep alive,
     * or the the end of the response body cannot be determined in a safe
     * way, the connection won't be reused.
     */
    @Override
    public boolean keepAlive(final HttpResponse response, final HttpContext context) {
        // Check for empty body
        final int statusCode = response.getStatusLine().getStatusCode();
        // A 204 response is reused only if it declares no body. A positive Content-Length rules
        // reuse out, while a zero or unparsable value lets the checks below decide.
        if (statusCode == 204) {
            // Message must not contain content data.
            // Check whether the content is partial, or undefined
            final NameValuePair h = response.getFirstHeader("Content-Length");
            if (h != null) {
                try {
                    final int contentLen = Integer.parseInt(h.getValue());
                    if (contentLen > 0) {
                        // Content-Length must be equal to 0
                        return false;
                    }
                } catch (final NumberFormatException nfe) {
                    // An unparsable value is ignored here.
                }
            }

            // A 204 response with a transfer encoding is not reused
            final NameValuePair teh = response.getFirstHeader("Transfer-Encoding");
            // Any Transfer-Encoding on a 204 ends reuse here, before the chunked check below could
            // accept it.
            if (teh != null) {
                return false;
            }
        }

        // The request is read from the context. When it is absent, the request-side Close check
        // and the HEAD exemption are both skipped.
        final HttpRequest req = (HttpRequest) context.getAttribute("http.request");
        if (req != null) {
            try {
                // Iterate over the tokens in the Connection header,
                // looking for "Close".
                final BasicTokenIterator it = new BasicTokenIterator(req.headerIterator("Connection"));
                while (it.hasNext()) {
                    final String token = it.nextToken();
                    if ("Close".equalsIgnoreCase(token)) {
                        return false;
                    }
                }
            } catch (final ParseException pse) {
                // invalid connection header, do not reuse
                return false;
            }
        }

        final ProtocolVersion ver = response.getStatusLine().getProtocolVersion();
        final NameValuePair teh = response.getFirstHeader("Transfer-Encoding");
        // Only a transfer encoding of exactly "chunked" (any case) marks the body end. Any other
        // value, including a list of codings, means no reuse.
        if (teh != null) {
            if (!"chunked".equalsIgnoreCase(teh.getValue())) {
                return false;
            }
        } else {
            // Responses to HEAD requests and 1xx, 204, 205 and 304 responses
            // carry no message body.
            boolean canResponseHaveBody = req == null
                    || !req.getRequestLine().getMethod().equalsIgnoreCase("HEAD");
            // HEAD responses never carry a body. For other methods, 1xx, 204, 205 and 304 also
            // carry none, and a body-less response needs no Content-Length.
            if (canResponseHaveBody) {
                canResponseHaveBody = statusCode >= 200
                        && statusCode != 204
                        && statusCode != 304
                        && statusCode != 205;
            }
            // Check for the "Content-Length" header
            // if "Transfer-Encoding" is not set
            if (canResponseHaveBody) {
                final Header[] clhs = response.getHeaders("Content-Length");
                // A body-bearing response needs exactly one Content-Length header holding a
                // non-negative number. Zero headers, several headers, a negative value or a
                // non-numeric value all mean no reuse.
                if (clhs.length == 1) {
                    final NameValuePair clh = clhs[0];
                    try {
                        final long contentLen = Long.parseLong(clh.getValue());
                        if (contentLen < 0) {
                            return false;
                        }
                    } catch (final NumberFormatException nfe) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }

        // Proxy-Connection is consulted only when the response has no Connection header at all.
        HeaderIterator connHeaders = response.headerIterator("Connection");
        if (!connHeaders.hasNext()) {
            // Try the Proxy-Connection
            connHeaders = response.headerIterator("Proxy-Connection");
        }
        if (connHeaders.hasNext()) {
            try {
                boolean keepalive = false;
                final BasicTokenIterator it = new BasicTokenIterator(connHeaders);
                // A Close token ends the scan at once and wins over any Keep-Alive seen before it.
                while (it.hasNext()) {
                    final String token = it.nextToken();
                    if ("Close".equalsIgnoreCase(token)) {
                        return false;
                    } else if ("Keep-Alive".equalsIgnoreCase(token)) {
                        keepalive = true;
                    }
                }
                // Without Close or Keep-Alive, the protocol-version default below decides.
                if (keepalive) {
                    return true;
                }
            // neither "close" nor "keep-alive", use default policy
            } catch (final ParseException pse) {
                // invalid connection header means no persistent connection
                // default to "close"
                return false;
            }
        }
        // Check for protocol version 1.0
        if (ver.lessEquals(HttpVersion.HTTP_1_0)) {
            return false;
        }

        return true;
    }


    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /** Checks that the specified object reference is not {@code null}. */
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * Ensures the truth of an expression involving the state of the calling instance.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed with {@link String#format} from the template and the
     *     errorMessageArgs.
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkState(
            boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        // The message is built only on failure, so a passing check never calls format.
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }
    public static void closeEntity(final HttpEntity entity) throws IOException {
        if (entity == null) {
            return;
        }
        if (entity.isStreaming()) {
            final InputStream instream = entity.getContent();
            if (instream != null) {
                instream.close();
            }
        }
    }

    /**
     * An unsupported charset name falls back to the platform default charset instead of throwing.
     * A null input or an empty charset name is rejected first.
     */
    public static byte[] toBytes(String input, String charsetName) {
        Args.notNull(input, "Input");
        Args.notEmpty(charsetName, "Charset");

        byte[] encodedBytes;

        try {
            encodedBytes = input.getBytes(charsetName);
        } catch (UnsupportedEncodingException ex) {
            encodedBytes = input.getBytes();
        }
        return encodedBytes;
    }

    public static String toHexColor(int color, boolean useAlpha) {
        // Without alpha, the top byte is masked off: 0x80FF0000 gives "#FF0000". With alpha, the
        // same value gives "#80FF0000". %X formats a negative int as its unsigned hex.
        String hexW = useAlpha ? "#%08X" : "#%06X";
        int mask = useAlpha ? 0xFFFFFFFF : 0x00FFFFFF;
        return String.format(hexW, (0xFFFFFFFF & (color & mask))).toUpperCase();
    }

    /**
     * NaN is rejected. Math.round rounds halves up, so 2.5f gives 3 and -2.5f gives -2, and
     * out-of-range values clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
     */
    public static final int roundToInt(float $this$roundToInt) {
        if (Float.isNaN($this$roundToInt)) throw new IllegalArgumentException("Cannot round NaN value.");
        return Math.round($this$roundToInt);
    }
}
