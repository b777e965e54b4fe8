package com.normetix.base.interactor;

import com.normetix.api.ServerUrlUtil;

import java.util.HashMap;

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
        // subscribeOn puts the call and any map before this on io; observeOn moves only what
        // follows to the main thread.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The path of a gateway method, version 1.0.
     */
    static String uri(String method) {
        return ServerUrlUtil.getUri(method, "1.0");
    }

    /**
     * A request body from alternating keys and values.
     */
    static HashMap<String, Object> body(Object... keysAndValues) {
        HashMap<String, Object> body = new HashMap<>();
        // Keys sit at even positions and values after them, so an odd count makes keysAndValues[i
        // + 1] throw. body("liveId", 7) gives {liveId=7}; a repeated key keeps the later value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return body;
    }
}
