/*
 * Clones any Cloneable object by calling its public clone method reflectively, and rethrows fatal
 * JVM errors while letting other throwables pass.
 */
package app.util;

import com.zalnotec.supernote.colornotes.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CloneUtils {

    public static Object cloneObject(Object object) throws CloneNotSupportedException {
        if (object == null) return null;
        // Input that is not Cloneable fails before any reflection is tried.
        if (!(object instanceof Cloneable)) {
            throw new CloneNotSupportedException();
        }

        Class<?> cloneType = object.getClass();
        Method method;
        try {
            // getMethod finds only a public clone, so an object that keeps Object's protected
            // clone ends in the NoSuchMethodError.
            method = cloneType.getMethod("clone");
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(e.getMessage());
        }

        try {
            return method.invoke(object);
        } catch (InvocationTargetException e) {
            // A CloneNotSupportedException thrown inside clone arrives wrapped, so it is unwrapped
            // and rethrown as itself; any other cause becomes an Error.
            Throwable cause = e.getCause();
            if (cause instanceof CloneNotSupportedException) {
                throw (CloneNotSupportedException) cause;
            }
            throw new Error("Unexpected exception", cause);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    /**
     * Rethrows VM errors, thread death and linkage errors; any other throwable returns normally so
     * the caller can handle it.
     */
    public static void rethrowIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public static final int[] TEMPLATE_TYPE_ATTRS = new int[]{R.attr.gnt_template_type};
}
