/*
 * Encrypts and decrypts UTF-8 text with DES in ECB mode with PKCS5 padding, and carries the
 * ciphertext as Base64 without line breaks. Both directions build the cipher the same way from the
 * key string, so the same key is needed on both sides.
 */
package com.obrevo.baselibrary.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Des {

    // 真实密钥未知，占位
    public static final String RENNIYONG_KEY = "YOUR_DES_KEY";

    /**
     * DES 加密，结果 Base64
     */
    public static String encode(String key, String data) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Base64 密文 DES 解密
     */
    public static String decode(String key, String data) throws Exception {
        // Invalid Base64 throws IllegalArgumentException, and a wrong key usually fails with
        // BadPaddingException.
        byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP));
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // DESKeySpec uses the first 8 bytes of the key's UTF-8 form and throws InvalidKeyException
        // when there are fewer than 8.
        DESKeySpec spec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(spec));
        return cipher;
    }
}
