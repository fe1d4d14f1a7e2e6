package com.vbet.easy.flutter.app_mobile_flutter;

import activity.HostActivity;

import app.core.TaggedHolder;

import channel.SinkWrapper;

import host.EventChannel;
import host.FlutterEngine;

import patrol.plugin.PatrolPlugin;

import pickers.FilePicker;

import share.ShareHelper;

import shareresult.ShareSuccessManager;

/**
 * The app's launcher. The engine gets the app's plug-ins and its event channel; the channel's
 * stream handler keeps the listening side's sink in eventSinkHolder.
 */
public class MainActivity extends HostActivity {
    public static final String EVENTS_CHANNEL = "app/events";

    public SinkWrapper eventSinkHolder;
    public EventChannel events;
    public ShareHelper shareHelper;
    public FilePicker filePicker;

    @Override
    public void configureFlutterEngine(FlutterEngine engine) {
        engine.add(new PatrolPlugin());
        events = new EventChannel(engine.messenger, EVENTS_CHANNEL);
        events.setStreamHandler(new TaggedHolder(1, this));
        shareHelper = new ShareHelper(getApplicationContext(), new ShareSuccessManager());
        shareHelper.setActivity(this);
        filePicker = new FilePicker(this);
    }

    @Override
    protected void onDestroy() {
        shareHelper.clearActivity();
        super.onDestroy();
    }
}
