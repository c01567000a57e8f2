/*
 * Encrypts and decrypts single string values with an AES/GCM key held in the Android Keystore
 * under the alias KEY_ASTAR. Each value is stored as "base64 IV|base64 ciphertext", with a fresh
 * random IV for every call. ensureKeyExists has to run before encrypt or decrypt so that the alias
 * exists. migrateEncryptedValues rewrites older preference entries that all used one shared IV
 * into this per-value form, and it runs once, guarded by a flag in the same preferences. A
 * separate pair of methods reads and writes whole files through the Jetpack Security EncryptedFile
 * API under its own master key.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.MasterKeys;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

import timber.log.Timber;

public class SecureStorage {

    /**
     * These are preference keys whose values migrateEncryptedValues re-encrypts, alongside six
     * more keys written inline in that method.
     */
    private final String userNameKey = "KEY_AUTH_USER_NAME";
    private final String communityNameKey = "KEY_AUTH_USER_COMMUNITYNAME";
    private final String favStoreIdKey = "KEY_AUTH_USER_FAVSTOREID";
    private final String favStoreNameKey = "KEY_AUTH_USER_FAVSTORENAME";
    private final String salesforceIdKey = "KEY_AUTH_USER_SALESFORCEID";
    private final String bvAuthTokenKey = "KEY_BV_AUTH_TOKEN";
    private final String bvUasTokenKey = "KEY_BV_UAS_TOKEN";
    private final String favStoreAddressKey = "KEY_AUTH_USER_FAVSTOREADDRESS";
    /**
     * Holds the encrypted entries and the IS_IV_KEY_UPDATED flag; the iv_key entry is only read,
     * never written.
     */
    @NonNull
    private final SharedPreferences preferences;

    public SecureStorage(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Draws 12 random bytes, the IV length used with GCM here, and base64-encodes them so they can
     * form the text before the "|" in encrypt's output.
     */
    private String generateIv() {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        return Base64.encodeToString(iv, Base64.DEFAULT);
    }

    /**
     * @return SecretKey for AES encryption
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     * @throws KeyStoreException
     * @throws UnrecoverableKeyException
     */
    private Key getSecretKey() throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException, UnrecoverableKeyException {
        // Returns whatever the keystore holds under KEY_ASTAR. KeyStore.getKey returns null when
        // the alias is absent, which is why ensureKeyExists must have run first.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore.getKey("KEY_ASTAR", null);
    }

    /**
     * Creates the AES/GCM key in the Android Keystore.
     *
     * @throws NoSuchProviderException
     * @throws NoSuchAlgorithmException
     * @throws InvalidAlgorithmParameterException
     */
    private void createSecretKey() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {

        // Randomized encryption is turned off because encrypt supplies its own IV, and with it on
        // the Android Keystore rejects caller-provided IVs for encryption. No padding is set
        // because GCM needs none, and the key can be used without user authentication.
        KeyGenerator keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        keyGenerator.init(new KeyGenParameterSpec.Builder(
                "KEY_ASTAR",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(false)
                .setUserAuthenticationRequired(false)
                .build());
        keyGenerator.generateKey();
    }

    @Nullable
    public String decrypt(@NonNull String ivKeyValue) throws UnrecoverableEntryException, CertificateException, NoSuchAlgorithmException,
            KeyStoreException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {

        // Splitting "abc|" yields a single part, since split drops trailing empty strings. So a
        // value with nothing after the bar returns null instead of failing to decode.
        String[] parts = ivKeyValue.split("\\|");

        if (parts.length < 2 || parts[1] == null || parts[1].isEmpty()) {
            return null;
        }

        String iv = parts[0];
        String value = parts[1];

        byte[] base64Iv = Base64.decode(iv, Base64.DEFAULT);
        byte[] base64Value = Base64.decode(value, Base64.DEFAULT);

        Cipher cipher;
        byte[] encrypted;


        // Only key and IO failures during setup become null. A GCM tag mismatch in doFinal
        // (AEADBadTagException, a kind of BadPaddingException) and the other checked exceptions
        // propagate to the caller.
        try {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), new GCMParameterSpec(128, base64Iv));
        } catch (InvalidKeyException | IOException e) {
            Timber.e(e);
            return null;
        }
        encrypted = cipher.doFinal(base64Value);
        String decryptedValue = new String(encrypted, StandardCharsets.UTF_8);
        return decryptedValue;

    }

    @Nullable
    public String encrypt(@NonNull String value) throws NoSuchPaddingException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException, KeyStoreException, IOException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {

        // A new IV on every call means the same plaintext encrypts to a different string each
        // time. The cipher appends the 128-bit tag to the ciphertext, and decrypt reads both back
        // from the same base64 part.
        String iv = generateIv();
        if (TextUtils.isEmpty(iv)) {
            throw new InvalidKeyException("Saved key missing from shared preferences");
        }

        byte[] base64Iv = Base64.decode(iv, Base64.DEFAULT);
        byte[] encrypted;

        Cipher cipher;
        cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(), new GCMParameterSpec(128, base64Iv));
        encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // Line breaks that Base64.DEFAULT inserts in the ciphertext are removed so the stored
        // value stays on one line. The bar separator is what decrypt splits on.
        return iv + "|" + Base64.encodeToString(encrypted, Base64.DEFAULT).replaceAll("\n", "");
    }

    /**
     * Decrypts each listed entry using the shared IV from iv_key, then stores it again through
     * encrypt in the per-value format. Once every rewrite is done the IS_IV_KEY_UPDATED flag is
     * set, and later calls return at once.
     */
    public void migrateEncryptedValues() {
        try {
            String ivKey = getIvKey();
            boolean isIvKeyUpdated = isIvKeyUpdated();
            // getString returns its non-null default when iv_key is missing, so in practice only
            // the flag stops the migration.
            if (ivKey == null || isIvKeyUpdated) {
                return;
            }

            if (TextUtils.isEmpty(ivKey)) {
                throw new InvalidKeyException("Saved key missing from shared preferences");
            }

            // A missing key reads as "", so decrypt receives "iv|" and returns null, and the
            // matching rewrite below is skipped. All entries are decrypted before any of them is
            // rewritten.
            String decryptedUserId = decrypt(ivKey + "|" + preferences.getString("KEY_AUTH_USER_ID", ""));
            String decryptedAuthAccessToken = decrypt(ivKey + "|" + preferences.getString("auth_access_token", ""));
            String decryptedAuthRefreshToken = decrypt(ivKey + "|" + preferences.getString("auth_refresh_token", ""));
            String decryptedAuthMobileHandshake = decrypt(ivKey + "|" + preferences.getString("auth_mobile_handshake", ""));
            String decryptedAuthTokenType = decrypt(ivKey + "|" + preferences.getString("auth_token_type", ""));
            String decryptedAuthLoginToken = decrypt(ivKey + "|" + preferences.getString("auth_login_token", ""));
            String decryptedUserName = decrypt(ivKey + "|" + preferences.getString(userNameKey, ""));
            String decryptedCommunityName = decrypt(ivKey + "|" + preferences.getString(communityNameKey, ""));
            String decryptedFavStoreId = decrypt(ivKey + "|" + preferences.getString(favStoreIdKey, ""));
            String decryptedFavStoreName = decrypt(ivKey + "|" + preferences.getString(favStoreNameKey, ""));
            String decryptedSalesForceId = decrypt(ivKey + "|" + preferences.getString(salesforceIdKey, ""));
            String decryptedFavStoreAddress = decrypt(ivKey + "|" + preferences.getString(favStoreAddressKey, ""));
            String decryptedBvAuthToken = decrypt(ivKey + "|" + preferences.getString(bvAuthTokenKey, ""));
            String decryptedBvUasToken = decrypt(ivKey + "|" + preferences.getString(bvUasTokenKey, ""));

            // Each rewrite goes through apply, which writes asynchronously, and each call to
            // encrypt draws a new IV for its entry.
            if (decryptedUserId != null) {
                preferences.edit().putString("KEY_AUTH_USER_ID", encrypt(decryptedUserId)).apply();
            }
            if (decryptedAuthAccessToken != null) {
                preferences.edit().putString("auth_access_token", encrypt(decryptedAuthAccessToken)).apply();
            }
            if (decryptedAuthRefreshToken != null) {
                preferences.edit().putString("auth_refresh_token", encrypt(decryptedAuthRefreshToken)).apply();
            }
            if (decryptedAuthMobileHandshake != null) {
                preferences.edit().putString("auth_mobile_handshake", encrypt(decryptedAuthMobileHandshake)).apply();
            }
            if (decryptedAuthTokenType != null) {
                preferences.edit().putString("auth_token_type", encrypt(decryptedAuthTokenType)).apply();
            }
            if (decryptedAuthLoginToken != null) {
                preferences.edit().putString("auth_login_token", encrypt(decryptedAuthLoginToken)).apply();
            }
            if (decryptedUserName != null) {
                preferences.edit().putString(userNameKey, encrypt(decryptedUserName)).apply();
            }
            if (decryptedCommunityName != null) {
                preferences.edit().putString(communityNameKey, encrypt(decryptedCommunityName)).apply();
            }
            if (decryptedFavStoreId != null) {
                preferences.edit().putString(favStoreIdKey, encrypt(decryptedFavStoreId)).apply();
            }
            if (decryptedFavStoreName != null) {
                preferences.edit().putString(favStoreNameKey, encrypt(decryptedFavStoreName)).apply();
            }
            if (decryptedSalesForceId != null) {
                preferences.edit().putString(salesforceIdKey, encrypt(decryptedSalesForceId)).apply();
            }
            if (decryptedFavStoreAddress != null) {
                preferences.edit().putString(favStoreAddressKey, encrypt(decryptedFavStoreAddress)).apply();
            }
            if (decryptedBvAuthToken != null) {
                preferences.edit().putString(bvAuthTokenKey, encrypt(decryptedBvAuthToken)).apply();
            }
            if (decryptedBvUasToken != null) {
                preferences.edit().putString(bvUasTokenKey, encrypt(decryptedBvUasToken)).apply();
            }

            // Written synchronously so a failed save is detected
            SharedPreferences.Editor editor = preferences.edit();
            // A failed commit is thrown into the catch below, so the flag stays false and the next
            // call runs the whole migration again.
            editor.putBoolean("IS_IV_KEY_UPDATED", true);
            if (!editor.commit()) {
                Timber.e("Debug -- Saved keys unsuccessfully");
                throw new IOException("Debug -- Could not save keys");
            } else {
                Timber.d("Debug -- Could not save keys");
            }
        } catch (Exception exception) {
            // Every exception, including one raised partway through the rewrites, is only logged.
            // Entries already rewritten keep their new form while the flag stays false.
            Timber.e(exception);
        }
    }

    /**
     * Method that generates the key inside the Android Keystore unless already present
     */
    public void ensureKeyExists() {
        // Creates the key only when the KEY_ASTAR alias is missing, so repeated calls keep the
        // existing key and values encrypted earlier stay readable. Failures are logged, not
        // thrown.
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias("KEY_ASTAR")) {
                createSecretKey();
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    private String getIvKey() {
        // Falls back to a built-in default when iv_key is absent; migrateEncryptedValues uses the
        // result as base64 IV text.
        return preferences.getString("iv_key", "NzY1NDMyMTAvLi0s");
    }

    private boolean isIvKeyUpdated() {
        return preferences.getBoolean("IS_IV_KEY_UPDATED", false);
    }


    /**
     * Opens fileName inside the directory file through EncryptedFile, keyed by the master key that
     * MasterKeys.getOrCreate creates on first use. Returns null on any failure, such as a missing
     * file.
     */
    public String readEncryptedFile(Context context, File file, String fileName) {
        try {
            String mainKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);

            File cacheFile = new File(file, fileName);
            String result;
            EncryptedFile encryptedFile = new EncryptedFile.Builder(
                    cacheFile, context, mainKey,
                    EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
            ).build();

            try (InputStream inputStream = encryptedFile.openFileInput();
                 ByteArrayOutputStream byteArrayOutputStream =
                         new ByteArrayOutputStream()) {
                // Reads one byte at a time until read returns -1 at the end of the stream.
                int nextByte = inputStream.read();

                while (nextByte != -1) {
                    byteArrayOutputStream.write(nextByte);
                    nextByte = inputStream.read();
                }

                byte[] plaintext = byteArrayOutputStream.toByteArray();
                // A decoder from newDecoder throws on malformed UTF-8 instead of substituting
                // characters, so such content also ends in a null result.
                result = String.valueOf(StandardCharsets.UTF_8
                        .newDecoder()
                        .decode(ByteBuffer.wrap(plaintext)));
            }
            return result;
        } catch (Exception e) {
            Timber.e(e.getMessage());
            return null;
        }
    }

    /**
     * Replaces the whole content of the file. Failures are only logged, so the caller gets no
     * signal that the write failed.
     */
    public void writeEncryptedFile(Context context, File file, String fileName, String content) {
        try {
            String mainKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);

            File cacheFile = new File(file, fileName);
            // EncryptedFile will not open output on an existing file, so the old file is removed
            // first. If delete fails, openFileOutput throws and nothing is written.
            if (cacheFile.exists() && cacheFile.delete()) {
                Timber.i(cacheFile.getName());
            }

            EncryptedFile encryptedFile = new EncryptedFile.Builder(
                    new File(file, fileName),
                    context,
                    mainKey,
                    EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
            ).build();
            // try-with-resources closes the stream, and closing it completes the encrypted file.
            try (OutputStream outputStream = encryptedFile.openFileOutput()) {
                outputStream.write(content.getBytes(StandardCharsets.UTF_8));
                outputStream.flush();
            }
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
    }
}
