/*
 * Turns request parameters into and out of Base64 text with AES in ECB mode and PKCS5 padding.
 * Encryption takes any key text. Decryption always builds its key from the current date as
 * yyyyMMdd, so only ciphertext made with that day's string decrypts. Both paths get their cipher
 * from the shared helper, which fits the key text to 16 bytes.
 */
package com.bravenor.common.util;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * <p>请求参数加解密：AES，密钥为当天日期 yyyyMMdd，密文为 Base64</p>
 */
public class AESHelper {

    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";

    /**
     * 加密
     *
     * @param content 明文
     * @param key     密钥文本
     * @return Base64 密文
     */
    public String encrypt(String content, String key) {
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("加密失败", e);
        }
    }

    /**
     * 用当天日期解密，参数缺失或无法解密时返回null
     *
     * @param data Base64 密文
     * @return 明文
     */
    public static String decrypt(String data) {
        if (data == null) {
            return null;
        }
        try {
            // The date comes from the JVM's default time zone at the moment of the call, so text
            // encrypted with one day's string stops decrypting once the date changes.
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, new SimpleDateFormat("yyyyMMdd").format(new Date()));
            return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a wrong key or broken padding all end here and give null, the same
            // answer as missing input.
            return null;
        }
    }

    /**
     * 密钥文本补齐或截取为16字节
     */
    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // Arrays.copyOf cuts the UTF-8 key bytes to 16 or pads them with zero bytes, giving
        // AES-128; an 8-character date string becomes its 8 bytes followed by 8 zero bytes.
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
        return cipher;
    }
}
