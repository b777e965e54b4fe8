package com.normetix.base.model;

/**
 * An answer whose payload is one text, such as an agreement.
 */
public class StringContentRespModel extends BaseRespModel {
    private String content;

    public String getContent() {
        return content == null ? "" : content;
    }
}
