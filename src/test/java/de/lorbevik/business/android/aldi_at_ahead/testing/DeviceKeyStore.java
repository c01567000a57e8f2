/*
 * Registers a JCA provider named "AndroidKeyStore" whose KeyStore and AES KeyGenerator are two
 * nested classes sharing one static map from alias to key. A key generated from a spec that
 * carries an alias is put into the map, and the key store reads, lists and deletes entries of the
 * same map, so each class sees the other's keys. Nothing is written out, because the store's save
 * and load do nothing. install must run before the code under test asks for the provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.testing;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The host's key store: a phone gives the app the "AndroidKeyStore" that its encrypted preferences
 * keep their master key in; Robolectric has none, so the host part registers this one. It holds
 * AES keys in memory for the JVM's lifetime.
 */
public final class DeviceKeyStore {

    /**
     * The map is static, so keys outlive every KeyStore instance for as long as the class stays
     * loaded. ConcurrentHashMap rejects null aliases and keys.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    private DeviceKeyStore() {
    }

    /** Call before the application starts (a @BeforeClass method of a Robolectric test). */
    public static void install() {
        // Security.addProvider does nothing when a provider of that name is already installed.
        // Removing it first makes a second install replace the old provider instead of keeping it.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new Provider("AndroidKeyStore", "1.0", "in-memory device key store") {
            {
                // The JCA creates these classes reflectively by name through a public no-argument
                // constructor, which is why they are public static nested classes.
                put("KeyStore.AndroidKeyStore", Store.class.getName());
                put("KeyGenerator.AES", AesKeys.class.getName());
            }
        });
    }

    /**
     * Holds key entries only: certificates read as null, and storing raw key bytes or certificates
     * throws. Passwords are ignored.
     */
    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * The creation date is the time of each call, not of storing.
         */
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * load() must be called before a KeyStore is used; here it and store() do nothing, so
         * load(null) succeeds and nothing persists.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** Generates the key a KeyGenParameterSpec asks for and keeps it under the spec's alias. */
    public static final class AesKeys extends KeyGeneratorSpi {
        private String alias;
        /**
         * With no size given, a key has 256 bits, which is 32 bytes.
         */
        private int bits = 256;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            this.random = random;
        }

        /**
         * A spec with a non-positive size keeps the current size. A failed lookup is rethrown as
         * IllegalArgumentException.
         */
        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // KeyGenParameterSpec is read reflectively: each Robolectric sandbox loads its own copy.
            try {
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                if (size > 0) {
                    bits = size;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            // Only the size is taken; the given random is ignored and the earlier source stays.
            bits = keySize;
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // bits / 8 bytes: 256 bits gives 32, and 128 gives 16.
            byte[] bytes = new byte[bits / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // The alias stays set on this generator, so a second key generated by the same
            // instance replaces the first under that alias. Keys generated without a spec alias
            // are only returned.
            if (alias != null) {
                KEYS.put(alias, key);
            }
            return key;
        }
    }
}
