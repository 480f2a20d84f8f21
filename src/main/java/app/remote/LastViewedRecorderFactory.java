/*
 * Dagger factory for LastViewedRecorder, whose only dependency is a LastViewedStore. create and
 * the constructor just store the provider, and newInstance lets a caller build a recorder from a
 * store it already holds.
 */
package app.remote;

import app.contracts.LastViewedStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LastViewedRecorder on every get(), wrapping whatever LastViewedStore the provider
 * returns at that moment.
 */
public final class LastViewedRecorderFactory implements Factory<LastViewedRecorder> {
    /**
     * Named for a presenter, but it supplies the LastViewedStore that is passed to each new
     * recorder.
     */
    private final Provider<LastViewedStore> presenterProvider;

    public LastViewedRecorderFactory(Provider<LastViewedStore> lastViewedPresenterProvider) {
        this.presenterProvider = lastViewedPresenterProvider;
    }

    public static LastViewedRecorderFactory create(Provider<LastViewedStore> lastViewedPresenterProvider) {
        return new LastViewedRecorderFactory(lastViewedPresenterProvider);
    }

    public static LastViewedRecorder newInstance(LastViewedStore lastViewedPresenter) {
        return new LastViewedRecorder(lastViewedPresenter);
    }

    @Override
    public LastViewedRecorder get() {
        return newInstance(presenterProvider.get());
    }
}
