/*
 * Builds two-button alert dialogs on an activity and holds the click and cancel handlers that run
 * their Kotlin callbacks. The negative callback serves both the negative button and cancelling the
 * dialog. Each handler dismisses the dialog before it runs its callback. One shared instance is
 * exposed as instance.
 */
package com.ixrevan.sns.internal.core.android;

import lambdas.NegativeClickListener;

import app.ui.dialog.DialogCancelListener;

import android.app.Activity;
import android.content.DialogInterface;

import android.app.AlertDialog;

import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder;
import com.ixrevan.sns.internal.core.common.CommonUtils;
import com.ixrevan.sns.presentation.screen.verification.PositiveClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class DialogHelper {
    @NotNull
    public static final DialogHelper instance = new DialogHelper();

    @NotNull
    public final AlertDialog showAlertDialog(@NotNull Activity activity, CharSequence message, CharSequence positiveText, CharSequence negativeText, Function0<Unit> onNegative, Function0<Unit> onPositive) {
        // The negative button and the cancel listener are built with the same onNegative callback,
        // and only the positive listener also receives the activity.
        return new SNSAlertDialogBuilder(activity).setMessage(message).setNegativeButton(negativeText, new NegativeClickListener(3, onNegative)).setPositiveButton(positiveText, new PositiveClickListener(2, onPositive, activity)).setOnCancelListener(new DialogCancelListener(2, onNegative)).create();
    }

    /**
     * Fills in omitted callbacks: bit 0x10 marks onNegative and bit 0x20 marks onPositive as left
     * out, and each is then passed as null. For example, mask 0x20 keeps onNegative and leaves the
     * positive button with no callback. Other bits and marker are ignored.
     */
    public static AlertDialog showAlertDialog$default(DialogHelper dialogHelper, Activity activity, CharSequence message, CharSequence positiveText, CharSequence negativeText, Function0 onNegative, Function0 onPositive, int mask, Object marker) {
        return dialogHelper.showAlertDialog(activity, message, positiveText, negativeText, (mask & 0x10) != 0 ? null : onNegative,
                (mask & 0x20) != 0 ? null : onPositive);
    }

    /**
     * Dismisses first, so the dialog closes even when onNegative is null or throws.
     */
    public static final void onNegativeClick(Function0 onNegative, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (onNegative != null) {
            onNegative.invoke();
        }
    }

    // Without a callback the positive button falls back to the default activity action.
    public static final void onPositiveClick(Function0 onPositive, Activity activity, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (onPositive != null) {
            onPositive.invoke();
        } else {
            CommonUtils.openAppSettings(activity);
        }
    }

    /**
     * Cancelling ends the same way as the negative button: dismiss, then onNegative if it is set.
     */
    public static final void onCancel(Function0 onNegative, DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        if (onNegative != null) {
            onNegative.invoke();
        }
    }
}
