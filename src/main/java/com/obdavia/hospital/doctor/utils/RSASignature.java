/*
 * Signs and verifies text with RSA over SHA-1, taking keys and signatures as Base64 strings
 * handled by Base64Codec. Private keys are read as PKCS#8 and public keys as X.509. The overloads
 * with a charset encode the content in that charset and the others use the platform default, so
 * signer and checker must encode the same way for a signature to verify. Any exception is printed
 * and swallowed: sign then returns null and doCheck returns false.
 */
package com.obdavia.hospital.doctor.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class RSASignature {

    /**
     * <p>
     * 签名算法
     * </p>
     */
    public static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    /**
     * RSA签名
     *
     * @param content    待签名数据
     * @param privateKey 私钥
     * @param charset    编码格式
     * @return 签名值
     */
    public static String sign(String content, String privateKey, String charset) {
        String s = null;
        try {
            // A key string that Base64Codec cannot decode yields null here, and the resulting
            // failure ends in the catch below with a null result.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyFactory.generatePrivate(keySpec);
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initSign(priKey);
            // An unsupported charset name throws here and is caught like any other failure.
            signature.update(content.getBytes(charset));
            byte[] signed = signature.sign();
            // The raw signature bytes are returned as Base64 text, the same form doCheck accepts.
            s = Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    /**
     * RSA签名
     *
     * @param content    待签名数据
     * @param privateKey 私钥
     * @return 签名值
     */
    public static String sign(String content, String privateKey) {
        String s = null;
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyFactory.generatePrivate(keySpec);
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initSign(priKey);
            // getBytes() uses the platform default charset, so non-ASCII content may sign
            // differently than with the charset overload.
            signature.update(content.getBytes());
            byte[] signed = signature.sign();
            s = Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    /**
     * RSA验签名检查
     *
     * @param content   待签名数据
     * @param sign      签名值
     * @param publicKey 公钥
     * @param charset   编码格式
     * @return 布尔值
     */
    public static boolean doCheck(String content, String sign, String publicKey, String charset) {
        boolean verify = false;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64Codec.decode(publicKey);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initVerify(pubKey);
            signature.update(content.getBytes(charset));
            // False means the signature does not match, but a malformed key or signature also ends
            // in the catch with false, so callers cannot tell the two apart.
            verify = signature.verify(Base64Codec.decode(sign));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verify;
    }

    /**
     * RSA验签名检查
     *
     * @param content   待签名数据
     * @param sign      签名值
     * @param publicKey 公钥
     * @return 布尔值
     */
    public static boolean doCheck(String content, String sign, String publicKey) {

        boolean verify = false;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64Codec.decode(publicKey);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initVerify(pubKey);
            // Uses the platform default charset, matching only the two-argument sign.
            signature.update(content.getBytes());
            verify = signature.verify(Base64Codec.decode(sign));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verify;
    }
}
