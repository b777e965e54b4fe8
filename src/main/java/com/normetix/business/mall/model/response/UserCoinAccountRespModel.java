/*
 * Coin account answer; content.accountBalance becomes the view model's balance after checked.
 */
package com.normetix.business.mall.model.response;

import com.normetix.base.model.BaseRespModel;

public class UserCoinAccountRespModel extends BaseRespModel {
    public CoinAccount content;

    public static class CoinAccount {
        public double accountBalance;
    }
}
