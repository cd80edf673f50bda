/*
 * Shows a two-column staggered grid of joke content, loaded either from a one-day MMKV cache or
 * from a category request, and opens the matching detail screen on tap. provideView must run
 * first, because it builds the binding that initViews and loadJokes dereference with !!. onDestroy
 * clears that binding again, which is why the network callbacks check it for null. initViews wires
 * the adapter, the layout manager and the retry click, then starts the first load. The fragment
 * stays registered on EventBus from initViews until onDestroy, so unlock events can refresh the
 * grid.
 */
package app.content

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import app.base.LazyLoadFragment
import app.binding.ImageLayoutBinding
import app.binding.LoadingListBinding
import app.collections.toContentList
import app.core3.NetworkUtils
import consumers.Consumer2
import app.request.CategoryContentRequest
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.entity.SubEvent
import com.melvalia.today.`fun`.entity.UnlockEvent
import com.melvalia.today.`fun`.repository.beans.ResponseCategoryContentList
import com.melvalia.today.`fun`.repository.beans.ResponseContent
import com.melvalia.today.`fun`.ui.activity.jokes.JokesImageDetailsActivity
import com.melvalia.today.`fun`.ui.activity.jokes.JokesVideoDetailsActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvalia.today.`fun`.R
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections

class JokesListFragment : LazyLoadFragment() {
    /**
     * Null before provideView and after onDestroy; callbacks that can outlive the view check it
     * before use.
     */
    var binding: LoadingListBinding? = null
    /**
     * Assigned in initViews; loadJokes and onRewardUnlock use it, so neither may run before
     * initViews.
     */
    lateinit var adapter: ContentAdapter
    /**
     * Handed to the adapter in initViews; it is cleared and refilled in place, and each refill is
     * followed by notifyDataSetChanged.
     */
    val jokesList = ArrayList<ResponseContent>()

    override fun getLayoutResId(): Int = 0

