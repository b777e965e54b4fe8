package com.normetix.base.interactor;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The gateway calls of one feature, each an Observable that emits on the main thread.
 */
public interface BaseInteractor {

    /**
     * Runs a call on the io scheduler and delivers its result on the main thread, as every
     * interactor's Observables do.
     */
    static <T> ObservableTransformer<T, T> schedule() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
