package app.di;

import com.welsaza.android.sylarix.wuerthapp.platformspecific.NotificationServiceImpl;
import te.b_2;

public interface NotificationReceiverMembersInjector extends b_2<NotificationServiceImpl.NotificationReceiver> {
  interface Builder extends b_2.a_2<NotificationServiceImpl.NotificationReceiver> {
  }
}
