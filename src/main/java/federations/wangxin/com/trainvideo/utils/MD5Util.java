/*
 * Hashes a string with MD5 and returns the 16-byte digest as lowercase hex, two characters per
 * byte, which gives 32 characters.
 */
package federations.wangxin.com.trainvideo.utils;

import java.security.MessageDigest;

public class MD5Util {
    private static final String sHEXDIGITS[] = { "0", "1", "2", "3", "4", "5", "6",
            "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    public static String byteArrayToHexString(byte byteArray[]) {
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            sBuffer.append(byteToHexString(byteArray[i]));
        }
        return sBuffer.toString();
    }

    private static String byteToHexString(byte i) {
        int num = i;
        // Bytes are signed, so negative values are shifted up by 256 into 0..255. For example,
        // byte -1 becomes 255, which splits into 15 and 15 and gives "ff"; byte 10 gives "0a".
        if (i < 0)
            num += 256;

        int d1 = num / 16;
        int d2 = num % 16;
        return (sHEXDIGITS[d1] + sHEXDIGITS[d2]);
    }

    public static String MD5Encode(String origin) {
        String result = null;
        try {
            result = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset. If hashing fails, the swallowed
            // exception leaves result holding the copy of origin. A null origin fails in the
            // String constructor, so the method returns null.
            result = byteArrayToHexString(md.digest(result.getBytes()));
        } catch (Exception exception) {
        }
        return result;
    }

    public static void main(String[] args) {
        System.out.println(MD5Encode("123456"));
    }
}
