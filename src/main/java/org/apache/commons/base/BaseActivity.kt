package org.apache.commons.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of screens that set themselves up in onActivityCreate and handle the back key in
 * backPressed.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set when the screen only stands in for another and does no setup of its own; subclasses
     * then skip their views and ads.
     */
    protected var mForPoxy = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onActivityCreate(savedInstanceState)
    }

    open fun onActivityCreate(savedInstanceState: Bundle?) {}

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        backPressed()
    }

    open fun backPressed() {
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }
}
