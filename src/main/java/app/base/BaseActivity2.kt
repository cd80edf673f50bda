package app.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of screens that build their own content: contentView, when not null, becomes the content;
 * then initContentView and initView run once.
 */
abstract class BaseActivity2 : AppCompatActivity() {
    open val contentView: View?
        get() = null

    abstract fun initContentView()

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView?.let { setContentView(it) }
        initContentView()
        initView()
    }
}
