package com.github.dranorix.route.data;

/**
 * A web page asks its host screen for the app's base data; the answer goes back to the given
 * callback id.
 */
public interface IBaseData {
    void callBaseData(int callback);
}
