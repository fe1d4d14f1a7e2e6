// Stand-in for emoji2's FontRequestEmojiCompatConfig under the app's name: its metadata loader.
package emojifont;

public final class FontConfig {
    public final Object loader;

    public FontConfig(Object loader) {
        this.loader = loader;
    }
}
