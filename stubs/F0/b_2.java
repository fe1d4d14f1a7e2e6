// Stands in for an androidx-datastore type under a shortened name (not served): what a Handler2
// handles (perhaps its CorruptionException; unsure). Only the type is named; nothing creates one.
package F0;

public class b_2 {
}
