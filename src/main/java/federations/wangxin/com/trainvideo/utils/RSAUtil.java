/*
 * Builds and opens a hybrid envelope in the text form: AES ciphertext, then "@", then the
 * RSA-encrypted AES key. getNetHead makes a fresh AES key as hex and encrypts the input with it
 * through AESCBCUtils. It then encrypts the key's hex text with the public key from HttpUtils and
 * joins the two parts. decryptByAesAndRsaPublickey splits such a string, recovers the AES key with
 * a public key and decrypts the first part. Keys arrive as Base64 X.509 public keys, ciphertexts
 * travel as Base64, and RSA uses ECB with PKCS#1 v1.5 padding.
 */
package federations.wangxin.com.trainvideo.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class RSAUtil {
	public static final int DEFAULT_KEY_SIZE = 2048;// 秘钥默认长度
	/**
	 * PKCS#1 v1.5 padding takes 11 bytes, so a 2048-bit key can encrypt at most 256 - 11 = 245
	 * bytes per block.
	 */
	public static final int DEFAULT_BUFFERSIZE = (DEFAULT_KEY_SIZE / 8) - 11;// 当前秘钥支持加密的最大字节数
	public static final String RSA = "RSA";// 获取密钥对工具的参数
	public static final byte[] DEFAULT_SPLIT = "#PART#".getBytes();    // 当要加密的内容超过bufferSize，则采用partSplit进行分块加密
	public static final String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";//加密填充方式

	private KeyPair keyPair = null;

	/**
	 * 生成AES密钥（十六进制字符串）
	 */
    public static String generateAesKey() throws Exception {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(64);
            return bytesToHexString(generator.generateKey().getEncoded());
        } catch (Exception e) {
            // Any failure is rethrown as a plain Exception that carries only the original message.
            throw new Exception(e.getMessage());
        }
    }
    /**
     * 转成字符串
     * @param src
     * @return
     */
    public static String bytesToHexString(byte[] src){
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input returns null, not an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Single hex digits are padded, so byte 0x0A gives "a", which is written as "0a". The
            // & 0xFF step turns a negative byte such as -1 into 255, which gives "ff".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }
	/**
	 * 用公钥对字符串进行加密
	 *
	 * @param data
	 *            原文
	 */
	public static String encryptByPublicKey(byte[] data, String publicKey) throws Exception {
		// 得到公钥
		byte[] keyBytes = Base64.decode(publicKey, 0);
		// Base64 flag 0 is the default mode, which adds line breaks when encoding. The decoded
		// bytes must form an X.509 SubjectPublicKeyInfo structure, or generatePublic throws.
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory kf = KeyFactory.getInstance(RSA);
		PublicKey keyPublic = kf.generatePublic(keySpec);
		// 加密数据
		Cipher cp = Cipher.getInstance(ECB_PKCS1_PADDING);
		cp.init(Cipher.ENCRYPT_MODE, keyPublic);
		return Base64.encodeToString(cp.doFinal(data), 0);
	}

	/**
	 * 用rsa公钥解出aes密钥，再用aes密钥解密密文
	 *
	 * @Title: decryptByAesAndRsaPublickey
	 */
	public static String decryptByAesAndRsaPublickey(String str, String publicKey) throws Exception {
		// Null or empty input is returned unchanged.
		if (str == null || str.equals("")) {
			return str;
		}
        //后台格式是：aes密文+"@"+rsa秘钥
		String array[] = str.split("@");
		// The string must contain exactly one "@"; zero or several raise an Exception. The first
		// part is the AES ciphertext and the second is the RSA-wrapped key.
		if (array.length != 2) {
			throw new Exception("解密错误，不是有效的密文格式");
		}
		String aesKey = decryptByPublicKey(array[1], publicKey);//用rsa公钥解密aes密钥

		// Whitespace around the decrypted plain text is trimmed.
		return AESCBCUtils.decrypt(array[0], aesKey).trim();
	}

	/**
	 * 用公钥对字符串进行解密
	 *
	 * @param data
	 *            密文
	 */
	public static String decryptByPublicKey(String data, String publicKey) throws Exception {
		// The Base64 text is decoded and RSA-decrypted with the public key, and the bytes become a
		// String in the platform default charset.
		byte[] newData = decryptByPublicKey(Base64.decode(data, 0), publicKey);
		return new String(newData);
	}

	/**
	 * 公钥解密
	 *
	 * @throws Exception
	 */
	public static byte[] decryptByPublicKey(byte[] data, String publicKey) throws Exception {
		byte[] keyBytes = Base64.decode(publicKey, 0);
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory kf = KeyFactory.getInstance(RSA);
		PublicKey keyPublic = kf.generatePublic(keySpec);
		// 解密数据
		Cipher cp = Cipher.getInstance(ECB_PKCS1_PADDING);
		cp.init(Cipher.DECRYPT_MODE, keyPublic);
		return cp.doFinal(data);
	}
	public static String getNetHead(String i)throws Exception{
        String aes_key = RSAUtil.generateAesKey();
        // The bytes of the hex key text serve both as the AES key material and as the RSA
        // plaintext, so the receiver gets back the same hex string.
        String jys = AESCBCUtils.encrypt(i, aes_key.getBytes());
        String rsa_aes_key = RSAUtil.encryptByPublicKey(aes_key.getBytes(), HttpUtils.PUBLIC_KEY_STR);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(jys).append("@").append(rsa_aes_key);
        return stringBuffer.toString();
    }
}
