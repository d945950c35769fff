/*
 * Converts hex text to bytes, two characters per byte, and bytes to a string in ISO-8859-1, which
 * maps each byte to one char.
 */
package app.qrcode;

import java.io.UnsupportedEncodingException;

/**
 * Hex工具类
 */

public class HexUtils {


    public static byte hexCharToByte(char ch) {
        return (byte) ("0123456789ABCDEF".indexOf(ch));
    }

    public static String bytesToString(byte[] bytes) throws UnsupportedEncodingException {
        return new String(bytes, "ISO-8859-1");
    }

    public static byte[] hexStringToBytes(String hexString) {

        int len = (hexString.length() / 2);
        byte[] result = new byte[len];
        char[] charHexString = hexString.toUpperCase().toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // High nibble from the even character, low from the next: "1f" upper-cases to "1F" and
            // gives 0x1F; an odd trailing character is dropped by length / 2.
            result[i] = (byte) (hexCharToByte(charHexString[pos]) << 4 | hexCharToByte(charHexString[pos + 1]));
        }
        return result;
    }
}
