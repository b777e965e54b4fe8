/*
 * One page of coin log entries; createTime is epoch milliseconds and coinQuantity may be negative,
 * shown with its sign.
 */
package com.normetix.business.mall.model.response;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

public class UserCoinLogListRespModel extends BaseRespModel {
    public List<CoinLog> content;

    public static class CoinLog {
        public String coinLogTypeName;
        public double coinQuantity;
        public long createTime;
    }
}
