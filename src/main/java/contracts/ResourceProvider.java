package contracts;

/**
 * Bound in AppModule to its Android implementation; no screen asks for it yet.
 */
public interface ResourceProvider {
}
