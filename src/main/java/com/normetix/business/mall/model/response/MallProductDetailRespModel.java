package com.normetix.business.mall.model.response;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

public class MallProductDetailRespModel extends BaseRespModel {
    public Product content;

    public static class Product {
        /**
         * Copied onto every item's view model, since the items do not carry it.
         */
        public int productId;
        public List<Item> items;
    }

    /** One exchange option: its face price in yuan and the beans it costs. */
    public static class Item {
        public int itemId;
        public String price;
        public int bean;
    }
}
