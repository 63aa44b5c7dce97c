package data.sink;

import io.opencensus.trace.SpanContext;

/**
 * Dumps a subject's values into a carrier structure through a {@link Sink}.
 * <p>
 * The method type parameter C is the carrier type.  This type could be a map, array
 * or some other structure.
 */
abstract public class ValueWriter {

    /**
     * Dump the object's data to a parameter value structure.  The parameter structure could be
     * a map, array, or some other data structure.  This choice is determined by the
     * implementation of the Sink parameter
     *
     * @param subject the object providing the data
     * @param params  the structure to be populated
     * @param sink    puts each key value pair into params
     */
    public abstract <C> void dump(SpanContext subject, C params, Sink<C> sink);

    /**
     * A sink implementation provides the means for adding a key value pair to a data structure.
     * e.g. C could be a Map and the sink would be defined to put the value in the map
     */
    public static abstract class Sink<C> {
        /**
         * Adds one key value pair to target. What a repeated key or a null value does depends on
         * the carrier and this implementation.
         */
        public abstract void put(C target, String key, String value);
    }
}
