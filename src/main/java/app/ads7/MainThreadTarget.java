/*
 * Empty @MainThread marker interface; implementers gain only this type.
 */
package app.ads7;

import androidx.annotation.MainThread;

@MainThread
public interface MainThreadTarget {
}
