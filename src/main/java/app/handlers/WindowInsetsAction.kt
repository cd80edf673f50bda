/*
 * Combines three unrelated roles in one class with no state. It is an action that starts the news
 * screen from the application context, an insets listener that sets a ConstraintLayout top margin
 * from the top system-window inset, and a factory that finds the FLAC extractor by reflection. The
 * four companion instances can be swapped, and their names only label the role each one is given.
 */
package app.handlers

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.statistics.utils.action.Action0
import com.melvalia.today.`fun`.ui.activity.news.NewsActivity
import com.google.android.exoplayer2.extractor.Extractor
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import extractors.ExtractorConfig.ExtractorFactoryHolder.ExtractorFactory

class WindowInsetsAction : Action0, OnApplyWindowInsetsListener, ExtractorFactory {
    override fun call() {
        val intent = Intent(
            App.getAppContext(),
            NewsActivity::class.java
        )
        intent.setFlags(268435456)
        App.getAppContext()
            .startActivity(intent)
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val layoutParams: ConstraintLayout.LayoutParams =
            view.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.topMargin = windowInsetsCompat.getSystemWindowInsetTop()
        return windowInsetsCompat
    }

    override fun createFlacExtractorConstructor(): Constructor<out Extractor?>? {
        // If the FLAC extension class is missing, forName throws and the exception goes to the
        // caller.
        val flacLibraryClass: Class<*> =
            Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
        val isAvailableMethod: Method = flacLibraryClass.getMethod("isAvailable")
        // isAvailable is static, so it is called with a null receiver. Comparing the result to
        // true treats a null return as false.
        val result: Boolean = isAvailableMethod.invoke(null) == true
        if (!result) {
            return null
        }
        // The returned constructor takes a single int parameter.
        return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
            .asSubclass(Extractor::class.java).getConstructor(Int::class.javaPrimitiveType)
    }

    companion object {
        @JvmField
        val createFlacExtractor = WindowInsetsAction()

        @JvmField
        val messageInstance = WindowInsetsAction()

        @JvmField
        val insetsInstance = WindowInsetsAction()

        @JvmField
        val launchInstance = WindowInsetsAction()
    }
}
