package images;

/** Hears how loading an image goes. */
public interface ImageCallback {
    void onStart();

    void onCancel();

    void onError();

    void onSuccess();
}
