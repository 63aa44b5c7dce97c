package net.dortavo;

import context.HttpContext;

import httpcore.HttpMessage;

import protocol.HttpRequest;
import protocol.RequestHandler;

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
    RequestHandler createRequestHandler(HttpRequest request,
                                      HttpContext context);

}
