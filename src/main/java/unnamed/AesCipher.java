/*
 * Derives a 128-bit AES key once, in the constructor, by running PBKDF2 with HMAC-SHA1 for 10000
 * iterations over the password and salt, then uses that key with a fixed 16-byte IV for AES in CBC
 * mode with PKCS5 padding. encrypt passes plaintext bytes to doEncrypt and turns the ciphertext
 * into a String with ByteEncoder. decrypt reverses this with ByteDecoder and doDecrypt, then
 * builds a String with the platform default charset. Each helper creates a new Cipher per call and
 * turns each checked crypto exception it catches into a log line and a null result. Only the
 * constructor writes the key and IV fields.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * 基本配置
     */
    private final String algorithm = "PBKDF2WithHmacSHA1";
    private final int iterations = 10000; //iterations to carry out in pbe
    /**
     * Key length in bits for PBKDF2; 128 bits gives a 16-byte key, which is used as an AES-128
     * key.
     */
    private final int keySize = 128;
    private char[] password = "PASSWORD_PLACEHOLDER".toCharArray();
    private byte[] salt = "SALT_PLACEHOLDER".getBytes();
    /**
     * Built while the fields are initialized; Java runs field initializers in declaration order,
     * so password, salt, iterations and keySize are already set when this runs.
     */
    private PBEKeySpec keySpec = new PBEKeySpec(password, salt, iterations, keySize);
    /**
     * AES in CBC mode with PKCS5 padding: input of any length is padded to a multiple of 16 bytes,
     * and the padding is checked and removed on decrypt.
     */
    private final String transformation = "AES/CBC/PKCS5Padding";
    private SecretKeyFactory keyFactory = null;
    private SecretKey secretKey = null;
    private SecretKeySpec secretKeySpec = null;
    /**
     * Sixteen bytes, the AES block size, which the IvParameterSpec for CBC needs; encrypt and
     * decrypt share this value, so ciphertext from one instance decrypts in another.
     */
    private byte[] ivBytes = {10, 1, 11, 5, 4, 15, 7, 9, 23, 3, 1, 6, 8, 12, 13, 91};
    private IvParameterSpec ivSpec;

    //Constructor
    public AesCipher() {
        //first we need a secret key factory that uses our desired algorithm
        try {
            keyFactory = SecretKeyFactory.getInstance(algorithm);
            // generateSecret runs PBKDF2 over keySpec; the result is tagged with the PBKDF2
            // algorithm, so its raw bytes are rewrapped below as an AES key.
            secretKey = keyFactory.generateSecret(keySpec);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.log("AESdemo", "no key factory support for PBEWITHSHAANDTWOFISH-CBC");
        } catch (InvalidKeySpecException e) {
            LogUtils.log("AESdemo", "invalid key spec for PBEWITHSHAANDTWOFISH-CBC");
        }

        // getEncoded gives the 16 derived bytes (128 / 8), which become the AES key material.
        byte[] encodedKey = secretKey.getEncoded();
        //now create AES keys and cipher component from results of PBE

        secretKeySpec = new SecretKeySpec(encodedKey, "AES");
        ivSpec = new IvParameterSpec(ivBytes);
    }

    //加密
    public String encrypt(byte[] plainByts) {
        // Padding is left to the Cipher, so any input length works: 20 bytes become 32 bytes of
        // ciphertext, and 0 bytes become 16.
        byte[] encryptedByres = doEncrypt(transformation, secretKeySpec, ivSpec, plainByts);
        String encryptedString = ByteEncoder.encode(encryptedByres);
        return encryptedString;
    }

    //解密
    public String decrypt(String encryptedString) {
        byte[] encryptedBytes = ByteDecoder.decode(encryptedString);
        byte[] decryptedBytes = doDecrypt(transformation, secretKeySpec, ivSpec, encryptedBytes);
        // A null from doDecrypt, for example after a BadPaddingException caused by corrupted
        // input, is returned as null instead of being turned into a String.
        String plainString = decryptedBytes == null ? null : new String(decryptedBytes);
        return plainString;
    }

    //pad
    private byte[] pad(byte[] bytes) {
        // Gives a pad count from 1 to 16: 20 bytes gives 16 - 4 = 12, and 32 bytes gives 16 - 0 =
        // 16.
        int padVal = 16 - (bytes.length % 16);
        if (padVal == 0) {
            padVal = 16;
        }
        byte[] newBytes = new byte[bytes.length + padVal];
        for (int i = 0; i < bytes.length; i++) {
            newBytes[i] = bytes[i];
        }
        // Each pad byte holds the pad count, so the last byte tells unpad how many bytes to drop.
        for (int i = bytes.length; i < bytes.length + padVal; i++) {
            newBytes[i] = (byte) padVal;
        }
        return newBytes;
    }

    //unpad
    private byte[] unpad(byte[] bytes) {
        // Reads the pad count from the final byte; for the 32-byte example with value 12, the
        // first 20 bytes are kept.
        byte padLen = bytes[bytes.length - 1];
        byte[] newBytes = new byte[bytes.length - padLen];
        for (int i = 0; i < newBytes.length; i++) {
            newBytes[i] = bytes[i];
            // As it copies, zeroes the leading bytes of the caller's array, so the caller's copy
            // of the data is cleared.
            bytes[i] = 0;
        }
        return newBytes;
    }

    //doEncrypt
    private byte[] doEncrypt(String transformation,
                             SecretKey aSecret,
                             IvParameterSpec ivSpec,
                             byte[] bytesToEncrypt) {
        try {
            // A new Cipher per call keeps calls from sharing cipher state.
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, aSecret, ivSpec);
            return cipher.doFinal(bytesToEncrypt);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.log("AESdemo", "no cipher getinstance support for " + transformation);
        } catch (NoSuchPaddingException e) {
            LogUtils.log("AESdemo", "no cipher getinstance support for padding " + transformation);
        } catch (InvalidKeyException e) {
            LogUtils.log("AESdemo", "invalid key exception");
        } catch (InvalidAlgorithmParameterException e) {
            LogUtils.log("AESdemo", "invalid algorithm parameter exception");
        } catch (IllegalBlockSizeException e) {
            LogUtils.log("AESdemo", "illegal block size exception");
        } catch (BadPaddingException e) {
            LogUtils.log("AESdemo", "bad padding exception");
        }
        // Reached only after one of the caught exceptions has been logged.
        return null;
    }

    //doDecrypt
    private byte[] doDecrypt(String transformation,
                             SecretKey aSecret,
                             IvParameterSpec ivSpec,
                             byte[] bytesToDecrypt) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, aSecret, ivSpec);
            // The same key and IV as encryption are needed here, or the padding check fails with
            // BadPaddingException.
            return cipher.doFinal(bytesToDecrypt);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.log("AESdemo", "no cipher getinstance support for " + transformation);
        } catch (NoSuchPaddingException e) {
            LogUtils.log("AESdemo", "no cipher getinstance support for padding " + transformation);
        } catch (InvalidKeyException e) {
            LogUtils.log("AESdemo", "invalid key exception");
        } catch (InvalidAlgorithmParameterException e) {
            LogUtils.log("AESdemo", "invalid algorithm parameter exception");
        } catch (IllegalBlockSizeException e) {
            LogUtils.log("AESdemo", "illegal block size exception");
        } catch (BadPaddingException e) {
            LogUtils.log("AESdemo", "bad padding exception");
            e.printStackTrace();
        }
        return null;
    }

}
