// Stand-in for the Adobe Media Analytics extension (com.adobe.marketing.mobile.Media, not served
// by Maven Central). Plain: trackers keep their session state locally.
package com.adobe.marketing.mobile;

import java.util.HashMap;

public final class Media {
    /** The extension class to register. */
    public static final Class<?> a = Media.class;

    public enum MediaType {
        Video
    }

    private Media() {
    }

    public static MediaTracker createTracker() {
        return new MediaTracker();
    }

    public static HashMap<String, Object> createMediaObject(String name, String id, double length,
                                                           String streamType, MediaType mediaType) {
        HashMap<String, Object> media = new HashMap<>();
        media.put("media.name", name);
        media.put("media.id", id);
        media.put("media.length", length);
        media.put("media.streamType", streamType);
        media.put("media.type", mediaType.name().toLowerCase());
        return media;
    }
}
