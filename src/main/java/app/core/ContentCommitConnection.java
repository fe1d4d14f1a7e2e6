/*
 * Wraps an input connection so that content an input method commits goes to a view's
 * receive-content pipeline before it reaches the wrapped connection. commitContent may first
 * request a read-URI permission. It then packs the content URI, description, link URI and extras
 * into a ContentInfoCompat, using one builder on API 31 and above and a legacy builder below that.
 * Only when the view hands back a remainder does the call fall through to the wrapped connection.
 */
package app.core;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import compat.PlatformContentPayloadBuilder;

import viewcompat.ContentPayloadBuilder;
import viewcompat.LegacyContentPayloadBuilder;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final ViewHolder viewHolder;

    public ContentCommitConnection(InputConnection inputConnection, ViewHolder viewHolder) {
        // Passing false makes the wrapper non-mutable, so the target stays the connection given
        // here.
        super(inputConnection, false);
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flag, Bundle opts) {
        TaggedHolder wrapper = inputContentInfo == null ? null
                : new TaggedHolder(0, new ContentInfoHolder(inputContentInfo));
        ViewHolder viewHolder = this.viewHolder;
        Bundle extras;
        // The grant flag means the receiver needs read access to the URI, so permission is
        // requested first. If that request throws, the content goes to the wrapped connection
        // unchanged.
        if ((flag & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            boolean useFallbackImplementation = false;
            try {
                ((ContentInfoHolder) wrapper.value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", e);
                useFallbackImplementation = true;
            }
            if (useFallbackImplementation) {
                return super.commitContent(inputContentInfo, flag, opts);
            }
            InputContentInfo underlying = (InputContentInfo) ((ContentInfoHolder) wrapper.value).contentInfo;
            // The options are copied into a fresh bundle, so adding the content info under the
            // extra key leaves the caller's bundle untouched.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", underlying);
        } else {
            extras = opts;
        }
        ContentInfoHolder holder = (ContentInfoHolder) wrapper.value;
        ClipData clip = new ClipData(
                ((InputContentInfo) holder.contentInfo).getDescription(),
                new ClipData.Item(((InputContentInfo) holder.contentInfo).getContentUri()));
        ContentPayloadBuilder payload;
        if (Build.VERSION.SDK_INT >= 31) {
            payload = new PlatformContentPayloadBuilder(clip, 2);
        } else {
            LegacyContentPayloadBuilder legacyPayload = new LegacyContentPayloadBuilder();
            payload = legacyPayload;
            legacyPayload.clip = clip;
            legacyPayload.source = 2;
        }
        payload.setLinkUri(((InputContentInfo) holder.contentInfo).getLinkUri());
        payload.setExtras(extras);
        ContentInfoCompat payloadCompat = payload.build();
        // performReceiveContent returns the part the view did not consume. Null means the view
        // took everything, so true is returned and the wrapped connection never sees the content.
        return ViewCompat.performReceiveContent((View) viewHolder.view, payloadCompat) == null
                || super.commitContent(inputContentInfo, flag, opts);
    }
}
