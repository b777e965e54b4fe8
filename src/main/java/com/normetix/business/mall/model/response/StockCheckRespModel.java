package com.normetix.business.mall.model.response;

import com.normetix.base.model.BaseRespModel;

/**
 * Stock is there, but locked while others' orders are pending; message tells the user.
 */
public class StockCheckRespModel extends BaseRespModel {
    public StockCheck content;

    public static class StockCheck {
        /**
         * True makes checkInventory report failure, and message is passed on either way.
         */
        public boolean locked;
        public String message;
    }
}
