package app.resources;

public final class ResourceIds {
    /**
     * Resource IDs kept as plain int constants. Each must name an existing resource.
     */
    public static final int primaryResId = 2131099714;
    public static final int secondaryResId = 2131099926;
}
