package app.action

import android.app.Activity
import android.view.View
import com.melvalia.today.`fun`.activity.DrinkDetailsActivity
import com.melvalia.today.`fun`.activity.guide.GuidePageActivity2

/**
 * One listener serves several screens, picked by switchingField: 0 needs a DrinkDetailsActivity
 * owner (its toolbar's back arrow closes the drink); 1, the second guide's first page button:
 * swiping is off, so it moves the pager to the next page; 2, the festival page's close icon.
 */
class DetailsPageClickListener(private val owner: Activity, private val switchingField: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (switchingField) {
            0 -> (owner as DrinkDetailsActivity).finish()
            1 -> (owner as GuidePageActivity2).viewpager.currentItem = 1
            2 -> owner.finish()
        }
    }
}
