/*
 * Gives this response its own type; all data comes from BaseRespModel.
 */
package com.normetix.business.profarmer.model;

import com.normetix.base.model.BaseRespModel;

public class NGCityRespModel extends BaseRespModel {
}
