/*
 * Shows a two-column grid of sounds for one sound type named in the launching intent, and places
 * rewarded and full-screen ads around the grid. onActivityCreate reads the type, applies remote
 * per-type ad switches, sets up the window and title, and calls loadSounds, which fills the
 * adapter from an MMKV cache or a network request; it may then show an opening full-screen ad.
 * Tapping a sound opens ADsDialog for a locked item or starts ActualSoundActivity with the whole
 * list as JSON. backPressed picks a finishing ad page and either shows an ad or finishes, and
 * showFullAd serves both paths using whichever adPage was assigned last. The EventBus subscription
 * lasts from creation to onDestroy, and unlock events redraw the grid.
 */
package com.melvalia.today.`fun`.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import com.melvalia.today.`fun`.dialog.ADsDialog
import com.melvalia.today.`fun`.entity.UnlockEvent
import com.melvalia.today.`fun`.repository.beans.ResponseCategoryContentList
import com.melvalia.today.`fun`.repository.beans.ResponseContent
import com.melvalia.today.`fun`.statistics.utils.UserManager
import com.melvalia.today.`fun`.ui.dialog.FullAdLoadingDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

import java.util.ArrayList

import action.FunnySoundAdCallback
import app.action.NotificationPermissionHandler
import app.adapter.SoundAdapter
import app.ads.limit.AdDisplayLimiter
import listeners.FunnySoundAdListener
import app.ads.state.NetworkConfig
import app.binding.TextProgressBinding
import app.core3.NetworkUtils
import org.greenrobot.eventbus.EventBus
import app.request.CategoryContentRequest
import consumers.Consumer2
import app.helper.PreferenceStore
import ad.quota.AdQuotaManager

