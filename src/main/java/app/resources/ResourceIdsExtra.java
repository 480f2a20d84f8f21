/*
 * One integer resource identifier, held as a fixed literal constant.
 */
package app.resources;

public final class ResourceIdsExtra {
    public static final int integerResId = 2131361794;
}
