/*
 * Dagger factory that keeps one lazily created shared factory instance in a holder class. get()
 * still builds a new TrackingNameMapper on every call.
 */
package app.shop;

import dagger.internal.Factory;

public final class TrackingNameMapper_Factory implements Factory<TrackingNameMapper> {
  private static final class SingletonHolder {
    private static final TrackingNameMapper_Factory INSTANCE = new TrackingNameMapper_Factory();
  }

  public static TrackingNameMapper_Factory getInstance() {
    return TrackingNameMapper_Factory.SingletonHolder.INSTANCE;
  }

  public static TrackingNameMapper createInstance() {
    return new TrackingNameMapper();
  }

  @Override
  public TrackingNameMapper get() {
    return createInstance();
  }
}
