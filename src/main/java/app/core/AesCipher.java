/*
 * Builds an AES key spec and a CBC IV spec from 16-character strings. When existingIV is false and
 * the key is 8 to 15 characters long, the IV becomes the key followed by its last (16 - length)
 * characters reversed, which brings it to 16 characters. In every other case the preset IV stays.
 */
package app.core;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import ui.util.ViewStringHelper;

public class AesCipher {
    public String iv;
    public String secretKey;

    /**
     * existingIV is unboxed, so passing null throws a NullPointerException; with existingIV false,
     * a null key does too.
     */
    public AesCipher(String key, Boolean existingIV) {
        this.iv = "YOUR_AES_IV_16B_";
        this.secretKey = "YOUR_AES_KEY_16B";
        if (!existingIV) {
            int padding = 0;
            String text = key;
            int len = text.length();
            if (len < 16) {
                padding = 16 - len;
                // Example: the 10-character key "abcdefghij" gives padding 6, tail "efghij" and IV
                // "abcdefghijjihgfe". A 5-character key gives padding 11, fails this test and
                // keeps the preset IV.
                if (len - padding >= 0) {
                    String reversedTail = new StringBuffer(text.substring(len - padding)).reverse().toString();
                    this.iv = ViewStringHelper.concatString(text, reversedTail);
                }
            }
        }
        IvParameterSpec ivSpec = new IvParameterSpec(this.iv.getBytes());
        SecretKeySpec keySpec = new SecretKeySpec(this.secretKey.getBytes(), "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding ");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }
}
