package com.normetix.business.cloudservice.model.viewmodel;

import java.io.Serializable;

/**
 * The account release (unbinding) settings the account binding page shows; default fields when
 * they could not be loaded. It travels to that page as an intent extra.
 */
public class UserReleaseConfigModel implements Serializable {
    /**
     * Serializable because it is passed as an intent extra; the defaults are false and null.
     */
    public boolean releaseEnable;
    public String releaseNotice;
}
