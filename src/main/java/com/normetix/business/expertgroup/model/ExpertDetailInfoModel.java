package com.normetix.business.expertgroup.model;

import java.io.Serializable;

/**
 * An expert's record: the expert id and the expert's name.
 */
public class ExpertDetailInfoModel implements Serializable {
    /**
     * The fields are fixed at construction. Serializable lets an instance be stored as an extra.
     */
    public final int expertId;
    public final String expertName;

    public ExpertDetailInfoModel(int expertId, String expertName) {
        this.expertId = expertId;
        this.expertName = expertName;
    }
}
