/*
 * Deprecated event object carrying only the Context given at construction.
 */
package com.github.dranorix.events;

import android.content.Context;

@Deprecated
public class EffectChangeEvent {
    public Context context;

    public EffectChangeEvent(Context context) {
        this.context = context;
    }
}
