/*
 * Deprecated event object wrapping only the Context it receives.
 */
package com.github.dranorix.events;

import android.content.Context;

@Deprecated
public class EffectWFEvent {
    public Context context;

    public EffectWFEvent(Context context) {
        this.context = context;
    }
}
