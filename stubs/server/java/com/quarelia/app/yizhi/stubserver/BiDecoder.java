package com.quarelia.app.yizhi.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app server's BI decryption: the app's BiReporter AES-encrypts each record
 * (AesEncryptor: AES/ECB/PKCS5Padding with a random 16-character key) and wraps the AES key with
 * the hot or warm RSA public key from its assets (RsaUtils: RSA/ECB/PKCS1Padding). The private
 * keys are stubserver/rsa_private_key_hot.pem and rsa_private_key_warm.pem (PKCS#8 PEM).
 */
final class BiDecoder {

    private final List<PrivateKey> keys = new ArrayList<>();

    BiDecoder() throws Exception {
        keys.add(readPrivateKey(Catalog.text("rsa_private_key_hot.pem")));
        keys.add(readPrivateKey(Catalog.text("rsa_private_key_warm.pem")));
    }

    static PrivateKey readPrivateKey(String pem) throws GeneralSecurityException {
        int begin = pem.indexOf("-----BEGIN PRIVATE KEY-----");
        int end = pem.indexOf("-----END PRIVATE KEY-----");
        String body = pem.substring(begin + "-----BEGIN PRIVATE KEY-----".length(), end).replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(body)));
    }

    /** The record's plain bytes as ISO-8859-1 text, or null when no key opens it. */
    String decrypt(byte[] payload, byte[] wrappedKey) {
        byte[] plain = decryptBytes(payload, wrappedKey);
        return plain == null ? null : new String(plain, StandardCharsets.ISO_8859_1);
    }

    byte[] decryptBytes(byte[] payload, byte[] wrappedKey) {
        for (PrivateKey key : keys) {
            try {
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.DECRYPT_MODE, key);
                byte[] aesKey = rsa.doFinal(wrappedKey);
                Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
                aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
                return aes.doFinal(payload);
            } catch (GeneralSecurityException e) {
                // not wrapped with this key: try the other one
            }
        }
        return null;
    }
}
