package com.obdavia.hospital.doctor.utils;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Opens what the server encrypted with its private key, using the public key that the app holds
 * as Base64 text.
 */
public class RSAEncrypt {

    /**
     * Raw RSA, as Android's "RSA" is: the result keeps the block's padding bytes, which the
     * callers drop.
     */
    public static final String TRANSFORMATION = "RSA/ECB/NoPadding";

    /**
     * @param publicKeyStr the Base64 text of an X.509 encoded public key
     */
    public static RSAPublicKey loadPublicKeyByStr(String publicKeyStr) throws Exception {
        byte[] buffer = Base64Codec.decode(publicKeyStr);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(buffer));
    }

    /**
     * Decrypts with the public key.
     *
     * @param publicKey  the server's public key
     * @param cipherData the encrypted bytes
     * @return the plain block, padding included
     */
    public static byte[] decrypt(RSAPublicKey publicKey, byte[] cipherData) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        return cipher.doFinal(cipherData);
    }
}
