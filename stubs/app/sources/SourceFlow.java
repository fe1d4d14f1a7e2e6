// Stands in for a kotlinx-coroutines flow kept in a collect frame.
package app.sources;

public interface SourceFlow extends kotlinx.coroutines.flow.Flow {
}
