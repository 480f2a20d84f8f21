package style;

/**
 * Drawable ids of the image pager.
 */
public final class StyleResources {

    /**
     * The play button laid over the images that have a video.
     */
    public static final int placeholder = android.R.drawable.ic_media_play;
}
