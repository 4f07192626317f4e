/*
 * Builds random text keys from a fixed 62-character alphabet, using one shared SecureRandom.
 */
package common;

import java.security.SecureRandom;

/**
 * Makes the one-off key a request's reply is encrypted with.
 */
public final class KeyUtils {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private KeyUtils() {
    }

    /**
     * 16 random letters and digits: an AES-128 key as text.
     */
    public static String generate() {
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            // Every character is ASCII, so 16 characters are exactly 16 UTF-8 bytes, the length
            // that DataCrypto.decrypt hands to AES.
            key.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return key.toString();
    }
}
