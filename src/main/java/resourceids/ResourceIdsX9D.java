/*
 * Holds one static final int constant that callers refer to by name.
 */
package resourceids;

public final class ResourceIdsX9D {
  public static final int resourceId = 0x7f0a0002;
}
