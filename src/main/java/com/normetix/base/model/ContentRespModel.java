package com.normetix.base.model;

import java.io.IOException;

/**
 * An answer whose payload in content is of type T.
 */
public class ContentRespModel<T> extends BaseRespModel {
    private T content;

    /**
     * The payload of a successful answer; an error answer throws with the gateway's message, so the
     * Observable it is mapped in ends with that error.
     */
    public T content() throws IOException {
        if (!isSuccess()) {
            throw new IOException(getMessage());
        }
        // A successful answer without content still returns null here.
        return content;
    }
}
