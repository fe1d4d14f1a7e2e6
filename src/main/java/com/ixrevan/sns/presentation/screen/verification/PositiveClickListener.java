package com.ixrevan.sns.presentation.screen.verification;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixrevan.sns.internal.core.android.DialogHelper;

import kotlin.jvm.functions.Function0;

/**
 * The alert's positive button (DialogHelper makes it with kind 2): hands the click to
 * DialogHelper.onPositiveClick with the callback and the activity it holds.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object activity;

    public PositiveClickListener(int kind, Object target, Object activity) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.onPositiveClick((Function0) target, (Activity) activity, dialog, which);
    }
}
