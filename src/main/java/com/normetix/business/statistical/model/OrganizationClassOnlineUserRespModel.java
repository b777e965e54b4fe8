/*
 * Gives this response its own type; all data comes from BaseRespModel.
 */
package com.normetix.business.statistical.model;

import com.normetix.base.model.BaseRespModel;

public class OrganizationClassOnlineUserRespModel extends BaseRespModel {
}
