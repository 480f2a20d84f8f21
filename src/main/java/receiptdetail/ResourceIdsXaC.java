/*
 * Groups three static final int constants so callers refer to them by name.
 */
package receiptdetail;

public final class ResourceIdsXaC {
  public static final int resourceIdFirst = 0x7f0c00a6;

  public static final int resourceIdSecond = 0x7f0c015e;

  public static final int resourceIdThird = 0x7f0c0198;
}
