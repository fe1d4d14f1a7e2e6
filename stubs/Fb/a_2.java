// Stands in for a serializer (library not identified): the text of a value as the given class.
package Fb;

public interface a_2 {
    String n(Class type, Object value);
}
