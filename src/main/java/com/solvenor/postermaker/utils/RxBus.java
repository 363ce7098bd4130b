/*
 * One shared static bus; post pushes any object into it and observe returns bus.w4(eventType).
 */
package com.solvenor.postermaker.utils;

import va.n0_2;

public class RxBus {
    public static final yb.b_2<Object> bus = yb.b_2.Q8();


    public static <T> void post(T obj) {
        bus.onNext(obj);
    }
    public static <T> n0_2<T> observe(Class<T> eventType) {
        return bus.w4(eventType);
    }
}
