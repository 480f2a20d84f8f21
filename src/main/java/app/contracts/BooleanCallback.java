/*
 * Callback that delivers one success flag.
 */
package app.contracts;

public interface BooleanCallback {

    public void onResult(boolean success);
}
