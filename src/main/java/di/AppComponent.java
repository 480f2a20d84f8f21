/*
 * Contract for the root injector of SylarixApplication: its Builder takes a Context before build
 * returns the component.
 */
package di;

import android.content.Context;

import com.welsaza.android.sylarix.wuerthapp.SylarixApplication;
import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<SylarixApplication> {

    public interface Builder {
        Builder context(Context context);

        AppComponent build();
    }
}
