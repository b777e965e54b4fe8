package com.normetix.business.trainclass.model.viewmodel;

/**
 * One item of a class evaluation plan.
 */
public class MultiEvaluateItemViewModel {
    /**
     * Public fields default to 0 and null until filled.
     */
    public int itemId;
    public String itemTitle;
}
