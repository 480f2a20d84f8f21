/*
 * Copies the R.id values used by the quotation screens into int constants named exactly like their
 * R.id entries, so UI code can refer to ViewIds instead of R. Each value is whatever R assigns,
 * never a fixed number. Removing or renaming a view id in a layout therefore stops this class
 * compiling.
 */
package app.quotation.ui;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View and menu item ids of the quotation screens and rows, read from R.
 */
public final class ViewIds {

    /**
     * The constants run in alphabetical order of their names, from appBar to valueTwo; adding a
     * new id in its alphabetical place makes a duplicate easy to spot.
     */
    public static final int appBar = R.id.appBar;

    public static final int backButton = R.id.backButton;

    public static final int checkbox = R.id.checkbox;

    public static final int clearButton = R.id.clearButton;

    /**
     * Like every other constant this is a bare int, so nothing stops it being passed where a
     * different kind of id is expected.
     */
    public static final int clearSearchItem = R.id.clearSearchItem;

    public static final int closeButton = R.id.closeButton;

    public static final int codeInput = R.id.codeInput;

    public static final int detailText = R.id.detailText;

    public static final int emptyText = R.id.emptyText;

    public static final int fab = R.id.fab;

    public static final int filterButton = R.id.filterButton;

    /**
     * Numbered names such as footerOne, labelTwo, textThree and valueFour are independent ids; the
     * words in them carry no order or count.
     */
    public static final int footerOne = R.id.footerOne;

    public static final int footerTwo = R.id.footerTwo;

    public static final int headerLayout = R.id.headerLayout;

    public static final int iconView = R.id.iconView;

    public static final int imageView = R.id.imageView;

    public static final int itemTitleText = R.id.itemTitleText;

    public static final int labelText = R.id.labelText;

    public static final int labelThree = R.id.labelThree;

    public static final int labelTwo = R.id.labelTwo;

    public static final int leftIcon = R.id.leftIcon;

    public static final int linearContainer = R.id.linearContainer;

    public static final int listContainer = R.id.listContainer;

    public static final int nameInput = R.id.nameInput;

    public static final int optionsLayout = R.id.optionsLayout;

    public static final int primaryButton = R.id.primaryButton;

    public static final int progressBar = R.id.progressBar;

    public static final int radioGroup = R.id.radioGroup;

    public static final int recyclerView = R.id.recyclerView;

    /**
     * A separate id from recyclerView, so code that looks up one of them does not find the other.
     */
    public static final int refreshRecyclerView = R.id.refreshRecyclerView;

    public static final int resultCount = R.id.resultCount;

    public static final int searchTitleText = R.id.searchTitleText;

    public static final int searchView = R.id.searchView;

    public static final int secondaryButton = R.id.secondaryButton;

    public static final int shimmerLayout = R.id.shimmerLayout;

    public static final int spinnerView = R.id.spinnerView;

    public static final int statusIndicator = R.id.statusIndicator;

    public static final int subtitleText = R.id.subtitleText;

    public static final int swipeRefresh = R.id.swipeRefresh;

    public static final int textFour = R.id.textFour;

    public static final int textThree = R.id.textThree;

    public static final int textTwo = R.id.textTwo;

    public static final int titleText = R.id.titleText;

    /**
     * In alphabetical order valueFour comes before valueOne, so the numbered ids are not listed in
     * numeric order.
     */
    public static final int valueFour = R.id.valueFour;

    public static final int valueOne = R.id.valueOne;

    public static final int valueThree = R.id.valueThree;

    public static final int valueTwo = R.id.valueTwo;
}
