// Plain stand-in for LiveChat's chat window view (ClickDispatcher's kinds outside 0-21), which no
// registry here serves: c() does nothing.
package com.livechatinc.inappchat;

public final class ChatWindowViewImpl {
    public static int h;

    public void c() {
    }
}
