/*
 * Process-wide event bus over one serialized publish subject. Events reach only the subscribers
 * present when they are posted.
 */
package com.obrevo.baselibrary.net;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线
 */
public class RxBus {

    private static final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static void postEvent(Object event, Class<?> type) {
        // cast throws ClassCastException when event is not an instance of type. null passes
        // through.
        bus.onNext(type.cast(event));
    }
}
