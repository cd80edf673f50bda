package com.github.dranorix.route.common;

/**
 * A web page asks its host screen to close.
 */
public interface IClose {
    void closePage();
}
