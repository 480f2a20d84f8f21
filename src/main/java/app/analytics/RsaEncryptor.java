/*
 * Encrypts a UTF-8 message with an RSA public key assembled from a Base64 modulus and exponent,
 * using PKCS#1 v1.5 padding. It returns the ciphertext, or null when any step throws.
 */
package app.analytics;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import app.contracts.SignatureGenerator;
import javax.inject.Inject;

public class RsaEncryptor implements SignatureGenerator {
    @Inject
    public RsaEncryptor() {
    }

    @Override
    public byte[] sign(String message, String publicExponent, String publicModulus) {
        try {
            // Sign flag 1 reads the decoded bytes as an unsigned number, so a leading high bit
            // does not make the modulus negative.
            BigInteger modulus = new BigInteger(1, Base64.decode(publicModulus, Base64.DEFAULT));
            BigInteger exponent = new BigInteger(1, Base64.decode(publicExponent, Base64.DEFAULT));

            RSAPublicKeySpec pubRSA = new RSAPublicKeySpec(modulus, exponent);

            KeyFactory factory = KeyFactory.getInstance("RSA");
            PublicKey pub = factory.generatePublic(pubRSA);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pub);
            // PKCS#1 padding caps the message at the modulus length in bytes minus 11, which is
            // 245 bytes for a 2048-bit key; longer input throws and yields null.
            byte[] cipherData = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
            return cipherData;
        } catch (Exception e) {
            return null;
        }
    }
}
