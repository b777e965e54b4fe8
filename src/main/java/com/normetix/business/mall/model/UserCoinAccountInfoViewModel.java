package com.normetix.business.mall.model;

import java.text.DecimalFormat;

public class UserCoinAccountInfoViewModel {
    public double accountBalance;

    /**
     * The balance as shown: whole beans without decimals, else up to two decimals.
     */
    public String getAccountBalance() {
        // For example, 120.0 gives "120", 12.5 gives "12.5" and 3.456 gives "3.46".
        return new DecimalFormat("0.##").format(accountBalance);
    }
}
