package com.ixrevan.idensic.mobile.sdk.plugin;

import com.ixrevan.sns.core.data.model.SNSSDKState;

/** The identity-check plug-in's call handler: it passes the SDK's state changes to its listener. */
public class MethodCallHandler {
    /** Takes the new state and the one before it. */
    public interface StateListener {
        void onStateChanged(SNSSDKState newState, SNSSDKState prevState);
    }

    public StateListener stateListener;
}
