/*
 * State that carries no value, only the version it was created with.
 */
package app.coroutines;

public final class NoValueState extends State {
    /**
     * Shared instance with version -1.
     */
    public static final NoValueState NONE = new NoValueState(-1);

    public NoValueState(int version) {
        super(version);
    }
}
