package mqtt;

import util.Checks;

import datatypes.TopicFilter;

import types.Qos;

import api.Subscription;
import api.SubscriptionOptions;

public abstract class SubscriptionBuilder<B extends SubscriptionBuilder<B>> {

    private TopicFilter topicFilter;
    /**
     * Starts at the default QoS, so a builder given only a topic filter can still build.
     */
    private Qos qos = Subscription.DEFAULT_QOS;


    SubscriptionBuilder() {}

    /** Builds the {@link MqttSubscription} instance with the current configuration.
     * <p>
     * This builder instance can be further modified and re-used to build further new instances.
     *
     * @return An {@link MqttSubscription} instance.
     */
    public MqttSubscription build() {
        // The topic filter is the only required field. qos() rejects null, so QoS always has a
        // value.
        Checks.requireNotNull(topicFilter, "Topic filter");
        return MqttSubscription.of(topicFilter, qos);
    }

    /** Sets {@link Qos}. */
    public B qos(Qos qos) {
        this.qos = Checks.requireNotNull(qos, "QoS");
        return self();
    }
    /** Sets the {@link TopicFilter}. */
    public B topicFilter(String topicFilter) {
        // The string is converted when set; build only checks that one was set.
        this.topicFilter = TopicFilter.of(topicFilter);
        return self();
    }

    abstract B self();


    /**
     * Simple subscription.
     *
     */
    public static class SimpleSubscriptionBuilder extends SubscriptionBuilder<SimpleSubscriptionBuilder> implements SubscriptionOptions, SubscriptionOptions.Simple {

        @Override
        SimpleSubscriptionBuilder self() {
            return this;
        }

    }
}
