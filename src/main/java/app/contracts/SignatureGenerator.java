package app.contracts;

/**
 * Signs a nonce and a canonical request under a key alias, returning raw bytes.
 */
public interface SignatureGenerator {
    byte[] sign(String alias, String nonce, String canonical_request);
}
