package com.ixrevan.sns.internal.core.domain.camera;

import androidx.lifecycle.LifecycleOwner;

import camera.CameraBinding;

/** The identity check's camera: bind binds it to a lifecycle owner (CameraX itself is not served). */
public final class CameraX {
    public LifecycleOwner lifecycleOwner;
    public CameraBinding binding;

    public static void bind(CameraBinding binding, CameraX cameraX, LifecycleOwner lifecycleOwner) {
        cameraX.binding = binding;
        cameraX.lifecycleOwner = lifecycleOwner;
    }
}
