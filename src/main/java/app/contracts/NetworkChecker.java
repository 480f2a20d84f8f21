/*
 * One no-argument boolean query, isConnected, for implementations to answer.
 */
package app.contracts;

public interface NetworkChecker {

    boolean isConnected();
}
