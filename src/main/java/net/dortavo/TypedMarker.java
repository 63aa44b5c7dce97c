package net.dortavo;

import org.apache.http.HttpMessage;

/**
 * Marker interface parameterized by a message type.
 *
 * @param <T> the message type
 */
public interface TypedMarker<T extends HttpMessage> {
}
