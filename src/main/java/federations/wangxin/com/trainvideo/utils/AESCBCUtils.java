/*
 * encrypt takes key bytes and decrypt takes a String whose getBytes() uses the platform's default
 * charset, so both sides must produce the same bytes. AES accepts only a 16, 24 or 32 byte key.
 */
package federations.wangxin.com.trainvideo.utils;

import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with Base64 text; the key bytes are the AES key and their first 16 bytes
 * the IV.
 */
public class AESCBCUtils {
    private static final String CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";

    public static String encrypt(String content, byte[] key) throws Exception {
        // NO_WRAP keeps the output on one line, and decrypt's DEFAULT decoding accepts that form.
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String decrypt(String content, String key) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key.getBytes()).doFinal(Base64.decode(content, Base64.DEFAULT)), "UTF-8");
    }

    private static Cipher cipher(int mode, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
        // copyOf takes the first 16 key bytes because a CBC IV must be exactly one 16-byte block.
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(key, 16)));
        return cipher;
    }
}
