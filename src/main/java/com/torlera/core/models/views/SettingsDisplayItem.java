/*
 * Holds the data of one settings row: an int type code, a title, an int identifier, and the app
 * name, version and build number as strings. Every setter returns the same instance, so a row is
 * built in one chained expression and read back through the getters. Nothing here checks or
 * converts the values.
 */
package com.torlera.core.models.views;

public class SettingsDisplayItem {
    /**
     * Plain int code with no range check; it stays 0 until setType is called.
     */
    private int type;
    private String title;
    private int identifier;
    private String appName;
    private String appVersion;
    private String appBuildNumber;

    public int getIdentifier() {
        return identifier;
    }

    public SettingsDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    public SettingsDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public SettingsDisplayItem setIdentifier(int identifier) {
        this.identifier = identifier;
        return this;
    }

    public SettingsDisplayItem setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public SettingsDisplayItem setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SettingsDisplayItem setAppBuildNumber(String appBuildNumber) {
        this.appBuildNumber = appBuildNumber;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppBuildNumber() {
        return appBuildNumber;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
