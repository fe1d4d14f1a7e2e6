// Stand-in for protobuf-javalite's RopeByteString under the app's name: two sequences joined, and the
// least length of a balanced rope of each depth (the Fibonacci numbers).
package bytes;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the two halves, their total length and the tree depth, unlike protobuf's
 * RopeByteString, which also reads, copies and compares the bytes through its halves.
 */
public final class RopeSequence extends ByteSequence {
    public static final int[] minLengthByDepth;

    static {
        List<Integer> lengths = new ArrayList<>();
        int f1 = 1;
        int f2 = 1;
        while (f2 > 0) {
            lengths.add(f2);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        lengths.add(Integer.MAX_VALUE);
        minLengthByDepth = new int[lengths.size()];
        for (int i = 0; i < minLengthByDepth.length; i++) {
            minLengthByDepth[i] = lengths.get(i);
        }
    }

    public final ByteSequence left;
    public final ByteSequence right;
    public final int totalLength;
    private final int depth;

    public RopeSequence(ByteSequence left, ByteSequence right) {
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.depth = Math.max(left.treeDepth(), right.treeDepth()) + 1;
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLengthByDepth[depth];
    }

    @Override
    int treeDepth() {
        return depth;
    }
}
