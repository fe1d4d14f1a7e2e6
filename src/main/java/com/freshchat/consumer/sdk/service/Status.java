package com.freshchat.consumer.sdk.service;

/**
 * The state of a service call whose results a list shows.
 */
public enum Status {
    SUCCESS, LOADING, ERROR
}
