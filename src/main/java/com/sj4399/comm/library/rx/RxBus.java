/*
 * A process-wide event bus. post pushes any object into a thread-safe subject, and subscribe
 * filters events by type and delivers them on the main thread. A subscriber sees only events
 * posted after it subscribed.
 */
package com.sj4399.comm.library.rx;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Subscription subscribe(Class<T> eventType, Action1<T> action) {
        return bus.ofType(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(action);
    }
}
