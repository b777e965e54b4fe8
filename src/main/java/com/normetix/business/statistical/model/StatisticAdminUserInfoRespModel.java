/*
 * Gives this response its own type; everything else comes from BaseRespModel.
 */
package com.normetix.business.statistical.model;

import com.normetix.base.model.BaseRespModel;

public class StatisticAdminUserInfoRespModel extends BaseRespModel {
}
