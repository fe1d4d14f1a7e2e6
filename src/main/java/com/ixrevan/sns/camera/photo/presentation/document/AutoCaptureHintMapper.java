/*
 * Turns an auto-capture hint state into the colour state of the document frame: default stays
 * default, invalid becomes red, intermediate becomes yellow and OK becomes green.
 */
package com.ixrevan.sns.camera.photo.presentation.document;

import kotlin.NoWhenBranchMatchedException;

import com.ixrevan.sns.internal.camera.photo.presentation.document.SNSPhotoDocumentPickerViewModel;

public abstract class AutoCaptureHintMapper {
    /**
     * Thin entry point; all mapping and failure behaviour lives in mapToFrameState.
     */
    public static final SNSFrameViewWithBackground.State toFrameState(SNSPhotoDocumentPickerViewModel.AutoCaptureHint.State state) {
        return mapToFrameState(state);
    }

    /**
     * Throws if state is null. A hint state added without a case here throws NoWhenBranchMatchedException
     * when it is shown.
     */
    public static final SNSFrameViewWithBackground.State mapToFrameState(SNSPhotoDocumentPickerViewModel.AutoCaptureHint.State state) {
        // Example: a hint state of INTERMEDIATE returns YELLOW, so the frame turns yellow.
        switch (state) {
            case DEFAULT:
                return SNSFrameViewWithBackground.State.DEFAULT;
            case INVALID:
                return SNSFrameViewWithBackground.State.RED;
            case INTERMEDIATE:
                return SNSFrameViewWithBackground.State.YELLOW;
            case OK:
                return SNSFrameViewWithBackground.State.GREEN;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
