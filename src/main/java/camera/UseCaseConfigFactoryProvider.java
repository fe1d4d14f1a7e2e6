package camera;

import android.content.Context;

import androidx.camera.core.impl.UseCaseConfigFactory;

import camerainternal.UseCaseConfigFactoryImpl;

public final class UseCaseConfigFactoryProvider implements UseCaseConfigFactory.Provider {
    @Override
    public final UseCaseConfigFactory newInstance(Context context) {
        return new UseCaseConfigFactoryImpl(context);
    }
}
