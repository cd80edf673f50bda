/*
 * A callback with no arguments and no result, invoked through call.
 */
package com.github.dranorix.utils.action;

public interface MiddleAction0 {
    void call();
}
