package com.normetix.business.trainclass.model.viewmodel;

/**
 * A cloud classroom as the signed-in user sees it.
 */
public class MyNGClassTrainingSimpleViewModel {
    /**
     * declareId is a String here; getDeclareClassEvaluateStatus takes it as int.
     */
    public String declareId;
    public String classIntroduction;
    public String className;
    public String classCover;
    public String evaluateTitle;
    public int classStatus;
}
