/*
 * Disposable that runs its Runnable once, on the first dispose.
 */
package app.disposables;

final class RunnableDisposable extends ReferenceDisposable<Runnable> {

    RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    protected void onDispose(Runnable value) {
        value.run();
    }

    @Override
    public String toString() {
        // Includes the Runnable itself while not disposed; afterwards get() is null, so the text
        // shows null.
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
