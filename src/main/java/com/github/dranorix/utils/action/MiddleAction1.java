package com.github.dranorix.utils.action;

/**
 * A callback that receives one value.
 */
public interface MiddleAction1<T> {
    void call(T t);
}
