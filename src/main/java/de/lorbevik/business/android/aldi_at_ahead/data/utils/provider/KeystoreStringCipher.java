/*
 * Adapts a SecureStorage to the StringCipher contract. String calls are forwarded with null input
 * short-circuited, and any exception is logged and turned into a null result. The two file
 * methods, which lie outside the interface, pass straight through.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.utils.SecureStorage;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

public class KeystoreStringCipher implements StringCipher {

    /**
     * Set once by the injected constructor; every method here delegates to it.
     */
    @NonNull
    private SecureStorage cipher;

    @Inject
    public KeystoreStringCipher(@NonNull SecureStorage cipher) {
        this.cipher = cipher;
    }

    /**
     * Returns null for null input or when the cipher fails.
     */
    @Override
    public String decrypt(@Nullable String base64) {
        // Stays null unless the call below completes, so a failure and a null input look the same
        // to the caller.
        String decrypted = null;
        if (base64 != null) {
            try {
                decrypted = cipher.decrypt(base64);
            } catch (Exception e) {
                // Logged at debug level only; the exception is not rethrown.
                Timber.d(e);
            }
        }

        return decrypted;
    }

    /**
     * Returns null for null input or when the cipher fails.
     */
    @Override
    public String encrypt(@Nullable String string) {
        String encrypted = null;
        if (string != null) {
            try {
                encrypted = cipher.encrypt(string);
            } catch (Exception e) {
                Timber.d(e);
            }
        }
        return encrypted;
    }

    /**
     * Unlike decrypt and encrypt, there is no null check or catch here, so whatever
     * readEncryptedFile throws reaches the caller.
     */
    public String decryptFromFile(Context context, File directory, String fileName) {
        return cipher.readEncryptedFile(context, directory, fileName);
    }

    public void encryptToFile(Context context, File directory, String fileName, String message) {
        cipher.writeEncryptedFile(context, directory, fileName, message);
    }

}
