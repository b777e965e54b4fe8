/*
 * One formatted coin log row: type name, time and amount.
 */
package com.normetix.business.mall.model;

public class UserCreditDetailItemViewModel {
    public String title;
    public String time;
    // 带符号的数量，如 +10、-500
    public String amount;
}
