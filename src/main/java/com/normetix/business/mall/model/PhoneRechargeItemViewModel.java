package com.normetix.business.mall.model;

import java.io.Serializable;

/**
 * One red pocket option of a product; it crosses to the confirm page as an intent extra.
 */
public class PhoneRechargeItemViewModel implements Serializable {
    public int productId;
    public int itemId;
    // 面额（元）
    public String price;
    public int bean;
    /**
     * Never set from the gateway, so it starts false on every parsed option.
     */
    public boolean isSelected;
}
