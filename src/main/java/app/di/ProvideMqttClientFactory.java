package app.di;

import app.contracts.MqttClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideMqttClientFactory implements Factory<MqttClient> {
  public static MqttClient create(app.analytics.MqttClient mqttClient) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideMqttClient(mqttClient));
  }
}
