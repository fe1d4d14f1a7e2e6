/*
 * Appends the number and then the end character, returning all of the builder's text.
 */
package com.google.crypto.tink.shaded.protobuf;

public final class StringFormatter {
    public static String format(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
