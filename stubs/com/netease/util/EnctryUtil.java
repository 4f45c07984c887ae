/*
 * Stand-in for com.netease.util.EnctryUtil, the crypto helper of a library that no registry serves.
 * Only the members the app calls: MD5 of a password and AES encryption of request parameters.
 * AES/ECB/PKCS5Padding, the key being the MD5 of the key text handed out by the server, the cipher
 * text in Base64. The stand-in server (stubs/standin) decrypts the same way.
 */
package com.netease.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EnctryUtil {

    /** Lower-case hex MD5 of the UTF-8 text; null stays null. */
    public static String getMd5Hash(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md5(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public static String encryptForAES(String plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(key.getBytes(StandardCharsets.UTF_8)), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
