/*
 * Typed dagger-android injector contract for NotificationChannelManager, with a nested factory
 * interface of the same type.
 */
package app.di;

import app.contracts.NotificationChannelManager;
import dagger.android.AndroidInjector;

public interface NotificationChannelManagerMembersInjector extends AndroidInjector<NotificationChannelManager> {
  interface Builder extends AndroidInjector.Factory<NotificationChannelManager> {
  }
}
