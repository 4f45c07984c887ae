// Stand-in for NetEase's password engine (com.netease.util.PDEEngine): encrypts a stored password
// with AES under a key bound to this app on this device, as Base64; PDecrypt reverses it.
package com.netease.util;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PDEEngine {
    private PDEEngine() {
    }

    private static Cipher cipher(Context ctx, int mode) throws GeneralSecurityException {
        String seed = ctx.getPackageName() + "/"
                + Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(digest, 16, 32)));
        return c;
    }

    /** null stays null. */
    public static String PEncrypt(Context ctx, String plain) {
        if (plain == null) {
            return null;
        }
        try {
            return Base64.encodeToString(cipher(ctx, Cipher.ENCRYPT_MODE).doFinal(plain.getBytes("UTF-8")),
                    Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** null for null or for text that this engine did not encrypt. */
    public static String PDecrypt(Context ctx, String encrypted) {
        if (encrypted == null) {
            return null;
        }
        try {
            return new String(cipher(ctx, Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP)),
                    "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
