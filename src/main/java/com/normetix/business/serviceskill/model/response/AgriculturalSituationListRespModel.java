/*
 * A response type with a nested item response type; neither adds anything to BaseRespModel.
 */
package com.normetix.business.serviceskill.model.response;

import com.normetix.base.model.BaseRespModel;

public class AgriculturalSituationListRespModel extends BaseRespModel {
    public static class AgriculturalSituationRespModel extends BaseRespModel {
    }
}
