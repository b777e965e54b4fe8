/*
 * Gives this response its own type; all data comes from BaseRespModel.
 */
package com.normetix.business.news.model;

import com.normetix.base.model.BaseRespModel;

public class WriteCommentRespModel extends BaseRespModel {
}
