package com.normetix.common.utils.appStatusManage;

/**
 * Whether this process went through the launch screen: the status stays STATUS_FORCE_KILLED until
 * the launch screen sets STATUS_NORMAL, so a screen restored after the process was killed can tell.
 */
public class AppStatusManager {
    public static final int STATUS_FORCE_KILLED = -1;
    public static final int STATUS_NORMAL = 1;
    private static AppStatusManager instance;
    /**
     * Every new process starts at STATUS_FORCE_KILLED, because this instance is created again in
     * that process.
     */
    private int appStatus = STATUS_FORCE_KILLED;

    /**
     * Synchronized so that concurrent first calls create one instance.
     */
    public static synchronized AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    /**
     * Any int is stored; only the two constants above are defined.
     */
    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
