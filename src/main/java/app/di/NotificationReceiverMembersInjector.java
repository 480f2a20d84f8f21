/*
 * Dagger subcomponent that injects NotificationServiceImpl.NotificationReceiver; it installs no
 * modules, so every binding it needs comes from the parent graph or constructor injection.
 */
package app.di;

import com.welsaza.android.sylarix.wuerthapp.platformspecific.NotificationServiceImpl;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface NotificationReceiverMembersInjector extends AndroidInjector<NotificationServiceImpl.NotificationReceiver> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<NotificationServiceImpl.NotificationReceiver> {
  }
}
