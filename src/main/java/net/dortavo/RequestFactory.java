package net.dortavo;

import org.apache.http.protocol.HttpContext;

import org.apache.http.HttpMessage;

import org.apache.http.HttpRequest;
import org.apache.http.protocol.HttpRequestHandler;

/**
 * A factory for creating new {@link RequestHandler} instances.
 */
public interface RequestFactory<T extends HttpMessage> {

    /**
     * Creates a new {@link RequestHandler} instance.
     *
     * @param request the request to handle.
     * @param context the context to use for the execution.
     * @return The newly created handler.
     */
    HttpRequestHandler createRequestHandler(HttpRequest request,
                                      HttpContext context);

}
