/*
 * Groups two static final int constants so callers refer to them by name.
 */
package resourceids;

public final class ResourceIdsX9B {
  public static final int resourceIdFirst = 0x7f080122;

  public static final int resourceIdSecond = 0x7f080143;
}
