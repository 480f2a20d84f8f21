package app.di;

import app.contracts.MqttClient;
import ve.c_2;
import ve.e_2;

public final class ProvideMqttClientFactory implements c_2<MqttClient> {
  public static MqttClient create(app.analytics.MqttClient mqttClient) {
    return e_2.e(DensityUtil.provideMqttClient(mqttClient));
  }
}
