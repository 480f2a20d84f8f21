/*
 * Sets the fragment's package-private presenter field to the instance it is given.
 */
package app.sameday;

import app.presenter.SameDayPresenter;

public final class SameDayCombinationFragmentInjector {
	public static void injectPresenter(SameDayCombinationFragment instance, SameDayPresenter value) {
		instance.presenter = value;
	}
}
