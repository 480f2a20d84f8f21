/*
 * Mirrors view ids from R.id under short names, so other code can refer to them through Ids
 * instead of R; each constant takes the value of the R.id field with the same name.
 */
package app.ids;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View ids of the detail, list and shimmer layouts, read from R.
 */
public final class Ids {

    /**
     * Renaming or removing the matching id in the layouts breaks compilation here, so these names
     * must follow the layout ids.
     */
    public static final int button = R.id.button;

    public static final int card = R.id.card;

    public static final int cardOne = R.id.cardOne;

    public static final int closeButton = R.id.closeButton;

    public static final int content = R.id.content;

    public static final int detailContainer = R.id.detailContainer;

    public static final int detailImageOne = R.id.detailImageOne;

    public static final int detailImageThree = R.id.detailImageThree;

    public static final int detailImageTwo = R.id.detailImageTwo;

    public static final int detailTitleOne = R.id.detailTitleOne;

    public static final int detailTitleTwo = R.id.detailTitleTwo;

    public static final int fab = R.id.fab;

    public static final int headerImage = R.id.headerImage;

    public static final int icon = R.id.icon;

    public static final int image = R.id.image;

    public static final int imageOne = R.id.imageOne;

    public static final int imageTwo = R.id.imageTwo;

    public static final int layoutOne = R.id.layoutOne;

    public static final int layoutTwo = R.id.layoutTwo;

    public static final int loading = R.id.loading;

    public static final int overlay = R.id.overlay;

    public static final int overlayImage = R.id.overlayImage;

    public static final int overlayText = R.id.overlayText;

    public static final int progress = R.id.progress;

    public static final int recycler = R.id.recycler;

    public static final int refresh = R.id.refresh;

    public static final int scrollView = R.id.scrollView;

    public static final int shimmer = R.id.shimmer;

    public static final int subtitle = R.id.subtitle;

    public static final int title = R.id.title;

    /**
     * titleOne and titleTwo, like imageOne and imageTwo, are ids separate from title and image,
     * and each name resolves to its own view.
     */
    public static final int titleOne = R.id.titleOne;

    public static final int titleTwo = R.id.titleTwo;
}
