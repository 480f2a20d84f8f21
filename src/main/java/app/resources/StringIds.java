/*
 * Holds two integer constants used as string resource identifiers, one for a hint and one for a
 * title.
 */
package app.resources;

public final class StringIds {
    public static final int hintStringId = 0x7F090366;
    public static final int titleStringId = 0x7F0903D6;
}
