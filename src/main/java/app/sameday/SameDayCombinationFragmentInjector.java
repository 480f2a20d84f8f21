package app.sameday;

import presenter.SameDayCombinationPresenter;

public final class SameDayCombinationFragmentInjector {
	/**
	 * Sets the field directly. This must run before onStart, which uses the presenter.
	 */
	public static void injectPresenter(SameDayCombinationFragment instance, SameDayCombinationPresenter value) {
		instance.presenter = value;
	}
}
