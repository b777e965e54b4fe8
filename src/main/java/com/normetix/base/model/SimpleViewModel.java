package com.normetix.base.model;

/**
 * The outcome of a call that returns no payload beyond a text: the result text on success, the
 * error text otherwise.
 */
public class SimpleViewModel {
    public boolean isSuccess;
    /**
     * Result text when isSuccess, error text otherwise; the cloud service interactor never leaves
     * it null.
     */
    public String message;
}
