/*
 * FrameLayout that reports its own visibility changes to an optional listener as a Boolean.
 */
package com.melvalia.today.`fun`.adplatform.views

import android.view.View
import android.widget.FrameLayout
import com.melvalia.today.`fun`.statistics.utils.action.Action1

class VisibilityContainer protected constructor() : FrameLayout(null) {
    private var visibilityChangeListener: Action1<Boolean>? = null
    fun getVisibilityChangeListener(): Action1<Boolean>? {
        return visibilityChangeListener
    }

    fun setVisibilityChangeListener(visibilityChangeListener: Action1<Boolean>?) {
        this.visibilityChangeListener = visibilityChangeListener
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This callback also fires when an ancestor changes visibility; the check limits reports
        // to this view. VISIBLE passes true, while INVISIBLE or GONE passes false.
        if (changedView == this) {
            if (visibilityChangeListener != null) visibilityChangeListener!!.call(visibility == VISIBLE)
        }
    }
}
