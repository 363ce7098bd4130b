/*
 * One shared static bus; post pushes any object into it and observe returns bus.ofType(eventType).
 */
package com.solvenor.postermaker.utils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxBus {
    public static final PublishSubject<Object> bus = PublishSubject.create();


    public static <T> void post(T obj) {
        bus.onNext(obj);
    }
    public static <T> Observable<T> observe(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
