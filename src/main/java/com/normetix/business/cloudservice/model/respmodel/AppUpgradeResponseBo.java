/*
 * Holds the answer of the upgrade check: a status code and a nested record with the latest
 * version's number, its display text, its force settings, its url and its description. The fields
 * have getters only, so their values come from deserialization.
 */
package com.normetix.business.cloudservice.model.respmodel;

/**
 * The answer of app.upgrade.obtain: code 1 is success, data the latest version.
 */
public class AppUpgradeResponseBo {
    private int code;
    private UpgradeData data;

    public int getCode() {
        return code;
    }

    public UpgradeData getData() {
        return data;
    }

    /**
     * Any field the answer omits stays at 0 or null.
     */
    public static class UpgradeData {
        private int ver;
        private String verText;
        private int forceUpdateVer;
        // 1 强制更新，2 仅手动检查时提示，其他 普通更新
        private int isForce;
        private String url;
        private String description;

        public int getVer() {
            return ver;
        }

        public String getVerText() {
            return verText;
        }

        public int getForceUpdateVer() {
            return forceUpdateVer;
        }

        public int getIsForce() {
            return isForce;
        }

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }
    }
}
