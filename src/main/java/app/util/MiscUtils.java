/*
 * List helpers in the Kotlin style, the end value of a stepped range, text of question-mark
 * placeholders, and host-and-port formatting of socket addresses, plus one array of resource
 * attribute ids.
 */
package app.util;

import com.karumi.dexter.R;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public class MiscUtils {

    public static final int[] CARD_VIEW_ATTRS = new int[] {
            android.R.attr.minWidth, android.R.attr.minHeight,
            R.attr.cardBackgroundColor, R.attr.cardCornerRadius,
            R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop
    };

    /**
     * An empty list gives -1.
     */
    public static final int lastIndex(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    public static final List singletonListOf(Object element) {
        List list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
        return list;
    }

    public static final List listOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Zero arguments share the empty list singleton; otherwise the result is a list view
        // backed by the given array.
        return elements.length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
    }

    public static final List listOfNullable(Object element) {
        return element != null ? singletonListOf(element) : EmptyList.INSTANCE;
    }

    /**
     * Size 0 becomes the shared empty list and size 1 an immutable singleton; larger lists come
     * back unchanged.
     */
    public static final List optimizeReadOnlyList(List list) {
        switch (list.size()) {
            case 0: {
                list = EmptyList.INSTANCE;
                break;
            }
            case 1: {
                list = singletonListOf(list.get(0));
            }
        }

        return list;
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Returns the last value reached from address toward end in steps of step without passing end;
     * when address is already past end, end comes back unchanged.
     */
    public static final int alignToStep(int address, int end, int step) {
        if (step > 0) {
            if (address < end) {
                // Both remainders are made non-negative because Java's % keeps the dividend's
                // sign, for example -1 % 3 is -1 and is shifted to 2.
                int end0 = end % step;
                if (end0 < 0) {
                    end0 += step;
                }
                int address0 = address % step;
                if (address0 < 0) {
                    address0 += step;
                }
                int diff = (end0 - address0) % step;
                // Example: address 0, end 10, step 3 give remainders 1 and 0 and diff 1, so end
                // becomes 9, the last of 0, 3, 6, 9.
                end -= diff < 0 ? diff + step : diff;
            }
        } else if (step < 0) {
            if (address > end) {
                int step0 = -step;
                int address0 = address % step0;
                if (address0 < 0) {
                    address0 += step0;
                }
                int end0 = end % step0;
                if (end0 < 0) {
                    end0 += step0;
                }
                int diff = (address0 - end0) % step0;
                // Example: address 10, end 0, step -3 give remainders 1 and 0 and diff 1, so end
                // becomes 1, the last of 10, 7, 4, 1.
                end += diff < 0 ? diff + step0 : diff;
            }
        } else {
            // A zero step would never advance, so it is rejected.
            throw new IllegalArgumentException("Step is zero.");
        }
        return end;
    }

    public static void appendPlaceholders(StringBuilder stringBuilder, int numPlaceholders) {
        // For example 3 appends "?,?,?"; zero or a negative count appends nothing.
        for (int i = 0; i < numPlaceholders; i++) {
            stringBuilder.append("?");
            if (i < numPlaceholders - 1) {
                stringBuilder.append(",");
            }
        }
    }

    public static void appendAddress(StringBuilder output, SocketAddress address) {
        if (address instanceof InetSocketAddress) {
            final InetSocketAddress inetAddress = (InetSocketAddress) address;
            final InetAddress inetAddr = inetAddress.getAddress();
            Object objectToAppend = inetAddr;
            // getAddress is null for an unresolved address, which then appends as null, giving
            // text like null:8080.
            if (inetAddr != null) {
                objectToAppend = inetAddr.getHostAddress();
            }
            output.append(objectToAppend);
            output.append(':');
            output.append(inetAddress.getPort());
        } else {
            // Any other address type appends its own toString text.
            output.append(address);
        }
    }
}
