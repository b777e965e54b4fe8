/*
 * Gateway response with only the fields BaseRespModel itself defines.
 */
package com.normetix.business.mall.model.response;

import com.normetix.base.model.BaseRespModel;

public class UserAccountBalanceRespModel extends BaseRespModel {
}
