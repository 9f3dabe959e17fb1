/*
 * Encrypts byte arrays with AES in ECB mode with PKCS5 padding, using the bytes of a key string as
 * the raw key. It also builds random strings of a requested length from a fixed character set
 * using SecureRandom.
 */
package com.evrivik.tools.common.text;

import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

    /**
     * Generate a random string with specified length, number and characters will be used to generate random string.
     * @param length Length of the random strings.
     * @return The generated random string.
     */
    public static String randomString(int length) {
        // A new SecureRandom is created on every call, and nothing is shared between calls.
        Random rng = new SecureRandom();
        String characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!@#$%^&*()_+~{}:<>?,./;[]'\"";
        StringBuffer randomStr = new StringBuffer();
        for (int idx = 0; idx < length; ++idx) {
            // nextInt(n) picks a uniform index in [0, n). A length of zero or less skips the loop
            // and returns an empty string.
            randomStr.append(characters.charAt(rng.nextInt(characters.length())));
        }

        return randomStr.toString();
    }


    private static byte[] encryptAes(String key, byte[] data) {
        byte[] encryptedData = null;
        try {
            // The key is the string's bytes in the platform default charset. AES accepts only 16,
            // 24 or 32 bytes, so a 16-character ASCII key gives AES-128 and any other byte length
            // makes init throw.
            byte[] fixedKey = toKeyBytes(key);
            SecretKeySpec secretKey = new SecretKeySpec(fixedKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // PKCS5 padding rounds the output up to the next multiple of 16 bytes: 20 input bytes
            // give 32, and exactly 16 give 32 as well.
            encryptedData = cipher.doFinal(data);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return encryptedData;
    }

    private static byte[] toKeyBytes(String key) {
        if (key != null) {
            return key.getBytes();
        } else {
            return new byte[24];
        }
    }

    /**
     * AES encrypt data with specified aes key.
     * @param aesKey The key was used to encrypt data.
     * @param plainData The plain data to be encrypted.
     * @return Encrypted aes data.
     */
    public static byte[] encrypt(String aesKey, byte[] plainData) {
        // Returns null whenever encryptAes fails.
        return encryptAes(aesKey, plainData);
    }
}
