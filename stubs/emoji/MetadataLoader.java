// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader under the app's name.
package emoji;

import support.LoaderCallback;

public interface MetadataLoader {
    void load(LoaderCallback callback);
}
