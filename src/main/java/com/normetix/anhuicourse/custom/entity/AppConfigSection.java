package com.normetix.anhuicourse.custom.entity;

/**
 * One entry of the discovery page: its name, icon and the web page it opens.
 */
public class AppConfigSection {
    /**
     * The public shouldLogin field defaults to false, so an entry stays open to guests unless it
     * is set.
     */
    private String name;
    private int icon;
    private String url;
    // entries that need a signed-in user send guests to the login page
    public boolean shouldLogin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
