/*
 * Holds one constant equal in value to ResourceIdsXaA.resourceIdFirst.
 */
package resourceids;

public final class ResourceIdsX9A {
  public static final int resourceId = 0x7f060110;
}
