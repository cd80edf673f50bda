/*
 * Deprecated event object holding just the Context passed in.
 */
package com.github.dranorix.events;

import android.content.Context;

@Deprecated
public class EffectChooseEvent {
    public Context context;

    public EffectChooseEvent(Context context) {
        this.context = context;
    }
}
