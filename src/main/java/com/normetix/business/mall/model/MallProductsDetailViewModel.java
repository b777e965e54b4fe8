/*
 * Holds the exchange options mapped from one product detail answer.
 */
package com.normetix.business.mall.model;

import java.util.ArrayList;
import java.util.List;

public class MallProductsDetailViewModel {
    public List<PhoneRechargeItemViewModel> items = new ArrayList<>();
}
