package com.ixrevan.sns.internal.core.domain;

import android.graphics.Bitmap;
import android.graphics.RectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Crops a camera frame to a rectangle and hands the crop (null if it fails) to the caller. */
public final class BitmapCropper {
    public static void crop(BitmapCropper self, Bitmap source, RectF rect, Function1<? super Bitmap, Unit> onFinished) {
        Bitmap cropped;
        try {
            cropped = Bitmap.createBitmap(source, (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height());
        } catch (IllegalArgumentException e) {
            cropped = null;
        }
        onFinished.invoke(cropped);
    }
}
