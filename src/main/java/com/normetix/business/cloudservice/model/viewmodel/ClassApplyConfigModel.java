package com.normetix.business.cloudservice.model.viewmodel;

import java.util.List;

/**
 * Where the class application form shows: the provinces, app codes and channels it is open to.
 */
public class ClassApplyConfigModel {
    public List<String> location;
    public List<String> appCode;
    public List<String> channel;
}
