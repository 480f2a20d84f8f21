/*
 * Dagger factory for ScanMetaData: get and newInstance call the @Inject constructor, giving a new
 * scan object each time, while create reuses one factory from InstanceHolder.
 */
package com.torlera.core.models.presenters;

import dagger.internal.Factory;

public final class ScanMetaData_Factory implements Factory<ScanMetaData> {
  @Override
  public ScanMetaData get() {
    return newInstance();
  }

  public static ScanMetaData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanMetaData newInstance() {
    return new ScanMetaData();
  }

  private static final class InstanceHolder {
    private static final ScanMetaData_Factory INSTANCE = new ScanMetaData_Factory();
  }
}
