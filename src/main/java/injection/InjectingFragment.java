package injection;

import android.content.Context;

import androidx.fragment.app.Fragment;

import injector.DispatchingInjector;
import injector.HasInjector;
import injector.Injector;

public abstract class InjectingFragment extends Fragment implements HasInjector {
    DispatchingInjector<Object> injector;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so subclass onAttach code after its super call
        // already sees injected fields.
        InjectorSupport.inject(this);
        super.onAttach(context);
    }

    @Override
    public Injector<Object> getInjector() {
        return injector;
    }
}
