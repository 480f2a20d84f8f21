/*
 * Holds an integer constant used as the primary color resource identifier.
 */
package layoutids;

/**
 * Resource identifiers.
 */
public final class ColorIds {
	public static final int colorPrimaryId = 2131099926;
}
