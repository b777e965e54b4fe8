package com.normetix.business.course.model.viewmodel;

/**
 * An entry that opens a web page ("WEB") or a WeChat mini program, falling back to operationData.
 */
public class CountrySpeechViewModel {
    public String title;
    /**
     * Only "WEB" selects the web page. Any other value takes the mini program path.
     */
    public String redirectType;
    public String operationData;
    public String wxName;
    public String wxPath;
}
