/*
 * A serializable description of one grid entry, built with its nested Builder and otherwise
 * read-only. NgUserInfoFragment reads the show type, divider and badge to lay the entry out, and
 * reads the route, parameters and login flag when it is tapped. For the item to serialize, the
 * values in its extra-parameter map must be serializable too.
 */
package com.normetix.common.adapter.item;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One entry of a grid of pages: its title and icon, the route it opens with its parameters, and
 * how it shows (show type 2 is a row, others a cell; a "new" badge; a divider under a row).
 */
public class CommonGridItem implements Serializable {
    private String title;
    private int iconResId;
    private String routerConfig;
    /**
     * Null when unset; the fragment checks for null before merging it into the route's parameters.
     */
    private HashMap<String, Object> extraParameter;
    /**
     * Sent to the route under the key "extra_id" when it is not null.
     */
    private String parameter;
    /**
     * 2 makes the entry a full-width row; every other value, 0 included, makes it a single cell.
     */
    private int showType;
    private String titleForSensor;
    /**
     * When true, a guest's tap opens sign-in instead of the route.
     */
    private boolean needLogin;
    private boolean isNew;
    /**
     * Defaults to true, but only row entries ever draw the divider.
     */
    private boolean showDivider = true;

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getRouterConfig() {
        return routerConfig;
    }

    public Map<String, Object> getExtraParameter() {
        return extraParameter;
    }

    public String getParameter() {
        return parameter;
    }

    public int getShowType() {
        return showType;
    }

    /**
     * The title analytics reports; the title when none is set.
     */
    public String getTitleForSensor() {
        return titleForSensor != null ? titleForSensor : title;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public static class Builder {
        /**
         * Every setter writes into this one instance and build returns it, so later setter calls
         * also change an item that has already been built.
         */
        private final CommonGridItem item = new CommonGridItem();

        public Builder setTitle(String title) {
            item.title = title;
            return this;
        }

        public Builder setIconResId(int iconResId) {
            item.iconResId = iconResId;
            return this;
        }

        public Builder setRouterConfig(String routerConfig) {
            item.routerConfig = routerConfig;
            return this;
        }

        public Builder setExtraParameter(Map<String, Object> extraParameter) {
            // Copied, so later changes to the caller's map do not reach the item; a null map
            // throws NullPointerException in the HashMap constructor.
            item.extraParameter = new HashMap<>(extraParameter);
            return this;
        }

        public Builder setParameter(String parameter) {
            item.parameter = parameter;
            return this;
        }

        public Builder setShowType(int showType) {
            item.showType = showType;
            return this;
        }

        public Builder setTitleForSensor(String titleForSensor) {
            item.titleForSensor = titleForSensor;
            return this;
        }

        public Builder setIsNeedLogin(boolean needLogin) {
            item.needLogin = needLogin;
            return this;
        }

        public Builder setIsNew(boolean isNew) {
            item.isNew = isNew;
            return this;
        }

        public Builder isShowDivider(boolean showDivider) {
            item.showDivider = showDivider;
            return this;
        }

        public CommonGridItem build() {
            return item;
        }
    }
}
