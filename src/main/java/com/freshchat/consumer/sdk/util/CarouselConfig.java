package com.freshchat.consumer.sdk.util;

/**
 * How a carousel's cards may be picked.
 */
public class CarouselConfig {

    public enum CarouselMode {
        CAROUSEL_READ_ONLY, CAROUSEL_MULTI_SELECT, CAROUSEL_SINGLE_SELECT
    }
}
