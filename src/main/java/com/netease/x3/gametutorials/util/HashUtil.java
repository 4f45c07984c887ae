/*
 * String hashing and Base64 helpers. md5 and sha1 both go through digest to get a lower-case hex
 * string; the Base64 helpers call the project's Base64 codec with DEFAULT flags.
 */
package com.netease.x3.gametutorials.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
	public static String md5(String originText) {
		return digest(originText, "MD5");
	}

	private static String digest(String originText, String algorithmName){
		String result = null;
		try {
			MessageDigest md = MessageDigest.getInstance(algorithmName);
			// getBytes() uses the platform default charset, so the same text can hash differently
			// under another default encoding.
			md.update(originText.getBytes());
			// Zero-padded to two hex digits a byte, as toString(16) would drop leading zeros.
			BigInteger sha = new BigInteger(1, md.digest());
			// The width is twice the digest length: 32 hex chars for MD5 and 40 for SHA-1.
			result = String.format("%0" + (md.getDigestLength() * 2) + "x", sha);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Null is returned when the algorithm is unavailable.
		return result;
	}

	public static String sha1(String originText) {
		// "SHA" is the standard Java algorithm name for SHA-1.
		return digest(originText, "SHA");
	}

	public static String base64Encode(String plainText) {
		// Null and empty strings are returned unchanged.
		if (null != plainText && !"".equals(plainText)) {
			plainText = Base64.encodeToString(plainText.getBytes(), Base64.DEFAULT);
		}
		
		return plainText;
	}

	public static String base64Decode(String cipherText) {
		String plainText = cipherText;
		if (null != cipherText && !"".equals(cipherText)) {
			// Invalid Base64 throws IllegalArgumentException from Base64.decode.
			plainText = new String(Base64.decode(cipherText, Base64.DEFAULT));
		}
		
		return plainText;
	}
}
