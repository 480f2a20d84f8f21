package app.di;

import com.welsaza.android.sylarix.wuerthapp.SylarixApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import di.AppModule;

import javax.inject.Singleton;

/**
 * Root injector: injects the application and hands out the injector of each screen, service and
 * receiver.
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, ScreenModule.class})
public interface AppComponent extends AndroidInjector<SylarixApplication> {

    static Builder builder() {
        return DaggerAppComponent.builder();
    }

    @Component.Builder
    interface Builder {
        /**
         * Supplies the application, which also serves as the Context of every binding.
         */
        @BindsInstance
        Builder inject(SylarixApplication application);

        AppComponent build();
    }
}
