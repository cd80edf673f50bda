package com.github.dranorix.route.common;

/**
 * A web page asks its host screen to load another address.
 */
public interface IRefresh {
    void refresh(String url);
}
