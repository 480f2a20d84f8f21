// Stand-in for AHBottomNavigation (com.aurelhubert.ahbottomnavigation), which is not served: one tab of the bar.
package com.aurelhubert.ahbottomnavigation;

public class AHBottomNavigationItem {

    private final String title;
    private final int drawableRes;
    private final int colorRes;

    public AHBottomNavigationItem(String title, int drawableRes, int colorRes) {
        this.title = title;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getColorRes() {
        return colorRes;
    }
}
