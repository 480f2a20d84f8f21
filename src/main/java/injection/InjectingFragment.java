/*
 * Fragment base class that has the dagger.android support injector fill its fields on attach. It
 * returns the injected dispatcher from androidInjector.
 */
package injection;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.AndroidInjector;
import javax.inject.Inject;

public abstract class InjectingFragment extends Fragment implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> injector;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injector and any subclass fields are set before
        // attaching continues.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }
}
