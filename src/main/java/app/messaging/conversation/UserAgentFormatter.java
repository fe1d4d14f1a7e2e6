/*
 * Appends value, then end, and returns the builder's entire text, including anything already in
 * it.
 */
package app.messaging.conversation;

public final class UserAgentFormatter {
    public static String format(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }
}
