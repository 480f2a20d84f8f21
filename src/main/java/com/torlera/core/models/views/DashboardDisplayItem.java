package com.torlera.core.models.views;

import com.torlera.core.models.services.GetDashboardResponse;
import java.util.List;

public class DashboardDisplayItem {
    private String firstSpiritId;
    private List<Object> positions;
    private String type;
    private int viewType;
    private String template;
    private GetDashboardResponse.Parameter[] parameters;
    private boolean positionSliderWithLargeItems;
    private int iconType;
    private String style;
    private String identifier;
    private String mediaCode;
    private List<String> productList;
    private boolean openInExternalBrowser;
    private String title;
    private String description;
    private String imageUrl;
    private String buttonText;
    private List<Shortcut> shortcuts;

    public String getFirstSpiritId() {
        return firstSpiritId;
    }

    public List<Object> getPositions() {
        return positions;
    }

    public String getType() {
        return type;
    }

    public int getViewType() {
        return viewType;
    }

    public String getTemplate() {
        return template;
    }

    public GetDashboardResponse.Parameter[] getParameters() {
        return parameters;
    }

    public int getIconType() {
        return iconType;
    }

    public String getStyle() {
        return style;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public List<String> getProductList() {
        return productList;
    }

    public boolean isOpenInExternalBrowser() {
        return openInExternalBrowser;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<Shortcut> getShortcuts() {
        return shortcuts;
    }

    public DashboardDisplayItem setFirstSpiritId(String firstSpiritId) {
        this.firstSpiritId = firstSpiritId;
        return this;
    }

    public DashboardDisplayItem setPositions(List<Object> positions) {
        this.positions = positions;
        return this;
    }

    public DashboardDisplayItem setType(String type) {
        this.type = type;
        return this;
    }

    public DashboardDisplayItem setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public DashboardDisplayItem setTemplate(String template) {
        this.template = template;
        return this;
    }

    public DashboardDisplayItem setParameters(GetDashboardResponse.Parameter[] parameters) {
        this.parameters = parameters;
        return this;
    }

    public DashboardDisplayItem setPositionSliderWithLargeItems(boolean positionSliderWithLargeItems) {
        this.positionSliderWithLargeItems = positionSliderWithLargeItems;
        return this;
    }

    public DashboardDisplayItem setIconType(int iconType) {
        this.iconType = iconType;
        return this;
    }

    public DashboardDisplayItem setStyle(String style) {
        this.style = style;
        return this;
    }

    public DashboardDisplayItem setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public DashboardDisplayItem setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
        return this;
    }

    public DashboardDisplayItem setProductList(List<String> productList) {
        this.productList = productList;
        return this;
    }

    public DashboardDisplayItem setOpenInExternalBrowser(boolean openInExternalBrowser) {
        this.openInExternalBrowser = openInExternalBrowser;
        return this;
    }

    public DashboardDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public DashboardDisplayItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public DashboardDisplayItem setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public DashboardDisplayItem setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public DashboardDisplayItem setShortcuts(List<Shortcut> shortcuts) {
        this.shortcuts = shortcuts;
        return this;
    }

    public static class Position {
    }

    public static class Filter {
    }

    public static class Shortcut {
    }
}
