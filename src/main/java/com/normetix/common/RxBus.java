/*
 * Delivers tagged events from any thread to annotated methods on the main thread. Each post
 * becomes a tag and payload pair on one serialized subject. Each subscriber method gets its own
 * filtered subscription, and these are kept per subscriber so that unregister can dispose them. An
 * object should be unregistered before it is discarded, because the map holds it strongly.
 */
package com.normetix.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Events by tag: a registered object's methods marked @Subscribe("tag") receive, on the main
 * thread, every event posted under that tag until the object is unregistered.
 */
public class RxBus {
    /**
     * Runtime retention is required, since register finds the annotation through reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Subscribe {
        String value();
    }

    private static RxBus instance;
    /**
     * A serialized publish subject lets several threads post at once; a subscriber only sees
     * events posted after it registers.
     */
    private final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();
    private final Map<Object, List<Disposable>> subscriptions = new HashMap<>();

    public static synchronized RxBus getDefault() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public void post(String tag, Object event) {
        bus.onNext(new Object[]{tag, event});
    }

    public synchronized void register(Object subscriber) {
        List<Disposable> list = new ArrayList<>();
        // getMethods only finds public methods, inherited ones included, so a non-public
        // @Subscribe method is never called.
        for (Method method : subscriber.getClass().getMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe != null) {
                // The payload is passed as the method's only argument, so each subscriber method
                // must take exactly one parameter.
                list.add(bus.filter(e -> e[0].equals(subscribe.value()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(e -> method.invoke(subscriber, e[1])));
            }
        }
        // Entries are keyed by the subscriber object itself, so unregister must be given that same
        // object.
        subscriptions.put(subscriber, list);
    }

    public synchronized void unregister(Object subscriber) {
        // Unregistering an object that was never registered finds no list and does nothing.
        List<Disposable> list = subscriptions.remove(subscriber);
        if (list != null) {
            for (Disposable disposable : list) {
                disposable.dispose();
            }
        }
    }
}
