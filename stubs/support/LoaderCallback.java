// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback under the app's name: extends it.
package support;

import androidx.emoji2.text.EmojiCompat;

public abstract class LoaderCallback extends EmojiCompat.MetadataRepoLoaderCallback {
}
