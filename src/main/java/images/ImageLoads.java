package images;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import coil.ImageLoader;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

/**
 * Loads an image (a server's http url, or a file or content uri on the device) into a view in the
 * background through coil, one loader for the application; the callback, if any, hears how it goes.
 */
public final class ImageLoads {
    private static Context owner;
    private static ImageLoader loader;

    private ImageLoads() {
    }

    private static synchronized ImageLoader loader(Context context) {
        Context application = context.getApplicationContext();
        if (owner != application) {
            owner = application;
            loader = new ImageLoader.Builder(application).build();
        }
        return loader;
    }

    public static void load(ImageView view, Uri uri, ImageCallback callback) {
        ImageRequest.Builder request = new ImageRequest.Builder(view.getContext()).data(uri).target(view);
        if (callback != null) {
            request.listener(new ImageRequest.Listener() {
                @Override
                public void onStart(ImageRequest r) {
                    callback.onStart();
                }

                @Override
                public void onCancel(ImageRequest r) {
                    callback.onCancel();
                }

                @Override
                public void onError(ImageRequest r, ErrorResult result) {
                    callback.onError();
                }

                @Override
                public void onSuccess(ImageRequest r, SuccessResult result) {
                    callback.onSuccess();
                }
            });
        }
        loader(view.getContext()).enqueue(request.build());
    }
}
