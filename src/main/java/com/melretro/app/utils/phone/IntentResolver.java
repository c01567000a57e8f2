/*
 * Builds a dial intent for a phone number, tells whether any installed app can handle it, and
 * starts it. A short error toast appears when no app takes it. Both public methods ignore null or
 * empty numbers.
 */
package com.melretro.app.utils.phone;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import de.lorbevik.business.android.aldi_de.R;

public final class IntentResolver {

    private IntentResolver() {
    }

    static Intent createDialIntent(String phoneNumber) {
        // Keeps only digits and plus signs, e.g. "+49 (0) 201-123" becomes "+490201123".
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.replaceAll("[^0-9+]", "")));
    }

    /** True when some app can dial the number. */
    public static boolean canHandleCall(Context context, String phoneNumber) {
        return !TextUtils.isEmpty(phoneNumber)
                && createDialIntent(phoneNumber).resolveActivity(context.getPackageManager()) != null;
    }

    public static void callPhoneNumber(Context context, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        try {
            context.startActivity(createDialIntent(phoneNumber));
        } catch (ActivityNotFoundException e) {
            // Reached when no activity can handle the intent, e.g. when canHandleCall was not
            // checked first.
            Toast.makeText(context, R.string.ERROR_NO_PHONE_APP, Toast.LENGTH_SHORT).show();
        }
    }
}
