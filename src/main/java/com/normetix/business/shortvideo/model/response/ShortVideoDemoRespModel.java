/*
 * Gives this response its own type; everything else comes from BaseRespModel.
 */
package com.normetix.business.shortvideo.model.response;

import com.normetix.base.model.BaseRespModel;

public class ShortVideoDemoRespModel extends BaseRespModel {
}
