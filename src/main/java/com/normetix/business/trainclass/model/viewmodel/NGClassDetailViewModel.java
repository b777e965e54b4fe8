package com.normetix.business.trainclass.model.viewmodel;

import com.normetix.base.model.SimpleViewModel;

/**
 * A declared class with its evaluation status; isSuccess false carries the gateway's message.
 */
public class NGClassDetailViewModel extends SimpleViewModel {
    /**
     * After an error answer, classId stays 0 and className null.
     */
    public int classId;
    public String className;
    // 1 评价进行中，0 未开放
    public int evaluateStatus;
}
