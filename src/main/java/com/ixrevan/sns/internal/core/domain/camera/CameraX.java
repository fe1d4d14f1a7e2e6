package com.ixrevan.sns.internal.core.domain.camera;

import androidx.lifecycle.E_2;

import camera.CameraBinding;

/** The identity check's camera: bind binds it to a lifecycle owner (CameraX itself is not served). */
public final class CameraX {
    public E_2 lifecycleOwner;
    public CameraBinding binding;

    public static void bind(CameraBinding binding, CameraX cameraX, E_2 lifecycleOwner) {
        cameraX.binding = binding;
        cameraX.lifecycleOwner = lifecycleOwner;
    }
}
