// Stand-in for kotlin-reflect's Name under the app's name (its internals): a name.
package names;

public final class SimpleName {
    private final String name;

    private SimpleName(String name) {
        this.name = name;
    }

    public static SimpleName of(String name) {
        return new SimpleName(name);
    }

    public String asString() {
        return name;
    }
}
