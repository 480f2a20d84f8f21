package app.contracts;

/**
 * Turns bytes into a string, digests a string, and creates id strings.
 */
public interface StringTransformer {

    String bytesToString(byte[] data);
    String digest(String input);
    String createId();
}
