/*
 * Common contract for anything that can be disposed and asked whether it already is.
 */
package app.disposables;

public interface Disposable {

    void dispose();

    boolean isDisposed();

}
