/*
 * Takes a category content list, appends each entry's content image to the activity's drinks list,
 * submits that list to the adapter and then hides the progress bar.
 */
package app.ads.listeners

import android.view.View
import consumers.Consumer2
import com.melvalia.today.`fun`.activity.DrinkActivity
import com.melvalia.today.`fun`.repository.beans.ResponseCategoryContentList

class DrinkListConsumer(val activity: DrinkActivity) :
    Consumer2<ResponseCategoryContentList> {
    override fun accept(t: ResponseCategoryContentList) {
        //这里拿到 t 后一般是需要更新UI所以我们一般会这样：
        val contents = t.getContents()
        for (entry in contents) {
            activity.drinks!!.add(entry.getContentImg())
        }
        // toList() gives the adapter a new list, so later additions to drinks do not change the
        // list already submitted.
        activity.adapter.submitList(activity.drinks?.toList())
        activity.binding.progressBar.visibility = View.INVISIBLE
    }
}
