/*
 * Decrypts replies sealed with a request's one-off text key, either on the calling thread or on a
 * pool with the answer sent to the main thread. decrypt splits the Base64 bytes into IV and
 * ciphertext with tag, checks and opens them with AES-GCM, then maps the JSON onto the requested
 * type with one shared Gson. decryptAsync wraps decrypt and routes either the value to onSuccess
 * or the exception to onError, never both. deriveKey stands apart: it gives a hex digest that
 * names a request in reports.
 */
package common;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.ThreadHelper;
import threads.ThreadPools;

/**
 * Decrypts the will back end's replies: Base64 of a 12-byte IV followed by AES-GCM of the reply's
 * JSON, under the request's key.
 */
public final class DataCrypto {
    private static final Gson GSON = new Gson();

    private DataCrypto() {
    }

    /**
     * The request's id for reports: SHA-256 of the label and the key, in hex. The key cannot be
     * read back from it.
     */
    public static String deriveKey(String key, String label) {
        try {
            // The label comes first: label "req" with key "k" hashes the UTF-8 bytes of "reqk".
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((label + key).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Two lowercase hex characters per byte turn the 32-byte digest into 64 characters;
            // any failure returns null instead of throwing.
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T decrypt(String enMsg, Class<T> type, String key) throws Exception {
        byte[] data = Base64.decode(enMsg, Base64.NO_WRAP);
        // A new Cipher on each call, since a Cipher keeps state and is not to be shared between
        // threads.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The key's UTF-8 bytes are the AES key, so they must be 16, 24 or 32 bytes long (a
        // KeyUtils key gives 16); the tag is 128 bits and the IV is bytes 0 to 11.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new GCMParameterSpec(128, data, 0, 12));
        // Everything from byte 12 on is ciphertext with the 16-byte tag at its end; a wrong key or
        // an altered byte makes doFinal throw instead of returning text.
        byte[] json = cipher.doFinal(data, 12, data.length - 12);
        return GSON.fromJson(new String(json, StandardCharsets.UTF_8), type);
    }

    /**
     * Decrypts on the pool and answers on the main thread.
     */
    public static <T> void decryptAsync(final String enMsg, final Class<T> type, final String key,
                                        final OnDecryListener<T> listener) {
        ThreadPools.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from Base64, decryption or JSON mapping lands in the catch
                    // below.
                    final T result = decrypt(enMsg, type, key);
                    ThreadHelper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    ThreadHelper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        });
    }

    public interface OnDecryListener<T> {
        void onSuccess(T result);

        void onError(Exception e);
    }
}
