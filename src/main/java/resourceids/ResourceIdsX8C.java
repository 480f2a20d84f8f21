/*
 * Holds one static final int constant that callers refer to by name.
 */
package resourceids;

public final class ResourceIdsX8C {
  public static final int resourceId = 0x7f0c00cc;
}
