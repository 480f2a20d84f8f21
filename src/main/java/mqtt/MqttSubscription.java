/*
 * Adapts a SubscriptionModel to the Subscription interface. The of factory builds a new model from
 * a topic filter and QoS. wrap adopts an existing model, as MqttSubscribe does when listing its
 * subscriptions. The getters, equals and hashCode read through to the model, so two wrappers of
 * equal models are equal.
 */
package mqtt;

import datatypes.TopicFilter;

import types.Qos;
import types.TopicName;

import handling.Delivery;

import api.Subscription;

import message.SubscriptionModel;

/**
 * MQTT Subscription
 *
 */
public class MqttSubscription implements Subscription {

    private final SubscriptionModel subscription;


    private MqttSubscription(SubscriptionModel subscription) {
        this.subscription = subscription;
    }

    private static SubscriptionModel createSubscription(TopicFilter topicFilter, Qos qos) {
        // Every subscription made through of gets the same fixed values for the remaining
        // settings: both flags false and Delivery.SEND. Only the filter and the QoS vary between
        // them.
        return new SubscriptionModel(topicFilter, qos, false, Delivery.SEND, false);
    }

    static MqttSubscription of(TopicFilter topicFilter, Qos qos) {
        return new MqttSubscription(createSubscription(topicFilter, qos));
    }

    /**
     * No new model is made here, so the wrapper reflects the given model exactly.
     */
    static MqttSubscription wrap(SubscriptionModel subscription) {
        return new MqttSubscription(subscription);
    }

    private String describeSubscription() {
        return "topicFilter=" + getTopicFilter() + ", qos=" + getQos();
    }


    public SubscriptionModel getSubscription() {
        return subscription;
    }

    @Override
    public Qos getQos() {
        return subscription.getQos();
    }

    @Override
    public TopicName getTopicFilter() {
        // The value reported as the topic filter comes from the model's topic name.
        return subscription.getTopicName();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof MqttSubscription))
            return false;
        MqttSubscription that = (MqttSubscription)o;
        return subscription.equals(that.subscription);
    }

    @Override
    public int hashCode() {
        return subscription.hashCode();
    }

    @Override
    public String toString() {
        return "MqttSubscription{" + describeSubscription() + '}';
    }

}
