/*
 * Gives this response its own type; everything else comes from BaseRespModel.
 */
package com.normetix.business.serviceskill.model.response;

import com.normetix.base.model.BaseRespModel;

public class ServiceLogDetailRespModel extends BaseRespModel {
}
