/*
 * Hands out MultiScanListState objects through Dagger's Factory interface: get and newInstance
 * each build a fresh object, while create always returns the one shared factory kept in
 * InstanceHolder.
 */
package com.torlera.core.models.presenters;

import dagger.internal.Factory;

public final class MultiScanListState_Factory implements Factory<MultiScanListState> {
  @Override
  public MultiScanListState get() {
    return newInstance();
  }

  public static MultiScanListState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiScanListState newInstance() {
    return new MultiScanListState();
  }

  private static final class InstanceHolder {
    private static final MultiScanListState_Factory INSTANCE = new MultiScanListState_Factory();
  }
}
