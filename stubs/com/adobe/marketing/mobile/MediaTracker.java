// Stand-in for the Adobe Media Analytics tracker (com.adobe.marketing.mobile.MediaTracker, not
// served by Maven Central). Plain: keeps the current session and whether it plays.
package com.adobe.marketing.mobile;

import java.util.Map;

public class MediaTracker {
    private Map<String, Object> session;
    private boolean playing;

    MediaTracker() {
    }

    public synchronized void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
        session = mediaInfo;
        playing = false;
    }

    /** Tracks the end of the current session. */
    public synchronized void a() {
        session = null;
        playing = false;
    }

    /** Tracks that the media plays. */
    public synchronized void c() {
        playing = session != null;
    }
}
