/*
 * Holds one integer constant used as the resource identifier of a search layout.
 */
package app.resources;

public final class ScanLayoutIds {
    public static final int searchLayoutId = 0x7F0C0127;
}
