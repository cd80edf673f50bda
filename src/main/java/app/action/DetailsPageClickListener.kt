package app.action

import android.app.Activity
import android.view.View
import com.melvalia.today.`fun`.activity.DrinkDetailsActivity

/**
 * One listener serves several screens, picked by switchingField: 0 needs a DrinkDetailsActivity
 * owner (its toolbar's back arrow closes the drink).
 */
class DetailsPageClickListener(private val owner: Activity, private val switchingField: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (switchingField) {
            0 -> (owner as DrinkDetailsActivity).finish()
        }
    }
}
