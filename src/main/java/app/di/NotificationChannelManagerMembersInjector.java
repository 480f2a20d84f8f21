package app.di;

import app.contracts.NotificationChannelManager;
import te.b_2;

public interface NotificationChannelManagerMembersInjector extends b_2<NotificationChannelManager> {
  interface Builder extends b_2.a_2<NotificationChannelManager> {
  }
}
