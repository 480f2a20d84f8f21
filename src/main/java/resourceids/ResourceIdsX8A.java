/*
 * Holds one static final int constant that callers refer to by name.
 */
package resourceids;

public final class ResourceIdsX8A {
  public static final int resourceId = 0x7f0401d9;
}
