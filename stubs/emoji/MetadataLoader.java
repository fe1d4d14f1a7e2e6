// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader under the app's name.
package emoji;

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;

public interface MetadataLoader {
    void load(MetadataRepoLoaderCallback callback);
}
