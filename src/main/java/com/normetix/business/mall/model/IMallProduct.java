/*
 * Groups the mall's shared constants: order status strings, page and transaction kinds, product
 * modes, order types and withdrawal approval codes.
 */
package com.normetix.business.mall.model;

public interface IMallProduct {
    //兑换记录的状态
    String ORDER_STATUS_PROCESSING = "PROCESSING";//处理中
    String ORDER_STATUS_WAIT_APPROVED = "WAIT_APPROVED";//等待审批
    String ORDER_STATUS_CANCELED = "CANCELED";//取消
    String ORDER_STATUS_FAILED = "FAILED";//兑换失败
    String ORDER_STATUS_NON_EXCHANGE = "NON_EXCHANGE";//状态不可做兑换
    /**
     * ExchangeRecordItemViewModel maps these four statuses to display text, and SEND is the only
     * status for which it shows an express tracking number.
     */
    String ORDER_STATUS_APPROVED = "APPROVED";
    String ORDER_STATUS_EXCHANGED = "EXCHANGED";
    String ORDER_STATUS_REJECTED = "REJECTED";
    String ORDER_STATUS_SEND = "SEND";
    //商城页面显示类型
    int PAGE_TYPE_WITHDRAW_RECORD = 1;//兑换记录（提现）
    int PAGE_TYPE_TRANSACTION = 2;//交易记录
    //钱包充值类型
    String TRANSACTION_STATUS_RECHARGE = "RECHARGE";//充值
    String TRANSACTION_STATUS_WITHDRAW = "WITHDRAW";//提现
    String TRANSACTION_STATUS_EXCHANGE = "EXCHANGE";//积分兑换
    String TRANSACTION_STATUS_WRITE_OFF = "WRITE_OFF";//核销
    //商城充值模式
    int MALL_PRODUCT_MODE_NORMAL = 1;//普通充值模式
    int MALL_PRODUCT_MODE_VIRTUAL = 2;//虚拟充值模式
    int MALL_PRODUCT_MODE_PHONE_RECHARGE = 3;//手机充值
    int MALL_PRODUCT_MODE_RED_POCKET_RECHARGE = 4;//红包充值
    //商城订单类型
    int ORDER_TYPE_OBJECT = 1;//实物
    int ORDER_TYPE_PURCHASE = 2;//拼团
    /**
     * ExchangeRecordItemViewModel treats both this type and ORDER_TYPE_RED_POCKET as virtual,
     * which hides express tracking for them.
     */
    int ORDER_TYPE_VIRTUAL = 3;//虚拟
    int ORDER_TYPE_RED_POCKET = 4;//红包订单
    int ORDER_TYPE_BEAN_CHARGE = 5;//兑换豆子
    //提现订单approveCode描述
    String WITHDRAW_APPROVE_CODE_SUCCESS = "SUCCESS";
    String WITHDRAW_APPROVE_CODE_SYSTEM_ERROR = "SYSTEM_ERROR";
    String WITHDRAW_APPROVE_CODE_NON_AUTH = "NON_AUTH";
    String WITHDRAW_APPROVE_CODE_IDENTIFY_FAILED= "IDENTIFY_FAILED";

}
