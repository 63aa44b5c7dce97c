/*
 * Holds prebuilt HTTP/2 header fields for request pseudo-headers and gRPC content type, created
 * once in the static initializer so callers reuse the same instances rather than building new ones
 * per request.
 */
package jalbeza;

import grpc.GrpcSupport;

import http2.HeaderField;

public final class Headers {
    public static final HeaderField SCHEME_HTTPS;

    public static final HeaderField SCHEME_HTTP;

    public static final HeaderField METHOD_POST;

    public static final HeaderField METHOD_GET;

    public static final HeaderField CONTENT_TYPE_GRPC;

    public static final HeaderField TE_HEADER;

    static {
        SCHEME_HTTPS = new HeaderField(HeaderField.SCHEME, "https");
        SCHEME_HTTP = new HeaderField(HeaderField.SCHEME, "http");
        METHOD_POST = new HeaderField(HeaderField.METHOD, "POST");
        METHOD_GET = new HeaderField(HeaderField.METHOD, "GET");
        CONTENT_TYPE_GRPC = new HeaderField(GrpcSupport.CONTENT_TYPE_KEY.name, "application/grpc");
        // Tells the server that trailers are accepted, which gRPC needs in order to deliver its
        // status in trailing headers.
        TE_HEADER = new HeaderField("te", "trailers");
    }
}
