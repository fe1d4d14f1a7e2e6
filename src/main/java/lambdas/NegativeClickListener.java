package lambdas;

import android.content.DialogInterface;

import com.ixrevan.sns.internal.core.android.DialogHelper;

import kotlin.jvm.functions.Function0;

/**
 * The alert's negative button (DialogHelper makes it with kind 3): hands the click to
 * DialogHelper.onNegativeClick with the callback it holds.
 */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public NegativeClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.onNegativeClick((Function0) target, dialog, which);
    }
}
