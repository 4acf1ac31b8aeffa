/*
 * Reads text assets and decrypts them with AES/CBC/PKCS5Padding, returning the plaintext as an
 * ASCII string. Each entry point names an asset, to which ".txt" is added, and a key; the reader
 * loads the asset into a byte buffer and passes it to decrypt. Keys are built by joining a mutable
 * prefix from Constants to a string resource, so they depend on what Constants holds at call time.
 * Read and decryption failures are logged under the tag "File" and give an empty string, so an
 * empty result can mean either a failure or empty content.
 */
package com.garvibex.grammar.test.learnenglishapp.Utils;

import android.content.Context;
import android.util.Log;

import com.garvibex.grammar.test.learnenglishapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileIOUtils {

    /**
     * Decrypts the "provider" asset with the key Constants.subjectD followed by the image string
     * resource.
     */
    public static String getData(Context context) {
        return readSttContent(context, "provider", Constants.subjectD + context.getResources().getString(R.string.image));
    }

    /**
     * Works like the private three-argument readSttContent, but public, so callers choose both the
     * asset name and the key.
     */
    public static String getData(Context context, String key, String fileName) {
        String fileContent = "";
        int size = 0;
        try {
            InputStream is = context.getAssets().open(fileName + ".txt");
            size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            fileContent = decrypt(key, buffer);
        } catch (IOException e) {
            Log.e("File", "File read failed: " + e.toString());
        } catch (Exception e) {
            Log.e("File", "" + e.toString());
        }
        return fileContent;
    }

    private static String readSttContent(Context context, String fileName) {
        String fileContent = "";
        int size = 0;
        String KEY = Constants.subjectD + context.getResources().getString(R.string.app_name);
        try {
            InputStream is = context.getAssets().open(fileName + ".txt");
            size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            fileContent = decrypt(KEY, buffer);
        } catch (IOException e) {
            Log.e("File", "File read failed: " + e.toString());
        } catch (Exception e) {
            Log.e("File", "" + e.toString());
        }
        return fileContent;
    }

    private static String readSttContent(Context context, String fileName, String KEY) {
        String fileContent = "";
        int size = 0;
        try {
            InputStream is = context.getAssets().open(fileName + ".txt");
            size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            fileContent = decrypt(KEY, buffer);
        } catch (IOException e) {
            Log.e("File", "File read failed: " + e.toString());
        } catch (Exception e) {
            Log.e("File", "" + e.toString());
        }
        return fileContent;
    }

    /**
     * The key must encode to exactly 16 ASCII bytes, which selects AES-128; any other length
     * returns an empty string without trying to decrypt. The IV is sixteen zero bytes, so the data
     * must have been encrypted with that same IV. A wrong key or corrupt data makes doFinal throw,
     * and the callers catch that.
     */
    private static String decrypt(final String key, final byte[] bytes) throws GeneralSecurityException {
        String aesCBC = "AES/CBC/PKCS5Padding";
        String keyName = "AES";
        final byte[] keyBytes = key.getBytes(Charset.forName("US-ASCII"));
        if (keyBytes.length != 16)
            return "";
        final SecretKeySpec keySpec = new SecretKeySpec(keyBytes, keyName);
        final Cipher cipher = Cipher.getInstance(aesCBC);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(new byte[16]));
        final byte[] decrypted = cipher.doFinal(bytes);
        return new String(decrypted, Charset.forName("US-ASCII"));
    }

    /**
     * Decrypts the "oprovider" asset with the key Constants.subjectO followed by the about_key
     * string resource.
     */
    public static String getOData(Context context) {
        return readSttContent(context, "oprovider", Constants.subjectO + context.getResources().getString(R.string.about_key));
    }
}
