/*
 * Adds nothing to PresenterLifecycle; implementers get its no-op defaults.
 */
package app.presenter;

public interface DetailLifecycle extends PresenterLifecycle {
}
