/*
 * Shows a two-column grid of URLs fetched for one content category, and opens DrinkDetailsActivity
 * with the URL that was tapped. createContentView inflates the layout and checks the required
 * child views in a fixed order before building the binding. initView then wires up the grid and
 * shows the progress bar. It also subscribes to CategoryContentRequest, sending results to
 * DrinkListConsumer, while the error handler reports the failure and hides the bar.
 */
package com.melvalia.today.`fun`.activity

import com.melvalia.today.`fun`.R
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.action.DrinkCloseClickListener
import app.adapter.UrlAdapter
import app.ads.listeners.DrinkListConsumer
import app.ads.listeners.ErrorConsumer
import app.base.BaseAppCompatActivity
import app.binding.ImageProgressRecyclerBinding
import app.request.CategoryContentRequest
import consumers.Consumer2

class DrinkActivity : BaseAppCompatActivity() {


    lateinit var binding: ImageProgressRecyclerBinding
    /**
     * The adapter is created with the activity, and each tap passes its url on as the "contentUrl"
     * extra.
     */
    val adapter = UrlAdapter { url: String ->
        val intent = Intent(this@DrinkActivity, DrinkDetailsActivity::class.java)
        intent.putExtra("contentUrl", url)
        startActivity(intent)
    }
    var drinks: ArrayList<String>? = null
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_drink, null, false)
        // id of the first required child view that is missing
        var missingId = R.id.btn_back
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_back)
        if (image != null) {
            // missingId moves forward before each lookup, so after a failure it holds the first
            // absent id; for example, with btn_back and progressBar present but recycler_view
            // missing, the exception names recycler_view.
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            if (progressBar != null) {
                missingId = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                if (recyclerView != null) {
                    missingId = R.id.title_layout
                    // title_layout and title_text must exist, but they are not kept in the
                    // binding.
                    if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.title_layout) != null) {
                        missingId = R.id.title_text
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.title_text) != null) {
                            val layout = view as ConstraintLayout
                            binding = ImageProgressRecyclerBinding(layout, image, progressBar, recyclerView)
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getLayoutResId(): Int {
        // This returns 0, not a layout id, because the view is built in createContentView.
        return DEFAULT_VALUE
    }

    override fun initView() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar_color)
        binding.image.setOnClickListener(DrinkCloseClickListener(this))
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        // drinks is reset to an empty list before each request.
        drinks = ArrayList()
        binding.progressBar.visibility = View.VISIBLE
        // This requests category 144, and on success this activity is passed to DrinkListConsumer.
        CategoryContentRequest().fetchCategoryContent(144L)
            .subscribe(DrinkListConsumer(this), Consumer2 { throwable: Throwable ->
                ErrorConsumer().accept(throwable)
                // Only the error path hides the progress bar here, after ErrorConsumer has handled
                // the throwable.
                binding.progressBar.visibility = View.INVISIBLE
            })
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
