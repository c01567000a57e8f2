/*
 * Accepts text shaped like an email address. After trimming, it must fully match a local part,
 * "@", a domain label and at least one dot suffix. Null or empty text fails.
 */
package com.melretro.app.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class EmailValidator {

    private static final Pattern EMAIL = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    private EmailValidator() {
    }

    public static boolean isValid(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }
}
