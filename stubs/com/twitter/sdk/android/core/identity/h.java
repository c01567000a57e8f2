// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by Maven Central): the minified TwitterAuthClient. Plays the provider's part plainly:
// authorising hands a stand-in account with its token and secret to the callback on the main
// thread, so the app's own social login goes on against the backend stand-in.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.b;
import com.twitter.sdk.android.core.k;
import com.twitter.sdk.android.core.s;
import com.twitter.sdk.android.core.x;
import com.twitter.sdk.android.core.z;

public class h {
    static final long STAND_IN_USER_ID = 1L;
    static final String STAND_IN_USER_NAME = "twitter_user";

    public h() {
    }

    /** Authorises the user and reports the session to the callback. */
    public void a(Activity activity, b<z> callback) {
        TwitterConfig config = Twitter.config();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null) {
                callback.a(new x("Twitter has not been initialised"));
            } else {
                s token = new s("twitter-token-" + STAND_IN_USER_ID, "twitter-secret-" + STAND_IN_USER_ID);
                callback.b(new k<>(new z(token, STAND_IN_USER_ID, STAND_IN_USER_NAME)));
            }
        });
    }

    /**
     * Takes the result of the authorisation activity. The stand-in authorises without an activity,
     * so there is never a result to take.
     */
    public void e(int requestCode, int resultCode, Intent data) {
    }
}
