/*
 * Holds an integer constant used as the theme style resource identifier.
 */
package resourceids;

/**
 * Resource identifiers.
 */
public final class ThemeIds {
	public static final int themeStyleId = 2131099714;
}
