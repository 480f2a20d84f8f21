/*
 * Dagger factory that maps the stored app.analytics MqttClient to the app.contracts MqttClient
 * binding through AppModule.provideMqttClient.
 */
package app.di;

import app.contracts.MqttClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideMqttClientFactory implements Factory<MqttClient> {
  /**
   * Fully qualified because the imported MqttClient is the app.contracts type this factory
   * returns.
   */
  private final app.analytics.MqttClient mqttClient;

  public ProvideMqttClientFactory(app.analytics.MqttClient mqttClient) {
    this.mqttClient = mqttClient;
  }

  @Override
  public MqttClient get() {
    return create(mqttClient);
  }

  public static MqttClient create(app.analytics.MqttClient mqttClient) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideMqttClient(mqttClient));
  }
}
