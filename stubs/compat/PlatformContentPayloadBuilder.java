// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat31Impl (private there): androidx.core's
// ContentInfoCompat.Builder picks the platform builder itself from API 31.
package compat;

import android.content.ClipData;

import viewcompat.LegacyContentPayloadBuilder;

public final class PlatformContentPayloadBuilder extends LegacyContentPayloadBuilder {
    public PlatformContentPayloadBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
