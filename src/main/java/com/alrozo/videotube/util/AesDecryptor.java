/*
 * Decrypts hex-encoded AES-CBC data with a key and IV built once from fixed strings. decrypt
 * re-initialises the shared cipher on every call, so each call starts from the IV and decrypts its
 * input independently.
 */
package com.alrozo.videotube.util;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
	private Cipher cipher;
	private String ivKey = "AES_IV__16_BYTES";
	private String aesKey = "AES_KEY_16_BYTES";
	private IvParameterSpec ivSpec = new IvParameterSpec(ivKey.getBytes());
	private SecretKeySpec keySpec = new SecretKeySpec(aesKey.getBytes(), "AES");
	
	public static byte[] hexToBytes(String str) {
	    if (str == null) {
	        return null;
	    } else if (str.length() < 2) {
	        return null;
	    } else {
	        // Reads two hex digits per byte, so "0aff" gives {0x0a, -1}. An odd trailing digit is
	        // dropped, and a non-hex pair throws NumberFormatException.
	        int len = str.length() / 2;
	        byte[] buffer = new byte[len];
	        for (int i = 0; i<len; i++) {
	            buffer[i] = (byte) Integer.parseInt(str.substring(i*2,i*2+2),16);
	        }
	        return buffer;
	    }
	}
	
	public AesDecryptor() {
		try {
			// With NoPadding the input must be a whole number of 16-byte blocks (32 hex digits
			// each), and any padding bytes the data carries stay in the result.
			cipher = Cipher.getInstance("AES/CBC/NoPadding");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		}
	}
	
	public byte[] decrypt(String code) throws Exception {
	    if (code == null || code.length() == 0) {
	        throw new Exception("Empty string");
	    }

	    try {
	        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
	        return cipher.doFinal(hexToBytes(code));
	    } catch (Exception e) {
	        // Any failure, including a null byte array from hexToBytes, surfaces as a plain
	        // Exception whose message gets this prefix.
	        throw new Exception("[decrypt] " + e.getMessage());
	    }
	}
}