    override fun provideView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_jokes_list, null, false)
        // missingId is advanced before each lookup, so if a lookup fails the exception below names
        // the first required view that is absent.
        var missingId = R.id.jokes_content_layout
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.jokes_content_layout)
        if (contentLayout != null) {
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            if (progressBar != null) {
                missingId = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                if (recyclerView != null) {
                    missingId = R.id.jokes_guideline
                    // The guideline and the title are only checked for presence; they are not
                    // passed into the binding.
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.jokes_guideline) != null) {
                        missingId = R.id.jokes_title_text
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.jokes_title_text) != null) {
                            missingId = R.id.jokes_status_text
                            val statusText = ViewBindings.findChildViewById<TextView>(view, R.id.jokes_status_text)
                            if (statusText != null) {
                                val root = view as ConstraintLayout
                                binding = LoadingListBinding(root, contentLayout, progressBar, recyclerView, statusText)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun loadData() {
    }

    fun loadJokes() {
        val kv = MMKV.defaultMMKV()
        val local = kv.decodeString("jokesList")
        // Age of the cache in milliseconds; if no time was ever stored, MMKV returns 0, so the age
        // is the whole epoch time and the cache counts as stale.
        val localTime = System.currentTimeMillis() - kv.decodeLong("jokesListOldTime")
        // loadingProgress2 is the recycler view in this binding; it stays hidden until a list has
        // been filled.
        binding!!.loadingProgress2.visibility = View.INVISIBLE
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day: a cache written 23 hours ago is reused,
        // and one written 25 hours ago triggers a refetch.
        if (local != null && localTime < 24 * 60 * 60 * 1000L) {//本地缓存存在且未过期
            val t = ContentListType().type
            jokesList.clear()
            jokesList.addAll(Gson().fromJson<ArrayList<ResponseContent>>(local, t))
            // Any list mode other than 0 shuffles, so each load gives a fresh order; mode 0 sorts
            // by sort descending, e.g. sort values 3 and 7 put the 7 item first.
            if (App.getListMode() != 0) {
                Collections.shuffle(jokesList)
            } else {
                jokesList.sortWith(Comparator<ResponseContent> { a, b ->
                    b.sort - a.sort
                })
            }
            adapter.notifyDataSetChanged()
            binding!!.loadingProgress2.visibility = View.VISIBLE
        } else {
            //加载笑话列表
            if (NetworkUtils.isNetworkAvailable(context)) {
                // While the request runs, the content layout is hidden and the spinner is shown;
                // the success and error callbacks below undo this.
                binding!!.contentLayout.visibility = View.INVISIBLE
                binding!!.loadingProgress.visibility = View.VISIBLE
                CategoryContentRequest().fetchCategoryContent(501144L)
                        .subscribe(Consumer2<ResponseCategoryContentList> {response ->
                            jokesList.clear()
                            jokesList.addAll(response.contents.toContentList())
                            // The list is cached before it is shuffled or sorted, so the stored
                            // copy keeps the server order and every later cache load reorders it
                            // again.
                            kv.encode("jokesList", Gson().toJson(jokesList))
                            kv.encode("jokesListOldTime", System.currentTimeMillis())

                            if (App.getListMode() != 0) {
                                jokesList.shuffle()
                            } else {
                                jokesList.sortWith(Comparator<ResponseContent>(SortComparator))
                            }
                            adapter.notifyDataSetChanged()
                            // onDestroy may have nulled the binding by the time the response
                            // arrives, so the view updates stop here.
                            if (binding == null) return@Consumer2
                            binding!!.loadingProgress.visibility = View.INVISIBLE
                            binding!!.contentLayout.visibility = View.INVISIBLE
                            binding!!.loadingProgress2.visibility = View.VISIBLE
                        },Consumer2<Throwable> {error ->
                            error.printStackTrace()
                            if (binding == null) return@Consumer2
                            // On failure the spinner is hidden and the content layout is shown
                            // again; a tap on the status text calls loadJokes to retry.
                            binding!!.loadingProgress.visibility = View.INVISIBLE
                            binding!!.contentLayout.visibility = View.VISIBLE
                        })
            } else {
                // Offline with no fresh cache: nothing is requested and only the content layout is
                // shown.
                binding!!.contentLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same descending order as the cached path, used through SAM conversion to Comparator; higher
     * sort values come first.
     */
    private object SortComparator : (ResponseContent, ResponseContent) -> Int {
        override fun invoke(o1: ResponseContent, o2: ResponseContent): Int {
            return o2.sort - o1.sort
        }
    }

    override fun initViews() {
        EventBus.getDefault().register(this)
        // Content URLs ending in .mp4 open the video detail screen and everything else opens the
        // image detail screen; both get the item under the CONTENT extra. Clicks are ignored while
        // the fragment has no activity.
        adapter = ContentAdapter(jokesList) { content ->
            if (activity != null) {
                if (content.contentUrl.endsWith(".mp4")) {
                    val intent = Intent(activity, JokesVideoDetailsActivity::class.java)
                    intent.putExtra("CONTENT", content)
                    startActivity(intent)
                } else {
                    val intent = Intent(activity, JokesImageDetailsActivity::class.java)
                    intent.putExtra("CONTENT", content)
                    startActivity(intent)
                }
            }
        }
        val headView = ImageLayoutBinding.inflate(layoutInflater).rootLayout
        adapter.addHeaderView(headView)
        val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        // GAP_HANDLING_NONE stops the layout manager from moving items between spans on its own;
        // the scroll listener below asks for a reassignment instead.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding!!.loadingProgress2.layoutManager = layoutManager
        binding!!.loadingProgress2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Both slots start at INITIAL_VALUE, 0, and are overwritten with the first
                // completely visible position of each of the two columns.
                var firstVisiblePositions = intArrayOf(INITIAL_VALUE, INITIAL_VALUE)
                layoutManager.findFirstCompletelyVisibleItemPositions(firstVisiblePositions)
                // Spans are reassigned only when scrolling stops with position 1 fully visible in
                // either column.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (firstVisiblePositions[0] == 1 || firstVisiblePositions[1] == 1)) {
                    layoutManager.invalidateSpanAssignments()
                }
            }
        })
        binding!!.loadingProgress2.adapter = adapter
        binding!!.statusText.setOnClickListener {
            loadJokes()
        }
        // The first load runs as soon as the views are wired, since loadData does nothing.
        loadJokes()
    }

    /**
     * 实体类型
     */
    class ContentListType : TypeToken<ArrayList<ResponseContent>>()

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the register call in initViews; clearing binding makes
        // pending request callbacks skip their view updates.
        EventBus.getDefault().unregister(this)
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardUnlock(event: UnlockEvent) {
        // Refreshes only while resumed; an UnlockEvent that arrives while the fragment is paused
        // or stopped causes no rebind.
        if (isResumed)
            adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubUnlock(event: SubEvent) {
        isResumed
    }
}
