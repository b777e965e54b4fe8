/*
 * Holds the parsed exchange order list response: a page of orders, each with status, amounts,
 * timestamps, express details and its items. Getters absorb missing data, so strings read as ""
 * and lists as a fresh empty ArrayList. Callers such as ExchangeRecordItemViewModel.transformModel
 * can therefore call equals without null checks, though an empty item list still has no element 0.
 * Setters store values unchanged, so the null handling happens on every read.
 */
package com.normetix.business.mall.model.response;

import com.normetix.base.model.BaseRespModel;
import com.normetix.common.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class ExchangeOrderListRespModel extends BaseRespModel {
    /**
     * Null when the response carried no content; read it through getContent.
     */
    private List<ExchangeOrderModel> content;

    public List<ExchangeOrderModel> getContent() {
        // The empty list is created on each call and never stored. Items added to it are lost, and
        // the field stays null.
        if(!Utility.listHasElement(content)){
            return new ArrayList<>();
        }
        return content;
    }

    public void setContent(List<ExchangeOrderModel> content) {
        this.content = content;
    }

    /**
     * One order in the list. Numeric fields left unset stay at 0, and transformModel copies them
     * as they are.
     */
    public static class ExchangeOrderModel{
        private int orderId;//订单ID
        private String orderNumber;//订单号
        private String orderStatus;//订单状态
        private String orderStatusDesc;//订单状态描述
        private List<ExchangeOrderItemModel> orderItemList;//订单项
        private String userComment;//订单评论
        private double orderAmount;//订单金额
        private double orderFactAmount;//订单实际金额
        private double serviceAmount;//手续费
        /**
         * The view model passes this to new Date, so it is read as milliseconds since the epoch.
         */
        private long createTime;
        private String expressCompany;
        private String expressNumber;
        private String approvedCode;//审批码
        private int rechargeCoinQuantity;//成长值

        public String getExpressCompany() {
            return expressCompany==null?"":expressCompany;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public String getExpressNumber() {
            return expressNumber==null?"":expressNumber;
        }

        public void setExpressNumber(String expressNumber) {
            this.expressNumber = expressNumber;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }


        /**
         * Returns "" when unset. That matches none of the IMallProduct status constants, so
         * getStatus shows an empty label for such an order.
         */
        public String getOrderStatus() {
            return orderStatus==null?"":orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc==null?"":orderStatusDesc;
        }

        public void setOrderStatusDesc(String orderStatusDesc) {
            this.orderStatusDesc = orderStatusDesc;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public List<ExchangeOrderItemModel> getOrderItemList() {
            // A new unstored empty list is returned whenever Utility.listHasElement reports no
            // items. Indexing it fails rather than yielding null.
            if(!Utility.listHasElement(orderItemList)){
                return new ArrayList<>();
            }
            return orderItemList;
        }

        public void setOrderItemList(List<ExchangeOrderItemModel> orderItemList) {
            this.orderItemList = orderItemList;
        }

        public String getUserComment() {
            return userComment==null?"":userComment;
        }

        public void setUserComment(String userComment) {
            this.userComment = userComment;
        }

        public double getOrderFactAmount() {
            return orderFactAmount;
        }

        public void setOrderFactAmount(double orderFactAmount) {
            this.orderFactAmount = orderFactAmount;
        }

        public double getServiceAmount() {
            return serviceAmount;
        }

        public void setServiceAmount(double serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public String getApprovedCode() {
            return approvedCode==null?"":approvedCode;
        }

        public void setApprovedCode(String approvedCode) {
            this.approvedCode = approvedCode;
        }

        public String getOrderNumber() {
            return orderNumber==null?"":orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getRechargeCoinQuantity() {
            return rechargeCoinQuantity;
        }

        public void setRechargeCoinQuantity(int rechargeCoinQuantity) {
            this.rechargeCoinQuantity = rechargeCoinQuantity;
        }
    }

    /**
     * Only the item's name is modelled; transformModel reads it from the first item as the row
     * title.
     */
    public static class ExchangeOrderItemModel{
        private String productItemName;

        public String getProductItemName() {
            return productItemName==null?"":productItemName;
        }

        public void setProductItemName(String productItemName) {
            this.productItemName = productItemName;
        }
    }
}
