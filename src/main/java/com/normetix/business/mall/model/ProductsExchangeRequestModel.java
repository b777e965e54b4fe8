package com.normetix.business.mall.model;

public class ProductsExchangeRequestModel {
}
