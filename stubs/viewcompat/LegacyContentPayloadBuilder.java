// Stand-in for androidx.core's ContentInfoCompat.BuilderCompatImpl (package-private there): hands its
// clip, source, link and extras on to androidx.core's ContentInfoCompat.Builder.
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public class LegacyContentPayloadBuilder implements ContentPayloadBuilder {
    public ClipData clip;
    public int source;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat.Builder(clip, source).setLinkUri(linkUri).setExtras(extras).build();
    }
}
