/*
 * Holds an image request that is fixed once built. Builder takes the uri up front, setSize fills
 * the size, and build copies the uri, width and height into the request.
 */
package com.freshchat.consumer.sdk;

/**
 * What to load: the image URL and the size wanted in pixels.
 */
public class FreshchatImageLoaderRequest {

    private final String uri;
    private final int width;
    private final int height;

    private FreshchatImageLoaderRequest(Builder builder) {
        this.uri = builder.uri;
        this.width = builder.width;
        this.height = builder.height;
    }

    public String getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {

        private final String uri;
        /**
         * Width and height stay 0 unless setSize is called.
         */
        private int width;
        private int height;

        public Builder(String uri) {
            this.uri = uri;
        }

        /**
         * Returns the builder so calls chain, as in new Builder(url).setSize(100, 50).build().
         */
        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public FreshchatImageLoaderRequest build() {
            return new FreshchatImageLoaderRequest(this);
        }
    }
}
