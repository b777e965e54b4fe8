package com.normetix.base.model;

/**
 * The result of an asynchronous call: its value, or the error text.
 */
public interface CommonInterfaceCallback<T> {
    void success(T t);

    /**
     * Called instead of success, with the text to show.
     */
    void failed(String message);
}
