package com.github.dranorix.utils.action;

public interface MiddleAction1<T> {
    void call(T t);
}
