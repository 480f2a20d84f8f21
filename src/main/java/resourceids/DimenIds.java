/*
 * Integer constants used as the margin and padding dimension identifiers.
 */
package resourceids;

/**
 * Resource identifiers.
 */
public final class DimenIds {
	public static final int marginId = 2131165267;

	public static final int paddingId = 2131165268;
}
