/*
 * Callback that takes no arguments and returns nothing, run through call().
 */
package com.melvalia.today.fun.statistics.utils.action;

public interface Action0 {
    void call();
}
