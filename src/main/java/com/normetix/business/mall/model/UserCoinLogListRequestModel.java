/*
 * Paging and user parameters for requesting one coin log page.
 */
package com.normetix.business.mall.model;

public class UserCoinLogListRequestModel {
    public int pageSize;
    public int pageNumber;
    public int userId;
    public String appCode;
}
