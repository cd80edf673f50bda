/*
 * Deprecated event object whose sole payload is the supplied Context.
 */
package com.github.dranorix.events;

import android.content.Context;

@Deprecated
public class EffectSaveEvent {
    public Context context;

    public EffectSaveEvent(Context context) {
        this.context = context;
    }
}
