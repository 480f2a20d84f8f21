package app.di;

import com.welsaza.android.sylarix.wuerthapp.platformspecific.NotificationServiceImpl;
import dagger.android.AndroidInjector;

public interface NotificationReceiverMembersInjector extends AndroidInjector<NotificationServiceImpl.NotificationReceiver> {
  interface Builder extends AndroidInjector.Factory<NotificationServiceImpl.NotificationReceiver> {
  }
}
