/*
 * Inflates a layout using this ViewGroup for its layout parameters, without attaching the new
 * view.
 */
package app.subscribe.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflateItemView(@LayoutRes layout: Int) :  View {
    return LayoutInflater.from(context).inflate(layout, this, false)
}
