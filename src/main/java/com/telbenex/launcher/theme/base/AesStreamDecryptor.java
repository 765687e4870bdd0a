/*
 * Decrypts an AES-CBC stream with PKCS5 padding into a file, with the key and IV given as hex
 * strings. decryptToFile is the only public method; it passes decrypt mode to cryptFile. cryptFile
 * gets a cipher from createCipher, wraps the input in a CipherInputStream and copies it to the
 * output file. hexToBytes turns each hex string into raw bytes for the key and IV specs.
 */
package com.telbenex.launcher.theme.base;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesStreamDecryptor {
    public static final String KEY_HEX = "REPLACE_WITH_32_HEX_CHAR_AES_KEY";
    public static final String IV_HEX = "202CB962AC59075B964B07152D234B70";
    /**
     * Failures are printed rather than thrown, so callers get no exception from here.
     */
    private static Cipher createCipher(int mode, String keyHex, String ivHex) {
        Cipher cipher = null;
        try {
            byte[] key = hexToBytes(keyHex);
            byte[] iv = hexToBytes(ivHex);
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            // Only the first block-size bytes of iv are used, 16 for AES, so a 32-digit hex IV
            // fills it exactly.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv, 0, cipher.getBlockSize());
            cipher.init(mode, skeySpec, ivParameterSpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipher;
    }

    /**
     * Takes ownership of in: it is closed on every path, including an unsupported mode. Returns
     * true only when the whole stream was copied without an exception.
     */
    private static boolean cryptFile(int mode, InputStream in, String outFile, String keyHex,
            String ivHex) {
        boolean result = false;
        if (mode == Cipher.DECRYPT_MODE || mode == Cipher.ENCRYPT_MODE) {
            FileOutputStream fileOutputStream = null;
            try {
                Cipher cipher = createCipher(mode, keyHex, ivHex);
                File f = new File(outFile);
                // Creates missing parent directories so FileOutputStream can open the target.
                if (!f.getParentFile().exists()) {
                    f.getParentFile().mkdirs();
                }
                fileOutputStream = new FileOutputStream(f);
                InputStream cin = new CipherInputStream(in, cipher);
                byte[] b = new byte[2048];
                int read = cin.read(b);
                while (read >= 0) {
                    fileOutputStream.write(b, 0, read);
                    read = cin.read(b);
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static boolean decryptToFile(InputStream in, String outFile, String keyHex,
            String ivHex) {
        return cryptFile(Cipher.DECRYPT_MODE, in, outFile, keyHex, ivHex);
    }

    /**
     * Reads two hex digits per byte, high digit first, so "3F" becomes 3*16+15 = 63. An odd-length
     * string makes charAt(i + 1) throw on the last digit.
     */
    private static byte[] hexToBytes(String hex) {
        int len = hex.length();
        byte[] bytes = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex
                    .charAt(i + 1), 16));
        }
        return bytes;
    }
}
