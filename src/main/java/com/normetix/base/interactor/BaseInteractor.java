package com.normetix.base.interactor;

/**
 * The gateway calls of one feature, each an Observable that emits on the main thread.
 */
public interface BaseInteractor {
}
