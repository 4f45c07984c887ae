// Stand-in for NetEase's utility library (com.netease.util.RSA): creates the process's RSA key
// pair once, at start-up.
package com.netease.util;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

public final class RSA {
    private static KeyPair keyPair;

    private RSA() {
    }

    public static synchronized void RsaCreateInstance() {
        if (keyPair == null) {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(1024);
                keyPair = g.generateKeyPair();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
