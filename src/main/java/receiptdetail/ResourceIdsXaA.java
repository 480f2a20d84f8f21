/*
 * ReceiptDetailFragment uses resourceIdSecond as the divider background and resourceIdThird as the
 * info icon colour.
 */
package receiptdetail;

public final class ResourceIdsXaA {
  public static final int resourceIdFirst = 0x7f060110;

  public static final int resourceIdSecond = 0x7f060112;

  public static final int resourceIdThird = 0x7f060116;
}
