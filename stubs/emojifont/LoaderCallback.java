// Stand-in for emoji2's loader callback that hands the result on and then shuts the load's
// executor down, under the app's name.
package emojifont;

import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoaderCallback extends androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback {
    private final androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback;
    private final ThreadPoolExecutor executor;

    public LoaderCallback(androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
