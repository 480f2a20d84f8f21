/*
 * Integer constants used as the content and dialog layout identifiers.
 */
package resourceids;

/**
 * Resource identifiers.
 */
public final class LayoutIds {
	public static final int contentLayoutId = 2131492987;

	public static final int dialogLayoutId = 2131493263;
}
