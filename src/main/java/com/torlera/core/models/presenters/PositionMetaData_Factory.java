/*
 * Dagger factory for PositionMetaData: get forwards to newInstance, which constructs a new
 * PositionMetaData on each call, and create returns a single factory held in the nested
 * InstanceHolder.
 */
package com.torlera.core.models.presenters;

import dagger.internal.Factory;

public final class PositionMetaData_Factory implements Factory<PositionMetaData> {
  @Override
  public PositionMetaData get() {
    return newInstance();
  }

  public static PositionMetaData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PositionMetaData newInstance() {
    return new PositionMetaData();
  }

  private static final class InstanceHolder {
    private static final PositionMetaData_Factory INSTANCE = new PositionMetaData_Factory();
  }
}
