/*
 * Three-second countdown that ticks once a second. On finishing, it clears the view model's
 * isFromRegularNotification flag; ticks do nothing.
 */
package conversation;

import android.os.CountDownTimer;

public final class FlagResetTimer extends CountDownTimer {
    public final ChatViewModel viewModel;

    public FlagResetTimer(ChatViewModel chatViewModel) {
        super(3000L, 1000L);
        this.viewModel = chatViewModel;
    }

    @Override
    public final void onFinish() {
        this.viewModel.isFromRegularNotification = false;
    }

    @Override
    public final void onTick(long j) {
    }
}
