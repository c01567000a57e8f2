/*
 * Declares a two-way string cipher whose encrypt and decrypt methods both accept null.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils.provider;

import androidx.annotation.Nullable;

public interface StringCipher {
    String decrypt(@Nullable String encrypted);

    String encrypt(@Nullable String decrypted);
}
