// Stand-in for emoji2's FontRequestMetadataLoader under the app's name (its loader is private to
// emoji2): the lock and executor it loads on; no font provider is reached here, so a load fails.
package emojifont;

import java.util.concurrent.Executor;

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader;
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;

public final class FontMetadataLoader implements MetadataRepoLoader {
    public final Object lock = new Object();
    public Executor executor;

    @Override
    public void load(MetadataRepoLoaderCallback callback) {
        callback.onFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
    }
}
