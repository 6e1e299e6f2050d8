/*
 * Derives an identifier from a string by hashing its bytes, in the platform default charset, with
 * MD5 and returning the digest as lowercase hex. Null input or a hashing failure gives null.
 */
package com.fenvifen.rdownload;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class DownloadUtil {

    private static String computeMd5(String source) {
        if (source == null) {
            return null;
        } else {

            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
                ByteArrayInputStream in = new ByteArrayInputStream(source.getBytes());
                byte[] block = new byte[1024];
                int length;
                while ((length = in.read(block, 0, block.length)) != -1) {
                    digest.update(block, 0, length);
                }
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // Signum 1 reads the digest as a positive number; toString(16) drops leading zeros, so
            // the result can be shorter than 32 characters.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            return bigInt.toString(16);
        }
    }

    public static String generateUniqueId(String source) {
        return computeMd5(source);
    }
}
