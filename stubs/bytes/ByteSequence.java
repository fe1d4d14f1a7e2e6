// Stand-in for protobuf-javalite's ByteString under the app's name (its rope internals are package
// private): a byte sequence's size and whether it is balanced.
package bytes;

public abstract class ByteSequence {
    public abstract int size();

    public abstract boolean isBalanced();

    int treeDepth() {
        return 0;
    }
}
