/*
 * Wraps a SubscribeRequest and exposes it through the Subscribable interface. The package-private
 * of factory is the only way to create an instance: it pairs the given subscription models with
 * Properties2.defaultProperties, so no other properties can be set here. getSubscriptions wraps
 * the stored models in MqttSubscription objects on each call. equals and hashCode delegate to the
 * request, and toString reuses getSubscriptions.
 */
package mqtt;

import collections.Listener;
import collections.Lists;

import datatypes.Properties2;

import api.Subscribable;

import message.SubscribeRequest;
import message.SubscriptionModel;

/**
 * MQTT implementation of {@link Subscribable}
 *
 */
public class MqttSubscribe implements Subscribable {

    /**
     * The only state. Two instances with equal requests compare equal and hash alike.
     */
    private final SubscribeRequest request;


    private MqttSubscribe(SubscribeRequest request) {
        this.request = request;
    }

    private static SubscribeRequest createRequest(Listener<SubscriptionModel> subscriptions) {
        return new SubscribeRequest(subscriptions, Properties2.defaultProperties);
    }

    static MqttSubscribe of(Listener<SubscriptionModel> subscriptions) {
        return new MqttSubscribe(createRequest(subscriptions));
    }

    private String describeSubscriptions() {
        return "subscriptions=" + getSubscriptions();
    }


    public SubscribeRequest getRequest() {
        return request;
    }

    @Override
    public Listener<MqttSubscription> getSubscriptions() {
        // Rebuilds the list on every call, wrapping the model at each index in the same order. A
        // request with no models yields an empty list.
        Listener<SubscriptionModel> models = request.getSubscriptions();
        Listener.Builder<MqttSubscription> builder = Lists.newBuilder(models.size());
        for (int i = 0; i < models.size(); i++) {
            builder.add(MqttSubscription.wrap(models.get(i)));
        }
        return builder.build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof MqttSubscribe))
            return false;
        MqttSubscribe that = (MqttSubscribe)o;
        return request.equals(that.request);
    }

    @Override
    public int hashCode() {
        return request.hashCode();
    }

    @Override
    public String toString() {
        return "MqttSubscribe{" + describeSubscriptions() + '}';
    }

}
