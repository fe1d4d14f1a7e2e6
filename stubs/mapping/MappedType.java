// Stand-in for a type looked up by class (library not identified): a type.
package mapping;

public class MappedType {
}
