/*
 * Profile answer whose content supplies just the user name, read after checked.
 */
package com.normetix.business.mall.model.response;

import com.normetix.base.model.BaseRespModel;

public class FarmerProfileRespModel extends BaseRespModel {
    public FarmerProfile content;

    public static class FarmerProfile {
        public String userName;
    }
}
