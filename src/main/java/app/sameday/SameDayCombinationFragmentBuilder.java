/*
 * Builds a SameDayCombinationFragment with its two JSON strings in an arguments Bundle, and
 * injectArguments copies them back into the fragment's fields. Both sides use the keys
 * timeframeJSON and combinationJSON, which must stay the same in both places.
 */
package app.sameday;

import android.os.Bundle;

public final class SameDayCombinationFragmentBuilder {
	private final Bundle arguments = new Bundle();

	public SameDayCombinationFragmentBuilder withTimeframeJson(String timeframeJson) {
		// A null value leaves the key absent, and injectArguments then leaves the field null.
		if (timeframeJson != null) {
			arguments.putString("timeframeJSON", timeframeJson);
		}
		return this;
	}

	public SameDayCombinationFragmentBuilder withCombinationJson(String combinationJson) {
		if (combinationJson != null) {
			arguments.putString("combinationJSON", combinationJson);
		}
		return this;
	}

	public SameDayCombinationFragment build() {
		SameDayCombinationFragment fragment = new SameDayCombinationFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	public static final void injectArguments(SameDayCombinationFragment fragment) {
		Bundle args = fragment.getArguments();
		// build() always sets a Bundle, even an empty one, so this throws only when the arguments
		// were never set; a build() with no with-calls passes this check and leaves both fields
		// null.
		if (args == null) {
			throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
		}
		if (args.containsKey("timeframeJSON")) {
			fragment.timeframeJson = args.getString("timeframeJSON");
		}
		if (args.containsKey("combinationJSON")) {
			fragment.combinationJson = args.getString("combinationJSON");
		}
	}
}
