package com.normetix.business.community.model;

/**
 * A page of threads of one type in one class.
 */
public class ThreadListRequestModel {
    public int pageNum;
    public int pageSize;
    public String threadType;
    public int classId;
}
