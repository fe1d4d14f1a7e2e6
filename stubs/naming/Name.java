// Stand-in for kotlin-reflect's annotation argument visitor types (its internals under the app's names): a name.
package naming;

public final class Name {
    private final String name;

    public Name(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }
}
