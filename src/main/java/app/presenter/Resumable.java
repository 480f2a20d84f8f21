/*
 * Two callbacks, release and onResume, with no defaults to fall back on.
 */
package app.presenter;

public interface Resumable {
    void release();

    void onResume();
}
