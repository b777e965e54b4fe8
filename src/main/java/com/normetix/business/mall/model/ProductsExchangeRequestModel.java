/*
 * Fields sent as the body when saving an exchange order.
 */
package com.normetix.business.mall.model;

public class ProductsExchangeRequestModel {
    public int productId;
    public int itemId;
    public int quantity;
    public int userId;
}
