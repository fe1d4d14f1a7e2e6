// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (private there): builds androidx.core's
// ContentInfoCompat.
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface ContentPayloadBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
