/*
 * Holds header entries in a flat array copied from a builder's list, where names and values
 * alternate, and prints them with one "name: value" line per pair.
 */
package app.http.url;

import java.util.ArrayList;

public final class Headers {
    public final String[] names;
    public Headers(HeadersBuilder builder) {
        this.names = (String[]) builder.names.toArray(new String[builder.names.size()]);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        // The loop runs length / 2 times. With five entries it prints two lines, and the unpaired
        // fifth entry is left out.
        for (int i = 0, size = names.length / 2; i < size; i++) {
            // entries alternate name, value; out-of-range slots print as null
            int nameIndex = i * 2;
            int valueIndex = nameIndex + 1;
            String name = nameIndex >= 0 && nameIndex < names.length ? names[nameIndex] : null;
            String value = valueIndex >= 0 && valueIndex < names.length ? names[valueIndex] : null;
            result.append(name).append(": ").append(value).append("\n");
        }
        return result.toString();
    }

    public static final class HeadersBuilder {
        public final ArrayList<String> names = new ArrayList<>(20);
    }
}
