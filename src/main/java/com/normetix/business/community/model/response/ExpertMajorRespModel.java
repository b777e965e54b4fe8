/*
 * Adds no fields, so a reply of this type carries only what BaseRespModel holds.
 */
package com.normetix.business.community.model.response;

import com.normetix.base.model.BaseRespModel;

public class ExpertMajorRespModel extends BaseRespModel {
}
