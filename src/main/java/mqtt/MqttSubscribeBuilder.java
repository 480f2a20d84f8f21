package mqtt;

import util.Checks;

import collections.Listener;
import collections.Lists;

import types.Qos;

import api.BuilderOptions;
import api.PayloadOptions;

import message.SubscriptionModel;

public abstract class MqttSubscribeBuilder<B extends MqttSubscribeBuilder<B>> {


    private final Listener.Builder<SubscriptionModel> subscriptions = Lists.newBuilder();
    /**
     * At most one subscription is in progress. qos and topicFilter both configure it until a flush
     * moves it into the list.
     */
    private SubscriptionBuilder.SimpleSubscriptionBuilder pendingSubscription;

    protected MqttSubscribeBuilder(){}

    // Adds the subscription configured through qos/topicFilter to the list, if any
    private void flushPendingSubscription() {
        // Clearing the pending builder after adding means the next qos or topicFilter call starts
        // a fresh subscription. p.build() requires that a topic filter was set.
        SubscriptionBuilder p = pendingSubscription;
        if (p != null) {
            subscriptions.add(p.build().getSubscription());
            pendingSubscription = null;
        }
    }

    private void requireSubscriptions() {
        Checks.requireTrue(subscriptions.size() > 0, "At least one subscription must be " +
                "added.");
    }

    private SubscriptionBuilder.SimpleSubscriptionBuilder getOrCreateSubscription() {
        if (pendingSubscription == null) {
            pendingSubscription = new SubscriptionBuilder.SimpleSubscriptionBuilder();
        }
        return pendingSubscription;
    }


    /**
     * Builds a new {@link MqttSubscribe} instance with the current configuration in this builder
     * instance.
     * <p>
     * This builder instance can be further modified and re-used to build another
     * <code>MqttSubscribe</code> instance.
     */
    public MqttSubscribe build() {
        // Flush before the count check. Otherwise a builder configured only through
        // qos/topicFilter would fail with no subscriptions. Earlier subscriptions stay in the
        // list, so each later build includes them.
        flushPendingSubscription();
        requireSubscriptions();
        return MqttSubscribe.of(subscriptions.build());
    }

    /**
     * Sets the QoS.
     * <p>
     * If the QoS value is not set explicitly the default QoS of a subscription is used.
     *
     * @param qos The QoS.
     */
    public B qos(Qos qos) {
        // A qos call alone still opens a pending subscription, and build then fails unless
        // topicFilter is also set.
        getOrCreateSubscription().qos(qos);
        return self();
    }

    /**
     * Sets the topic filter.
     *
     * @param topicFilter The topic filter.
     */
    public B topicFilter(String topicFilter) {
        getOrCreateSubscription().topicFilter(topicFilter);
        return self();
    }

    protected abstract B self();

    public abstract static class TypedSubscribeBuilder<P> extends MqttSubscribeBuilder<TypedSubscribeBuilder<P>> implements BuilderOptions.Typed<P>, PayloadOptions<P> {


        protected boolean enabled;

        @Override
        protected TypedSubscribeBuilder<P> self() {
            return this;
        }

    }
}
