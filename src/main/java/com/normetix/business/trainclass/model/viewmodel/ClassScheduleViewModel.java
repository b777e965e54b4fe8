package com.normetix.business.trainclass.model.viewmodel;

/**
 * The schedule of a training class: its dates and place.
 */
public class ClassScheduleViewModel {
    /**
     * Dates and address are kept as the server's strings, unparsed.
     */
    public String trainStartTime;
    public String trainEndTime;
    public String trainAddress;
}
