package com.ixrevan.idensic.mobile.sdk.plugin;

import com.ixrevan.sns.core.data.model.SNSSDKState;

/** The state handler that the plug-in hands the SDK: each change goes to the handler's listener. */
public final class MethodCallStateHandler {
    public static void onStateChanged(MethodCallHandler handler, SNSSDKState prevState, SNSSDKState newState) {
        if (handler.stateListener != null) {
            handler.stateListener.onStateChanged(newState, prevState);
        }
    }
}
