package app.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens. The content is the view from createContentView, or, when that is
 * null, the layout getLayoutResId names (0 for none); initView then runs once.
 */
abstract class BaseAppCompatActivity : AppCompatActivity() {
    /**
     * Main-thread handler of the screen; its pending messages are dropped in onDestroy.
     */
    @JvmField
    var handler: Handler? = null

    /**
     * Layout of the screen when createContentView gives no view; 0 for none.
     */
    protected open fun getLayoutResId(): Int = 0

    protected open fun createContentView(): View? = null

    protected open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper())
        val contentView = createContentView()
        if (contentView != null) {
            setContentView(contentView)
        } else if (getLayoutResId() != 0) {
            setContentView(getLayoutResId())
        }
        initView()
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
