package com.normetix.business.cloudservice.model.respmodel;

import com.normetix.base.model.BaseRespModel;

/**
 * Whether the user's declaration form is submitted.
 */
public class DeclareFormStateRespModel extends BaseRespModel {
    private boolean content;

    /**
     * A failed response counts as not submitted, whatever content holds.
     */
    public boolean isSubmitted() {
        return isSuccess() && content;
    }
}
