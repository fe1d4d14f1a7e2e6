// Stand-in for ML Kit's shaded Optional (mlkit face detection is not served).
package option;

public final class Maybe<T> {
    private final T value;

    public Maybe(T value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        return value;
    }
}
