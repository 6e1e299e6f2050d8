/*
 * Computes MD5 digests of a file, a stream or a string and returns them as 32-character lowercase
 * hex. In the file and stream methods, a failure during setup returns null, while a failure while
 * reading throws a RuntimeException. Once reading starts, the stream is closed in the finally
 * block whether or not the read succeeds. The string method returns null for null input or on any
 * exception.
 */
package com.gh.zqzs.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import io.sentry.instrumentation.file.SentryFileInputStream;


public class Md5Utils {
    /**
     * The file is opened through Sentry's instrumented stream wrapper, so the read is recorded by
     * Sentry.
     */
    public static String md5OfFile(File input) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            LogUtils.error("Exception while getting digest", e);
            return null;
        }

        InputStream is;
        try {
            is = SentryFileInputStream.Factory.create(new FileInputStream(input), input);
        } catch (Exception e) {
            LogUtils.error("Exception while getting FileInputStream", e);
            return null;
        }

        byte[] buffer = new byte[8192];
        int read;
        try {
            // The loop ends on the first read that returns 0 or less; read returns -1 at end of
            // stream.
            while ((read = is.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, read);
            }

            byte[] md5sum = messageDigest.digest();
            // A signum of 1 makes the digest a positive number. toString(16) drops leading zeros,
            // so the padding restores them: a digest whose first byte is 0x0a gives 31 hex digits,
            // which are padded to "0a…".
            BigInteger bigInt = new BigInteger(1, md5sum);
            String hex = bigInt.toString(16);
            hex = String.format("%32s", hex).replace(' ', '0');
            return hex;
        } catch (Exception e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                is.close();
            } catch (Exception e) {
                LogUtils.error("Exception on closing MD5 input stream", e);
            }
        }
    }

    /**
     * The caller's stream is read to its end and closed by this method, including when reading
     * fails.
     */
    public static String md5OfStream(InputStream is) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            LogUtils.error("Exception while getting digest", e);
            return null;
        }

        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = is.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, read);
            }

            byte[] md5sum = messageDigest.digest();
            BigInteger bigInt = new BigInteger(1, md5sum);
            String hex = bigInt.toString(16);
            hex = String.format("%32s", hex).replace(' ', '0');
            return hex;
        } catch (Exception e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                is.close();
            } catch (Exception e) {
                LogUtils.error("Exception on closing MD5 input stream", e);
            }
        }
    }

    public static String md5OfString(String password) {
        try {
            if (password == null) {
                return null;
            } else {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                // getBytes() uses the platform default charset, so the hash of non-ASCII text
                // depends on that charset.
                messageDigest.update(password.getBytes());
                String encryptStr = new BigInteger(1, messageDigest.digest()).toString(16).toLowerCase();
                // This loop restores the leading zeros that BigInteger drops, in the same way as
                // the String.format padding above.
                while (encryptStr.length() < 32) {
                    encryptStr = "0" + encryptStr;
                }
                return encryptStr;
            }
        } catch (Exception ex) {
            return null;
        }
    }
}
