/*
 * Bottom sheet dialog fragment that has Dagger fill eventSink during onAttach and hands it out
 * from androidInjector, so fragments under it can look up their injector here.
 */
package dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetHost extends BottomSheetDialogFragment implements dagger.android.HasAndroidInjector {

    @javax.inject.Inject
    dagger.android.DispatchingAndroidInjector<Object> eventSink;

    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        return eventSink;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so eventSink is already set when the superclass
        // attach logic runs.
        dagger.android.support.AndroidSupportInjection.inject(this);

        super.onAttach(context);
    }
}
