/*
 * Computes MD5 digests of files, strings and byte arrays as hex text. All methods except getMD5_32
 * encode through toHex, giving 32 uppercase characters; getMD5_32 gives 32 lowercase characters,
 * so the two styles differ for the same input.
 */
package com.ixteno.xpal.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    // 用来将字节转换成 16 进制表示
    private static final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    //转换字节数组为16进制字串
    private static String toHex(byte[] b) {
        // Two hex characters per byte, high nibble first: byte 0xAB (-85 signed) gives AB; masking
        // before the shift keeps sign-extended bits out of the index.
        StringBuffer out = new StringBuffer(32);
        for (int i = 0; i < b.length; i++) {
            out.append(hexDigits[(b[i] & 0xF0) >> 4]);
            out.append(hexDigits[b[i] & 0xF]);
        }
        return out.toString();
    }

    public static String encode(File localFile) {
        FileInputStream fin = null;
        MessageDigest messagedigest = null;
        try {
            fin = new FileInputStream(localFile);
            // Maps the whole file read-only; if opening or mapping fails, messagedigest stays null
            // and null is returned, and finally closes the stream in every case.
            MappedByteBuffer byteBuffer = fin.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, localFile.length());
            messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(byteBuffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fin != null) {
                    fin.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (messagedigest == null) {
            return null;
        }
        return toHex(messagedigest.digest());
    }

    public static String encode(String string) {
        if (null == string) {
            // null is hashed as the empty string, encoded as UTF-8.
            string = "";
        }
        MessageDigest messagedigest = null;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(string.getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toHex(messagedigest.digest());
    }

    public static String md5_3(String srcStr) {
        if (null == srcStr) {
            srcStr = "";

        }

        MessageDigest messagedigest = null;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
            // Three rounds: digest(byte[]) hashes and resets, so the inner call gives MD5(src),
            // the outer MD5(MD5(src)), and the final digest() hashes that again.
            messagedigest.update(messagedigest.digest(messagedigest.digest(srcStr.getBytes("utf-8"))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return toHex(messagedigest.digest());
    }

    public static String getMD5String(String raw) {
        // Uses the platform default charset, unlike encode(String), which fixes UTF-8.
        return getMD5String(raw.getBytes());
    }

    public static String getMD5String(byte[] bytes) {

        MessageDigest messagedigest = null;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toHex(messagedigest.digest());
    }

    public static String getMD5_32(String raw) {
        String result = "";
        if (Common.empty(raw)) {
            return result;
        }

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(raw.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Lifts the signed byte into 0..255 and pads values below 16 with 0: byte -1 gives
                // ff, byte 5 gives 05.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result;
    }
}
