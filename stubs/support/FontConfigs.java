// Stand-in for emoji2's DefaultEmojiCompatConfig under the app's name: hands on to it; a config
// is given only where the device has an emoji font provider.
package support;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;

import emojifont.FontConfig;
import emojifont.FontMetadataLoader;

public final class FontConfigs {
    public static FontConfig create(Context context) {
        return DefaultEmojiCompatConfig.create(context) == null ? null : new FontConfig(new FontMetadataLoader());
    }
}
