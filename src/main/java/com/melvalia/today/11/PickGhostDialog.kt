/*
 * Shows a pickable list of Ghost entries, built either from a JSON copy cached in MMKV or from a
 * category content request, and wraps it in a GhostListAdapter. The adapter's two callbacks record
 * the chosen ghost and the ghost waiting to be unlocked. EventBus unlock events then push those
 * ghosts back into the adapter as selected. EventBus registration in onCreate must be paired with
 * the unregister in onDestroy. The companion object decides whether a ghost is unlocked from MMKV
 * flags, and DownloadCallback relays file download progress and results to the UI thread.
 */
package com.melvalia.today.`11`

import android.annotation.SuppressLint
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ads.state.NetworkConfig
import app.binding.CardListBinding
import app.binding.TextInflatedBinding
import app.collections.toContentList
import app.core.GhostPickClickListener
import app.core3.FileDownloader
import org.greenrobot.eventbus.EventBus
import app.helper.PreferenceStore
import app.ghost.ui.GhostListAdapter
import app.request.CategoryContentRequest
import consumers.Consumer2
import app.ui.CloseClickListener
import app.ui.DownloadProgressTask
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.R
import com.melvalia.today.`2`.Ghost
import com.melvalia.today.`fun`.entity.SubEvent
import com.melvalia.today.`fun`.entity.UnlockEvent
import com.melvalia.today.`fun`.repository.beans.ResponseCategoryContentList
import com.melvalia.today.`fun`.repository.beans.ResponseContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PickGhostDialog : AppCompatActivity() {

    lateinit var binding: CardListBinding
    private lateinit var ghostList: List<ResponseContent>
    private lateinit var realGhostList: ArrayList<Ghost>
    /**
     * Read from an intent extra in onCreate, defaulting to false when the extra is absent.
     */
    var fromDetailsActivity = false
    /**
     * Set to the first list item whenever a list loads, then replaced through the adapter's first
     * callback; the SubEvent handler returns early while this is null.
     */
    var firstSelectedGhost: Ghost? = null
    /**
     * Filled only through the adapter's second callback; the SubEvent handler reapplies selection
     * to this ghost.
     */
    var waitingUnlockGhost: Ghost? = null
    private lateinit var mAudioManager: AudioManager
    private var adapter: GhostListAdapter? = null

    /**
     * MMKV key for the list as Gson JSON; the next key holds the epoch milliseconds of the last
     * successful fetch.
     */
    private val ghostListKey = "GHOST_LIST"
    private val ghostListTimeKey = "GHOST_LIST_OLD_TIME"
    val mmkv by lazy { MMKV.defaultMMKV() }
    val firstSelectGhostNameKey = "FIRST_SELECT_GHOST_NAME"
    val firstSelectGhostContentUrlKey = "FIRST_SELECT_GHOST_CONTENT_URL"

    /**
     * Wraps each item unselected, then selects the first one. An empty list yields an empty
     * result with nothing selected.
     */
    fun toGhostList(list: List<ResponseContent>): ArrayList<Ghost> {
        val ghostList = ArrayList<Ghost>()
        for (content in list) {
            ghostList.add(Ghost(content, false))
        }
        // firstOrNull keeps an empty input from throwing, so the first item is preselected only
        // when one exists.
        ghostList.firstOrNull()?.check = true
        return ghostList
    }

    @SuppressLint("CheckResult")
    fun loadGhostList() {
        val ghostListJson = mmkv.decodeString(ghostListKey)
        // If the time key was never written, MMKV returns 0, so the age equals the current epoch
        // time and the cache counts as stale.
        val oldTime = System.currentTimeMillis() - mmkv.decodeLong(ghostListTimeKey)
        val hasReRequest: Boolean = PreferenceStore.getInstance().getBoolean(
            "KEY_HAS_RE_REQUEST_GHOST_DETECTOR", false
        )
        // The cache is used only when all three hold: the JSON exists, it is younger than
        // 86,400,000 ms (one day), and the re-request flag is set. For example, data saved two
        // hours ago is 7,200,000 ms old and is reused. Data saved while the flag is still false is
        // refetched anyway.
        if (ghostListJson != null &&
            oldTime < 1000 * 60 * 60 * 24 &&
            hasReRequest
        ) {
            // The anonymous TypeToken subclass keeps the generic list type, which Gson needs to
            // deserialize into ResponseContent items.
            val listType = object :
                TypeToken<ArrayList<ResponseContent?>?>() {}.type
            ghostList = Gson().fromJson(ghostListJson, listType)
            realGhostList = toGhostList(ghostList)
            firstSelectedGhost = realGhostList.firstOrNull()
            adapter = GhostListAdapter(
                this,
                realGhostList,
                { ghost -> firstSelectedGhost = ghost },
                { ghost -> waitingUnlockGhost = ghost })
            binding.listRecyclerView.adapter = adapter
            adapter?.notifyDataSetChanged()
            // Reveals the view that onCreate wires to GhostPickClickListener, so picking is
            // offered only once a list is shown.
            binding.listEmptySummary2.visibility = View.VISIBLE
        } else if (App.isNetworkAvailable()) {
            binding.listProgress.visibility = View.VISIBLE
            CategoryContentRequest().fetchCategoryContent(173)
                .subscribe(Consumer2<ResponseCategoryContentList> { responseCategoryContentList ->
                    ghostList = responseCategoryContentList.contents.toContentList()
                    // The JSON and its timestamp are written before the adapter is built, so a
                    // reload within a day reads the cache instead of the network.
                    mmkv.encode(ghostListKey, Gson().toJson(ghostList))
                    mmkv.encode(ghostListTimeKey, System.currentTimeMillis())
                    val realGhostList = toGhostList(ghostList)
                    firstSelectedGhost = realGhostList.firstOrNull()
                    adapter =
                        GhostListAdapter(
                            this@PickGhostDialog,
                            realGhostList,
                            { ghost ->
                                firstSelectedGhost = ghost
                            },
                            { ghost ->
                                waitingUnlockGhost = ghost
                            })
                    binding.listRecyclerView.adapter = adapter
                    adapter?.notifyDataSetChanged()
                    binding.listEmptySummary2.visibility = View.VISIBLE
                    binding.listProgress.visibility = View.INVISIBLE
                    binding.headerContainer.visibility = View.INVISIBLE
                    // The flag is written only after a successful fetch, which makes later loads
                    // eligible for the cache branch.
                    if (!hasReRequest) {
                        PreferenceStore.getInstance().putBoolean(
                            "KEY_HAS_RE_REQUEST_GHOST_DETECTOR", true
                        )
                    }
                }, Consumer2<Throwable> { throwable ->
                    StackTracePrinter.accept(throwable)
                    // On failure the spinner is hidden and the header container is shown instead
                    // of a list.
                    binding.listProgress.visibility = View.INVISIBLE
                    binding.headerContainer.visibility = View.VISIBLE
                })
        } else {
            // With no usable cache and no network, no adapter is created, so both event handlers
            // do nothing.
            binding.headerContainer.visibility = View.VISIBLE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // Registration happens before loadGhostList, so unlock events posted while the list is
        // loading are received and ignored until the adapter exists.
        EventBus.getDefault().register(this)
        fromDetailsActivity = intent.getBooleanExtra("Is_Ghost_Detector_Details_Activity", false)
        loadGhostList()
        binding.included.textView.setOnClickListener(CloseClickListener( this))
        binding.listEmptySummary2.setOnClickListener(GhostPickClickListener( this, 1 ))
    }

    companion object GhostUnlockChecker {
        /**
         * A ghost counts as unlocked when its unlockType is "0", when a true flag is stored under
         * its contentUrl, or when the unlock model is "1" and a true flag is stored under
         * categoryName plus "IS_UNLOCK_ALL". Each containsKey check runs before decodeBool, so a
         * missing key reads as locked.
         */
        fun isGhostUnlocked(ghost: Ghost): Boolean {
            val isUnlock =
                (MMKV.defaultMMKV().containsKey(ghost.responseContent.contentUrl)
                        && MMKV.defaultMMKV().decodeBool(ghost.responseContent.contentUrl))
            val isUnlockAll =
                (NetworkConfig.rewarded_ad_unlock_model == "1" && MMKV.defaultMMKV().containsKey(ghost.responseContent.categoryName + "IS_UNLOCK_ALL")
                        && MMKV.defaultMMKV().decodeBool(ghost.responseContent.categoryName + "IS_UNLOCK_ALL"))
            return ghost.responseContent.unlockType.equals("0") || isUnlock || isUnlockAll
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Serves as the error consumer for the category request, and only prints the stack trace.
     */
    object StackTracePrinter: Consumer2<Throwable>
    { override fun accept(throwable: Throwable) {
        throwable.printStackTrace() } }


    override fun onResume() {
        super.onResume()
        // A music stream volume of exactly 0 triggers a centered short toast built from a custom
        // inflated layout.
        if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            val toast = Toast(applicationContext)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            val toastBinding: TextInflatedBinding = TextInflatedBinding.inflate(
                layoutInflater
            )
            toastBinding.textView.setText(resources.getString(R.string.see_audio_used_or_risk_not_work))
            toast.view = toastBinding.rootLayout
            toast.show()
        }
    }


    /**
     * The listener callbacks may arrive off the main thread, so every UI update is posted through
     * runOnUiThread on the given activity.
     */
    internal class DownloadCallback(
        private val saveDir: String,
        private val mediaName: String,
        private val activity: PickGhostDialog
    ) : FileDownloader.DownloadListener {
        override fun onProgress(progress: Int) {
            Log.d("jdoe", "progress:$progress")
            activity.runOnUiThread(DownloadProgressTask(activity, progress))
        }

        override fun onSuccess(file: File) {
            // Moves the finished file into saveDir under mediaName before the completion toast
            // names it.
            file.renameTo(File("$saveDir/$mediaName"))
            activity.runOnUiThread(Runnable {
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.download_complete)+mediaName,
                    Toast.LENGTH_LONG
                ).show()
            })
        }

        override fun onError(e: Exception) {
            activity.runOnUiThread(Runnable {
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.download_click_download_again),
                    Toast.LENGTH_LONG
                ).show()
            })
        }
    }

    /**
     * Delivered on the main thread. This handler does nothing until an adapter exists and the
     * event carries a ghost, and it touches the list only while the adapter's activity is alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardUnlock(event: UnlockEvent) {
        if (adapter != null && event.ghost != null) {
            if (!adapter!!.activity.isDestroyed) {
                adapter!!.onGhostClick(event.ghost!!)
                adapter!!.markSelected(event.ghost!!)
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Uses no data from the event itself. It reselects waitingUnlockGhost, but only once both the
     * adapter and firstSelectedGhost are set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardUnlock(event: SubEvent) {
        if (adapter == null || firstSelectedGhost == null) {
            return
        }
        if (waitingUnlockGhost != null) {
            if (!adapter!!.activity.isDestroyed) {
                adapter!!.onGhostClick(waitingUnlockGhost!!)
                adapter!!.markSelected(waitingUnlockGhost!!)
                adapter!!.notifyDataSetChanged()
            }
        }
    }
}
