// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by Maven Central): TwitterAuthClient (minified member names). Plays the provider's part plainly:
// authorising hands a stand-in account with its token and secret to the callback on the main
// thread, so the app's own social login goes on against the backend stand-in.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    static final long STAND_IN_USER_ID = 1L;
    static final String STAND_IN_USER_NAME = "twitter_user";

    public TwitterAuthClient() {
    }

    /** Authorises the user and reports the session to the callback. */
    public void a(Activity activity, Callback<TwitterSession> callback) {
        TwitterConfig config = Twitter.config();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null) {
                callback.a(new TwitterException("Twitter has not been initialised"));
            } else {
                TwitterAuthToken token = new TwitterAuthToken("twitter-token-" + STAND_IN_USER_ID, "twitter-secret-" + STAND_IN_USER_ID);
                callback.b(new Result<>(new TwitterSession(token, STAND_IN_USER_ID, STAND_IN_USER_NAME)));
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