import org.apache.commons.base.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FunnySoundDetailsActivity : BaseActivity() {
    private lateinit var binding: TextProgressBinding
    /**
     * Lazily opened default MMKV store; it holds per-sound unlock flags, per-category unlock-all
     * flags, the cached sound lists and finishState.
     */
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
    /**
     * Set from the required "sound type" extra in onActivityCreate; the adapter click handler,
     * loadSounds and backPressed all read it, so it must be assigned before the grid is shown.
     */
    private lateinit var soundType: String
    /**
     * Filled only by loadSounds, from the cache or from the network; a tap before either path
     * completes would touch it uninitialized.
     */
    private lateinit var soundsList: List<ResponseContent>
    private var isSoundUnlocked = false
    private var isAllUnlocked = false
    /**
     * Reassigned to an opening page in onActivityCreate and to a finishing page in backPressed;
     * showFullAd reads whichever value is current.
     */
    private lateinit var adPage: String
    private var adActive = false
    var loadingDialog : FullAdLoadingDialog? = null
    var fullAdUtils: BaseFullUtils? = null
    var adLoading = false
    /**
     * The finish and open switches default to true, and stay true when the remote switch string
     * has fewer than seven parts.
     */
    private var finishAdFartSound = true
    private var finishAdBurping = true
    private var finishAdAirHorn = true
    private var finishAdDoorBell = true

    private var openAdFartSound = true
    private var openAdDoorBell = true
    private var openAdBurping = true
    private var openAdAirHorn = true

    /**
     * MMKV key: onActivityCreate writes false, and this file only reads it in backPressed, where
     * the finishing ad needs it to be true.
     */
    private val finishState = "Funny Finish State"

    private val adDelayMillis = 2000


    /**
     * Click handler for each grid item. It reads the item's own unlock flag and, when the remote
     * unlock model is "1", the category's unlock-all flag. A locked item goes to ADsDialog only
     * when the reward_mix placement can show an ad; otherwise, or when unlocked, the sound opens
     * directly.
     */
    private val soundAdapter = SoundAdapter { content, position ->
        val isCanShowAd = AdDisplayLimiter.canShowAd(this, "reward_mix")
        // When the placement is not currently allowed, tryShowAd is still called, and the item
        // then skips the ad gate entirely.
        if (!isCanShowAd) {
            AdDisplayLimiter.tryShowAd(this, "reward_mix")
        }

        // The per-sound unlock key is the content URL with "unlock" appended, so two items with
        // the same URL share one flag.
        val unlockURL = content.contentUrl + "unlock"

        // Both flags are reset on every tap so a value from an earlier item never carries over.
        isSoundUnlocked = false
        if (mmkv.containsKey(unlockURL)) {
            isSoundUnlocked = mmkv.decodeBool(unlockURL)
        }
        isAllUnlocked = false
        if (NetworkConfig.rewarded_ad_unlock_model == "1") {
            if (mmkv.containsKey(content.categoryName + "IS_UNLOCK_ALL")) {
                isAllUnlocked = mmkv.decodeBool(content.categoryName + "IS_UNLOCK_ALL")
            }
        }
        // Maps the four built-in types to fixed names passed to ADsDialog; any other type falls
        // back to the fart-sound name.
        val fileName: String = when (soundType) {
            "Fart Sound" -> "S_FART_SOUND"
            "Door Bell" -> "S_DOOR_BELL"
            "Burping" -> "S_BURPING"
            "Air horn" -> "S_AIR_HORN"
            else -> "S_FART_SOUND"

        }

        // Only unlock types "1", "2" and "3" are gated; because of this check, the toInt() call
        // below always parses one of those digits.
        if ((content.unlockType.equals("1") || content.unlockType.equals("2") || content.unlockType.equals("3")) && isCanShowAd) {
            if (!isSoundUnlocked && !isAllUnlocked && !App.isPremium()) {
                // A category unlocked as a whole also skips the ad; types other than the four
                // built-in ones never count as unlocked here.
                val isUnlockedBySounds: Boolean = when (soundType) {
                    "Fart Sound" -> App.isCategoryUnlocked("fart")
                    "Door Bell" -> App.isCategoryUnlocked("doorbell")
                    "Burping" -> App.isCategoryUnlocked("burping")
                    "Air horn" -> App.isCategoryUnlocked("air_horn")
                    else -> false
                }
                if (!isUnlockedBySounds && !App.isPromo()) {
                    ADsDialog.start(this, this, "ActualSoundActivity",
                        null,
                        content.contentName,
                        soundType,
                        position,
                        Gson().toJson(soundsList),
                        content.unlockType.toInt(),
                        content.categoryName + "IS_UNLOCK_ALL",
                        null,
                        fileName)
                    // Returns from the lambda so the sound page below is not also started.
                    return@SoundAdapter
                }
            }
        }

        // Opens the player with the tapped position and the full list serialized as JSON, so the
        // player can move between sounds without reloading.
        Intent(this, ActualSoundActivity::class.java)
            .apply {
                putExtra("sound name", content.contentName)
                putExtra("sound type", soundType)
                putExtra("position", position)
                putExtra("soundsList", Gson().toJson(soundsList))
                startActivity(this)
            }
    }

    /**
     * A TypeToken subclass keeps the generic element type at runtime, so Gson builds
     * ResponseContent objects rather than generic maps.
     */
    private class SoundListTypeToken : TypeToken<ArrayList<ResponseContent>>()

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        /**
         * When mForPoxy is set, none of the setup below runs, including binding inflation and
         * EventBus registration.
         */
        if (mForPoxy) return
        setTheme(R.style.Theme_Translucent_SystemBar)
        /**
         * Lets content draw behind a transparent status bar; the color set a few lines below
         * replaces the transparent one.
         */
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        binding = TextProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_sound)
        /**
         * Insets are routed through a shared listener so the top layout can be padded for the
         * system bars.
         */
        ViewCompat.setOnApplyWindowInsetsListener(binding.relativeLayout, NotificationPermissionHandler.insetsListener)

        /**
         * The !! makes a missing "sound type" extra throw at startup.
         */
        soundType = intent.getStringExtra("sound type")!!
        // Per-sound ad switches: index 2 fart, 4 burping, 5 door bell, 6 air horn
        val splitFull = NetworkConfig.finish_full_switch.split(";")
        /**
         * Example: "0;0;1;0;0;1;0" splits into seven parts, giving fart true, burping false, door
         * bell true and air horn false; with six or fewer parts all four keep true.
         */
        if (splitFull.size > 6) {
            this@FunnySoundDetailsActivity.finishAdFartSound = splitFull[2] == "1"
            this@FunnySoundDetailsActivity.finishAdBurping = splitFull[4] == "1"
            this@FunnySoundDetailsActivity.finishAdDoorBell = splitFull[5] == "1"
            this@FunnySoundDetailsActivity.finishAdAirHorn = splitFull[6] == "1"
        }
        val splitOpenFull = NetworkConfig.open_full_switch.split(";")
        if (splitOpenFull.size > 6) {
            this@FunnySoundDetailsActivity.openAdFartSound = splitOpenFull[2] == "1"
            this@FunnySoundDetailsActivity.openAdBurping = splitOpenFull[4] == "1"
            this@FunnySoundDetailsActivity.openAdDoorBell = splitOpenFull[5] == "1"
            this@FunnySoundDetailsActivity.openAdAirHorn = splitOpenFull[6] == "1"
        }

        /**
         * Clearing finishState on each entry means a back press in this visit skips the finishing
         * ad unless something sets the flag to true again.
         */
        mmkv.encode(finishState, false)
        binding.imageView.setOnClickListener {
            onBackPressed()
        }
        /**
         * Unknown types fall back to the air horn title, the same default the grid's category id
         * does not share.
         */
        binding.textView.text = when (soundType) {
            "Fart Sound" -> resources.getString(R.string.fart_sounds)
            "Door Bell" -> resources.getString(R.string.door_bell)
            "Air horn" -> resources.getString(R.string.air_horn)
            "Burping" -> resources.getString(R.string.burping)
            "EVIL_LAUGH" -> resources.getString(R.string.evil_laugh)
            "SIREN" -> resources.getString(R.string.siren)
            "GUNSHOTS" -> resources.getString(R.string.gunshots)
            "EXPLOSION" -> resources.getString(R.string.explosion)
            "BREAKING" -> resources.getString(R.string.breaking)
            "COUNTDOWN" -> resources.getString(R.string.countdown)
            "LAUGH" -> resources.getString(R.string.laugh)
            "HORROR_SOUND" -> resources.getString(R.string.horror_sound)
            else -> resources.getString(R.string.air_horn)
        }
        /**
         * The lottie view closes the page when tapped; it is hidden below for premium, promo or
         * unlocked-category users.
         */
        binding.lottieView.setOnClickListener {
            if (!isFinishing) finish()
        }
        when (soundType) {
            "Fart Sound" -> {
                if (App.isPremium() || App.isPromo() || App.isCategoryUnlocked("fart")) {
                    binding.lottieView.visibility = View.INVISIBLE
                }
            }
            "Door Bell" -> {
                if (App.isPremium() || App.isPromo() || App.isCategoryUnlocked("doorbell")) {
                    binding.lottieView.visibility = View.INVISIBLE
                }
            }
            "Burping" -> {
                if (App.isPremium() || App.isPromo() || App.isCategoryUnlocked("burping")) {
                    binding.lottieView.visibility = View.INVISIBLE
                }
            }
            "Air horn" -> {
                if (App.isPremium() || App.isPromo() || App.isCategoryUnlocked("air_horn")) {
                    binding.lottieView.visibility = View.INVISIBLE
                }
            }
            else -> {
                // For types other than the four built-in ones only premium or promo hides the
                // view, since no category check exists for them.
                if (App.isPremium() || App.isPromo()) {
                    binding.lottieView.visibility = View.INVISIBLE
                }
            }
        }
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@FunnySoundDetailsActivity, 2)
            adapter = soundAdapter
        }
        loadSounds()

        binding.imageTextBinding.textView.apply {
            setOnClickListener {
                if (!isFinishing) finish()
            }
        }
        /**
         * Pro users get the "b" placement and others the "n" one; the choice is made before the
         * limit check so showFullAd uses the same page.
         */
        adPage = if (UserManager.getInstance().isProUser) "open_full_b_mix" else "open_full_n_mix"
        val canShowAd = AdDisplayLimiter.canShowAd(this, adPage)
        if (!canShowAd) {
            AdDisplayLimiter.tryShowAd(this, adPage)
        }
        /**
         * Marks this page as foreground before any opening ad is requested.
         */
        App.foregroundPid = 7
        adActive = true
        /**
         * Each of the four built-in types returns after its own check, so the generic check at the
         * end only runs for the other types.
         */
        when (soundType) {
            "Fart Sound" -> {
                if (openAdFartSound && canShowAd && !App.isPremium()) {
                    if(!App.isAdsDisabled()) {
                        showFullAd(false)
                    }
                }
                return
            }
            "Door Bell" -> {
                if (openAdDoorBell && canShowAd && !App.isPremium()) {
                    if(!App.isAdsDisabled()) {
                        showFullAd(false)
                    }
                }
                return
            }
            "Burping" -> {
                if (openAdBurping && canShowAd && !App.isPremium()) {
                    if(!App.isAdsDisabled()) {
                        showFullAd(false)
                    }
                }
                return
            }
            "Air horn" -> {
                if (openAdAirHorn && canShowAd && !App.isPremium()) {
                    if(!App.isAdsDisabled()) {
                        showFullAd(false)
                    }
                }
                return
            }
            else -> {}
        }
        if (canShowAd && !App.isPremium()) {
            if(!App.isAdsDisabled()) {
                showFullAd(false)
            }
        }
    }

    /**
     * Resolves a category id from soundType, then reuses the cached JSON list when it is fresh and
     * allowed, else requests the category when online, else shows the error frame.
     */
    private fun loadSounds() {

        // Types missing from the table below keep the default id shown here.
        var categoryId: Long = 145
        when (soundType) {
            "Fart Sound" -> {
                categoryId = 145
            }
            "Door Bell" -> {
                categoryId = 141
            }
            "Burping" -> {
                categoryId = 142
            }
            "Air horn" -> {
                categoryId = 139
            }
            "EVIL_LAUGH" -> {
                categoryId = 501111
            }
            "SIREN" -> {
                categoryId = 501108
            }
            "GUNSHOTS" -> {
                categoryId = 501113
            }
            "EXPLOSION" -> {
                categoryId = 501112
            }
            "BREAKING" -> {
                categoryId = 501109
            }
            "COUNTDOWN" -> {
                categoryId = 501110
            }
            "LAUGH" -> {
                categoryId = 501115
            }
            "HORROR_SOUND" -> {
                categoryId = 149
            }
        }
        // A local handle to the default store, which shadows the property of the same name for the
        // rest of this method.
        val mmkv = MMKV.defaultMMKV()
        val responseCategoryContentListCache = mmkv.decodeString(
            soundType
        )
        // The timestamp is stored under the category id, so a missing entry reads as zero and the
        // age becomes very large, forcing a refresh.
        val lastRefreshTime = System.currentTimeMillis() - mmkv.decodeLong(categoryId.toString())
        // For the four built-in types the cache is trusted only after one successful network
        // reload has set its flag; other types always allow the cache.
        val readSuccess: Boolean = when (soundType) {
            "Fart Sound" -> {
                PreferenceStore.getInstance().getBoolean("KEY_HAS_RE_REQUEST_FART_SOUND", false)
            }
            "Door Bell" -> {
                PreferenceStore.getInstance().getBoolean("KEY_HAS_RE_REQUEST_DOOR_BELL", false)
            }
            "Burping" -> {
                PreferenceStore.getInstance().getBoolean("KEY_HAS_RE_REQUEST_BURPING", false)
            }
            "Air horn" -> {
                PreferenceStore.getInstance().getBoolean("KEY_HAS_RE_REQUEST_AIR_HORN", false)
            }
            else -> true
        }
        // The cached list is reused for one day
        if (responseCategoryContentListCache != null && lastRefreshTime < (1000 * 60 * 60 * 24) && readSuccess) {
            // Example: a list cached three hours ago is 10,800,000 ms old, below 86,400,000, so it
            // is parsed and shown without a request.
            val listSounds = Gson().fromJson<List<ResponseContent>>(responseCategoryContentListCache, SoundListTypeToken().type)
            soundsList = listSounds
            soundAdapter.submitList(listSounds)
        } else if (NetworkUtils.isNetworkAvailable(this)) {
            binding.progressBar.visibility = View.VISIBLE
            // On success the list is cached with the current time, shown, and both the spinner and
            // error frame are hidden; on failure the error is printed and the error frame shown.
            CategoryContentRequest().fetchCategoryContent(categoryId).subscribe(
                Consumer2 { responseCategoryContentList: ResponseCategoryContentList ->
                    soundsList = responseCategoryContentList.contents.toList()
                    mmkv.encode(soundType, Gson().toJson(soundsList))
                    mmkv.encode(
                        categoryId.toString(),
                        System.currentTimeMillis()
                    )
                    soundAdapter.submitList(soundsList)
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.frameLayout.visibility = View.INVISIBLE
                    // Sets the per-type flag after the first successful reload so later visits may
                    // use the cache.
                    if (!readSuccess) {
                        when (soundType) {
                            "Fart Sound" -> {
                                PreferenceStore.getInstance().putBoolean("KEY_HAS_RE_REQUEST_FART_SOUND", true)
                            }
                            "Door Bell" -> {
                                PreferenceStore.getInstance().putBoolean("KEY_HAS_RE_REQUEST_DOOR_BELL", true)
                            }
                            "Burping" -> {
                                PreferenceStore.getInstance().putBoolean("KEY_HAS_RE_REQUEST_BURPING", true)
                            }
                            "Air horn" -> {
                                PreferenceStore.getInstance().putBoolean("KEY_HAS_RE_REQUEST_AIR_HORN", true)
                            }
                        }
                    }
                },
                Consumer2 { throwable: Throwable ->
                    ErrorLogConsumer.accept(throwable)
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.frameLayout.visibility = View.VISIBLE
                }
            )
        } else {
            // Offline with no usable cache: only the error frame is shown, and soundsList stays
            // unset.
            binding.frameLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Shows a loading dialog whose close callback receives is_finish, discards any previous
     * fullAdUtils, then asks AdQuotaManager to show an ad for the current adPage. The listener
     * receives the start time and is_finish; the caller must set adPage first.
     */
    fun showFullAd(is_finish: Boolean) {
        loadingDialog = FullAdLoadingDialog.Builder(this)
            .apply { closeCallback = FunnySoundAdCallback(this@FunnySoundDetailsActivity, is_finish) }.create()
        loadingDialog!!.show()
        // Start time handed to the listener, taken after the dialog is shown.
        val currenTime = System.currentTimeMillis()
        fullAdUtils?.onDestroy()
        fullAdUtils = null

        // Flags that an ad request is in progress before the request starts.
        this@FunnySoundDetailsActivity.adLoading = true
        AdQuotaManager(this, this.adPage).apply {
            listener = FunnySoundAdListener(this@FunnySoundDetailsActivity, currenTime, is_finish)
            showAd()
        }

    }

    /**
     * Leaves at once when the stored back-ad flag is true; otherwise switches adPage to a
     * finishing placement and either shows a finishing ad or finishes, per type and per switch.
     */
    override fun backPressed() {
        if (!mForPoxy) {
            val backLastShowTime = PreferenceStore.getInstance().getBoolean("KEY_PLAY_SOUND_PAGE_BACK_AD", false)

            if (backLastShowTime) {
                super.backPressed()
                return
            }
            // Overwrites the opening page chosen in onActivityCreate, so any later showFullAd call
            // uses the finishing placement.
            adPage = if (UserManager.getInstance().isProUser) "finish_full_b_mix" else "finish_full_n_mix"
            val canShowAd = AdDisplayLimiter.canShowAd(this, adPage)
            if (!canShowAd) {
                AdDisplayLimiter.tryShowAd(this, adPage)
            }
            App.foregroundPid = 8
            adActive = false
            // In every branch, an ad is shown only when the placement allows it, the type's finish
            // switch is on, finishState is true and the user is not premium; disabled ads or any
            // failed condition finish the page directly.
            when (soundType) {
                "Fart Sound" -> {
                    if (canShowAd && finishAdFartSound && mmkv.decodeBool(finishState) && !App.isPremium()) {
                        if(!App.isAdsDisabled()) {
                            // No finish() here: closing the page is left to the ad path started
                            // with is_finish true.
                            showFullAd(true)
                        }else{
                            finish()
                        }
                    } else {
                        finish()
                    }
                    return
                }
                "Door Bell" -> {
                    if (canShowAd && finishAdDoorBell && mmkv.decodeBool(finishState) && !App.isPremium()) {
                        if(!App.isAdsDisabled()) {
                            showFullAd(true)
                        }else{
                            finish()
                        }
                    } else {
                        finish()
                    }
                    return
                }
                "Burping" -> {
                    if (canShowAd && finishAdBurping && mmkv.decodeBool(finishState) && !App.isPremium()) {
                        if(!App.isAdsDisabled()) {
                            showFullAd(true)
                        }else{
                            finish()
                        }
                    } else {
                        finish()
                    }
                    return
                }
                "Air horn" -> {
                    if (canShowAd && finishAdAirHorn && mmkv.decodeBool(finishState) && !App.isPremium()) {
                        if(!App.isAdsDisabled()) {
                            showFullAd(true)
                        }else{
                            finish()
                        }
                    } else {
                        finish()
                    }
                    return
                }
                else -> {}
            }
            // Same rule for types without a per-type switch, with no switch checked.
            if (canShowAd && mmkv.decodeBool(finishState) && !App.isPremium()) {
                if(!App.isAdsDisabled()) {
                    showFullAd(true)
                }else{
                    finish()
                }
            } else {
                finish()
            }
        } else {
            super.backPressed()
        }
    }

    /**
     * Releases any ad helper before the activity is torn down, then drops the EventBus
     * subscription made in onActivityCreate.
     */
    override fun onDestroy() {
        fullAdUtils?.onDestroy()
        fullAdUtils = null
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Delivered on the main thread because it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardUnlockAll(unlockEvent: UnlockEvent){
        // Rebinds every row so lock state is read again after an unlock-all event.
        soundAdapter.notifyDataSetChanged()
    }
    companion object {
        /**
         * Shared error handler for the category request; it only prints the stack trace.
         */
        private val ErrorLogConsumer = Consumer2<Throwable> { throwable: Throwable -> throwable.printStackTrace() }
    }
}
