/*
 * Callback that receives one value of type T, returns nothing, and runs through call(T).
 */
package com.melvalia.today.fun.statistics.utils.action;

public interface Action1<T> {
    void call(T t);
}
