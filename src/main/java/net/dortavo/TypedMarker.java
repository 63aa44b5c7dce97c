package net.dortavo;

import httpcore.HttpMessage;

/**
 * Marker interface parameterized by a message type.
 *
 * @param <T> the message type
 */
public interface TypedMarker<T extends HttpMessage> {
}
