package com.evrivik.tools.common.text;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with a public key read from PEM text ("-----BEGIN PUBLIC KEY-----", X.509
 * SubjectPublicKeyInfo, base64).
 */
public class RsaUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Reads the whole stream as PEM text; the header and footer lines and all whitespace are
     * dropped before the base64 body is decoded. The stream is not closed.
     */
    public static PublicKey readPublicKey(InputStream in) throws IOException, GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        String pem = new String(out.toByteArray(), "UTF-8");
        String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        byte[] der = Base64.decode(body, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    /**
     * Encrypts data with the public key (PKCS#1 v1.5 padding). Data longer than one block is
     * encrypted block by block and the results are joined.
     */
    public static byte[] encrypt(byte[] data, PublicKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        int keyBytes = (((java.security.interfaces.RSAPublicKey) key).getModulus().bitLength() + 7) / 8;
        int block = keyBytes - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            byte[] part = cipher.doFinal(data, offset, Math.min(block, data.length - offset));
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
