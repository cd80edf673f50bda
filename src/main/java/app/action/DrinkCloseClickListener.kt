package app.action

import android.view.View
import com.melvalia.today.`fun`.activity.DrinkActivity

/**
 * The back image of the drink list: closes the list.
 */
class DrinkCloseClickListener(private val activity: DrinkActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
