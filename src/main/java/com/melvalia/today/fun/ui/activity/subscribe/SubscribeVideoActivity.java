/*
 * Shows a paywall screen with a promo video at the top and up to three purchase options below:
 * monthly, yearly and a lifetime option that appears only when a stored preference flag is set.
 * initView reads the intent extras, binds views and fills the price labels from
 * getSubscriptionPrice and getDefaultPrice. It then logs the show events, starts loadVideo and
 * calls initBilling. onClick keeps selectedOption in step with the radio images and option
 * backgrounds, and the subscribe button maps pageKey to a product id before launching the purchase
 * for the chosen option; if billingReady is false it calls initBilling again instead. lastAction
 * records the page being shown (1) and a logged subscribe click (2), and onDestroy raises it to 3
 * when that click led to a purchase. Leaving the screen goes through openMainAndFinish, which
 * reopens MainActivity only when the screen was opened from the start flow.
 */
package com.melvalia.today.fun.ui.activity.subscribe;

import app.action.MultiActionClickListener;

import app.ads2.RevenueTask;

import app.billing.ConnectorCallbackTask;

import app.subscribe.listeners.SubscribeVideoCompletionListener;
import app.subscribe.listeners.SubscribeActionClickListener;
import app.subscribe.listeners.SubscribeVideoPreparedListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.OooOOO0_2;
import androidx.exifinterface.media.OooO00o_2;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.MainActivity;
import com.melvalia.today.fun.R;
import com.melvalia.today.fun.utils.billing.BillingType;
import com.melvalia.today.fun.view.MyVideoView;
import com.melvalia.today.fun.view.RoundRelativeLayout;

import java.io.File;

import app.action.ClickAction;

import app.task.SubscribeLinkSpan;
import app.task.HomeKeyFinishListener;

import app.base.SubscriptionBilling;

import app.core2.SubscriptionStatus;

import app.core3.FileDownloader;
import app.helper.PreferenceStore;
import app.core3.StatusBarUtils;

import app.strings2.LegacyStringDecoder;

import org.apache.commons.utils.KeyUtils;

import app.statistics2.LogStatistics;

public class SubscribeVideoActivity extends SubscriptionBilling implements View.OnClickListener {
    /**
     * Starts unmuted and is flipped only by the volume-button branch of onClick.
     */
    public Boolean isMuted = Boolean.FALSE;
    public MyVideoView videoView;
    public ImageView playButton;
    public RelativeLayout playOverlay;
    public ImageView volumeButton;
    public MediaController mediaController;
    /**
     * Play and volume clicks skip it while it is null; onDestroy releases and clears it.
     */
    public MediaPlayer mediaPlayer;
    public ImageView backButton;
    public RelativeLayout videoContainer;
    public TextView subtitleText;
    public RelativeLayout loadingLayout;
    public View loadingView;
    public ImageView badgeView;
    public RelativeLayout monthOption;
    public RelativeLayout yearOption;
    public RelativeLayout lifetimeOption;
    public View optionBg1;
    public View optionBg2;
    public View optionBg3;
    public ImageView option1Badge;
    public ImageView option1Radio;
    public ImageView option2Radio;
    public ImageView option3Radio;
    public TextView monthPriceText;
    public TextView monthBillingText;
    public TextView monthDiscountText;
    public TextView monthSubtitleText;
    public TextView yearPriceText;
    public TextView yearBillingText;
    public RoundRelativeLayout subscribeButton;
    public TextView restoreText;
    public TextView termsText;
    public TextView privacyText;
    public TextView skipText;
    public TextView descriptionText;
    /**
     * Entry-point key from the KEY_PAGE extra, defaulting to "start_page"; it picks the product
     * id, the log event names and the key passed to initBilling.
     */
    public String pageKey;
    /**
     * From the KEY_IS_FROM_START extra, default true; decides whether leaving the screen reopens
     * MainActivity.
     */
    public boolean fromStart;
    public boolean isVip;
    public KeyUtils keyUtils = null;

    /**
     * 1 is monthly, 2 is yearly, 3 is lifetime; it is 0 only until initView sets it to 2.
     */
    public int selectedOption = 0;

    /**
     * -1 before initView, 1 once the page is shown, 2 after a subscribe click that reached the
     * logging, and 3 when onDestroy sees that click followed by a purchase.
     */
    public int lastAction = -1;
    /**
     * Built once with this activity and passed to every initBilling call, including the retries in
     * onClick.
     */
    public ConnectorCallbackTask connectorTask = new ConnectorCallbackTask(this, 1);
    public OooOOO0_2 adCallback = new OooOOO0_2(this);

    public RevenueTask revenueTask = new RevenueTask(this, 1);

    public static final int defaultIndex = 0;

    /**
     * When the screen came from the start flow, starts MainActivity with CLEAR_TOP | SINGLE_TOP so
     * an existing instance is reused and the activities above it are cleared. Otherwise it only
     * finishes and returns to the caller. finish runs even if starting the activity throws,
     * because the exception is caught first.
     */
    public final void openMainAndFinish() {
        try {
            if (fromStart) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mainIntent);
                overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Opens the link in whichever app handles ACTION_VIEW; if none can handle it, the exception is
     * only printed and the tap does nothing.
     */
    public final void openUrl(String linkUrl) {
        Uri link = Uri.parse(linkUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, link);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps pageKey to the product id used for price lookups, with "startPage" for any unknown key;
     * for example S_NOADS gives "noads". The subscribe branch of onClick repeats the same mapping,
     * so both must change together. pageKey must already be set, so this is only called after
     * initView's extra handling.
     */
    public final String getProductId() {
        if (pageKey.equals("adClose")) {
            return "removeads";
        } else if (pageKey.equals("start_page")) {
            return "startPage";
        } else if (pageKey.equals("S_SLIDE_SUB")) {
            return "sidebar";
        } else if (pageKey.equals("S_DIAMOND_SUB")) {
            return "diamond";
        } else if (pageKey.equals("S_UNLOCK")) {
            return "unlock";
        } else if (pageKey.equals("S_NOADS")) {
            return "noads";
        }
        return "startPage";
    }

    /**
     * Plays the cached promo video, or first downloads it from the URL stored under key_set_video.
     * The MediaController is attached but made invisible. The prepared and completion listeners
     * are registered on both paths.
     */
    public final void loadVideo() {
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        mediaController.setVisibility(View.INVISIBLE);
        String videoUrl = PreferenceStore.getInstance().getString("key_set_video", "");
        final String dir = getFilesDir().getAbsolutePath();
        File home = new File(dir, "adVideo");
        final File mp4File = new File(dir, "adVideo.mp4");
        // A file named adVideo.mp4 in filesDir means an earlier download finished and was renamed,
        // so it plays straight from disk.
        if (mp4File.exists()) {
            // Skips playback if the activity is already being torn down.
            if (isDestroyed()) return;
            videoView.setVideoURI(Uri.fromFile(mp4File));
            videoView.start();
        } else {
            // A leftover adVideo file without the .mp4 suffix is deleted so the downloader writes
            // a new one under the same name.
            if (home.exists()) {
                home.delete();
            }
            FileDownloader
                    .getInstance()
                    .download(videoUrl, dir, "adVideo", new FileDownloader.DownloadListener() {
                        @Override
                        public void onProgress(int progress) {
                            // Progress is only logged; nothing on screen shows it.
                            OooO00o_2.OooO00o("progress:", progress, "jdoe");
                        }

                        @Override
                        public void onSuccess(final File file) {
                            // Renaming to adVideo.mp4 is what lets the next launch take the cached
                            // branch above; playback below uses mp4File, the same path as the
                            // rename target.
                            File redirectFile = new File(dir + "/" + "adVideo.mp4");// 新文件名
                            file.renameTo(redirectFile);
                            // VideoView must be touched on the UI thread, so playback is posted
                            // there from the download callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // onDestroy sets videoView to null, so a download that
                                    // finishes after the screen has closed stops here.
                                    if (videoView == null) return;
                                    videoView.setVideoURI(Uri.fromFile(mp4File));// 指定播放数据
                                    videoView.start();// 播放视频
                                }
                            });
                        }

                        @Override
                        public void onError(Exception e) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // On a failed download the play overlay is shown instead of a
                                    // video.
                                    playOverlay.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    });
        }
        // Registered after setVideoURI; VideoView prepares asynchronously and uses these listeners
        // when its callbacks fire.
        videoView.setOnPreparedListener(new SubscribeVideoPreparedListener(this));
        videoView.setOnCompletionListener(SubscribeVideoCompletionListener.INSTANCE);
    }

    /**
     * Builds the whole screen in a set order: getProductId needs pageKey, the price labels need
     * their views bound, and initBilling runs last, after the listeners and video are set up.
     */
    @Override
    public final void initView() {
        setContentView(R.layout.activity_subscribe_video);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#000000"));
        // A missing extra counts as true, so by default leaving the screen returns to
        // MainActivity.
        fromStart = getIntent().getBooleanExtra("KEY_IS_FROM_START", true);
        pageKey = getIntent().getStringExtra("KEY_PAGE");
        // A missing or empty extra becomes "start_page", so the later equals calls on pageKey
        // never see null.
        if (TextUtils.isEmpty(pageKey)) {
            pageKey = "start_page";
        }

        videoView = findViewById(R.id.videoView);
        playButton = findViewById(R.id.playButton);
        playOverlay = findViewById(R.id.playOverlay);
        volumeButton = findViewById(R.id.btn_volume);
        backButton = findViewById(R.id.btn_back);
        subscribeButton = findViewById(R.id.subscribe_button);
        skipText = findViewById(R.id.skip_text);

        descriptionText = findViewById(R.id.description_text);

        videoContainer = findViewById(R.id.video_container);
        subtitleText = findViewById(R.id.text_subtitle);
        loadingLayout = findViewById(R.id.loadingLayout);
        loadingView = findViewById(R.id.loading_view);
        badgeView = findViewById(R.id.badge_view);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams videoparams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        videoparams.width = dm.widthPixels;
        // The video box is full width and 0.563 times as tall, close to 16:9; a 1080 px wide
        // screen gives 1080 * 0.563 = 608.04, cast down to 608 px.
        videoparams.height = (int) (dm.widthPixels * 0.563f);
        videoContainer.setLayoutParams(videoparams);


        restoreText = findViewById(R.id.restore_text);
        termsText = findViewById(R.id.terms_text);
        privacyText = findViewById(R.id.privacy_text);
        // Starts with the yearly wording because the yearly option is preselected below.
        descriptionText.setText(buildPriceText(true));
        restoreText.setOnClickListener(new SubscribeActionClickListener(this, 0));
        termsText.setOnClickListener(new MultiActionClickListener(this, 1));
        privacyText.setOnClickListener(new ClickAction(this, 2));
        // Without LinkMovementMethod the ClickableSpan inside the description would not receive
        // taps.
        descriptionText.setMovementMethod(LinkMovementMethod.getInstance());

        monthOption = findViewById(R.id.month_option);
        yearOption = findViewById(R.id.year_option);
        lifetimeOption = findViewById(R.id.lifetime_option);

        optionBg1 = findViewById(R.id.option1_bg);
        optionBg2 = findViewById(R.id.option2_bg);
        optionBg3 = findViewById(R.id.option3_bg);
        option1Badge = findViewById(R.id.option1_badge);

        option1Radio = findViewById(R.id.option1_radio);
        option2Radio = findViewById(R.id.option2_radio);
        option3Radio = findViewById(R.id.option3_radio);

        monthPriceText = findViewById(R.id.month_price);
        monthBillingText = findViewById(R.id.month_billing);
        // Monthly labels show the price for this page's product id; they are read before
        // initBilling runs further down.
        monthPriceText.setText(String.format(getString(R.string.price_per_month_format), getSubscriptionPrice(getProductId(), BillingType.MONTH)));
        monthBillingText.setText(String.format(getString(R.string.price_billing_format), getSubscriptionPrice(getProductId(), BillingType.MONTH)));

        monthDiscountText = findViewById(R.id.month_discount);
        monthSubtitleText = findViewById(R.id.month_subtitle);
        // The discount and subtitle labels use getDefaultPrice rather than a per-page subscription
        // price.
        monthDiscountText.setText(String.format(getString(R.string.price_per_month_discount_format), getDefaultPrice()));
        monthSubtitleText.setText(String.format(getString(R.string.price_per_month_subtitle_format), getDefaultPrice()));

        yearPriceText = findViewById(R.id.year_price);
        yearBillingText = findViewById(R.id.year_billing);
        yearPriceText.setText(String.format(getString(R.string.price_per_year_format), getSubscriptionPrice(getProductId(), BillingType.YEAR)));
        yearBillingText.setText(String.format(getString(R.string.price_per_year_billing_format), getSubscriptionPrice(getProductId(), BillingType.YEAR)));
        // Yearly is the preselected option, matching the yearly description set above.
        selectedOption = 2;

        // The play overlay stays hidden unless the video download fails.
        playOverlay.setVisibility(View.GONE);
        monthOption.setOnClickListener(this);
        yearOption.setOnClickListener(this);
        lifetimeOption.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
        skipText.setOnClickListener(this);
        playButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        volumeButton.setOnClickListener(this);

        // Logs one page-specific show event and then the generic S_SUB_SHOW; an unknown pageKey
        // logs only the generic one.
        if (pageKey.equals("adClose")) {
            LogStatistics.logMessage("S_REMOVEADS_SUB_SHOW");
        } else if (pageKey.equals("start_page")) {
            LogStatistics.logMessage("S_START_SUB_SHOW");
        } else if (pageKey.equals("S_SLIDE_SUB")) {
            LogStatistics.logMessage("S_SLIDE_SUB_SHOW");
        } else if (pageKey.equals("S_DIAMOND_SUB")) {
            LogStatistics.logMessage("S_DIAMOND_SUB_SHOW");
        } else if (pageKey.equals("S_UNLOCK")) {
            LogStatistics.logMessage("S_REWARD_SUB_SHOW");
        } else if (pageKey.equals("S_NOADS")) {
            LogStatistics.logMessage("S_NOADS_SUB_SHOW");
        }
        LogStatistics.logMessage("S_SUB_SHOW");

        // A failure while loading the video is only printed, so the paywall still opens.
        try {
            loadVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // If this helper cannot be created it stays null, and onDestroy then skips
            // unregistering it.
            keyUtils = new KeyUtils(this, new HomeKeyFinishListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        isVip = App.isVip();
        // billingReady, which the subscribe button checks, depends on this call; onClick calls it
        // again while billing is not ready.
        initBilling(pageKey, "a1", this, connectorTask, revenueTask, adCallback);
        LogStatistics.reportEventWithTwoPairs("subscribe_page", pageKey, "a1", "interaction", "display");
        lastAction = 1;
        // The lifetime option and its badge are shown only when this stored flag is true; the
        // default is false.
        if (!PreferenceStore.getInstance().getBoolean(LegacyStringDecoder.decode(-71851286013969L), false)) {
            lifetimeOption.setVisibility(View.GONE);
            badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 because initView sets the layout directly with setContentView.
     */
    @Override
    public final int getLayoutResId() {
        return 0;
    }

    /**
     * Joins four strings: the price line for the yearly or monthly plan, the cancel note, the
     * terms label and a closing sentence. The terms label gets the blue colour and a click handler
     * that opens the terms URL. Span offsets are running sums of the lengths; for example, lengths
     * 20, 30, 16 and 40 put the terms label at 50 to 66 and the closing sentence at 66 to 106.
     */
    public final SpannableString buildPriceText(boolean isYearly) {
        String priceTextStr;
        if (isYearly) {
            priceTextStr = String.format(getString(R.string.price_per_year_billing_format), getSubscriptionPrice(getProductId(), BillingType.YEAR));
        } else {
            priceTextStr = String.format(getString(R.string.price_billing_format), getSubscriptionPrice(getProductId(), BillingType.MONTH));
        }
        String recurringTextStr = getString(R.string.Cancel_anytime_you_won_t_be_charged);
        String termsTextStr = getString(R.string.terms_of_service);
        String suffixTextStr = getString(R.string.You_can_manage_subscription_in_your);
        int priceTextLength = priceTextStr.length();
        int recurringTextLength = recurringTextStr.length();
        int termsTextLength = termsTextStr.length();
        int suffixTextLength = suffixTextStr.length();
        SpannableString spannableString = new SpannableString(String.format("%s%s%s%s",
                priceTextStr, recurringTextStr, termsTextStr, suffixTextStr
        ));
        ForegroundColorSpan foregroundColorSpanWhite = new ForegroundColorSpan(Color.WHITE);
        ForegroundColorSpan foregroundColorSpanBlue = new ForegroundColorSpan(Color.parseColor("#0050C2"));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the terms URL through openUrl, so a device with no browser only prints the
                // exception.
                openUrl(getString(R.string.terms_of_service_url));
            }
        };
        spannableString.setSpan(foregroundColorSpanWhite, 0, priceTextLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(foregroundColorSpanWhite, priceTextLength, priceTextLength + recurringTextLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(foregroundColorSpanBlue, priceTextLength + recurringTextLength, priceTextLength + recurringTextLength + termsTextLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The clickable range is the same as the blue range, so only the terms label responds to
        // taps.
        spannableString.setSpan(clickableSpan, priceTextLength + recurringTextLength, priceTextLength + recurringTextLength + termsTextLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(foregroundColorSpanWhite, priceTextLength + recurringTextLength + termsTextLength, priceTextLength + recurringTextLength + termsTextLength + suffixTextLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Finds the tapped view by identity and runs only the branch for that view.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            openMainAndFinish();
        } else if (v == playButton) {
            // The overlay is hidden even when there is no player to resume.
            if (mediaPlayer != null)
                mediaPlayer.start();
            playOverlay.setVisibility(View.GONE);
        } else if (v.equals(volumeButton)) {
            // Muting needs a player; without one the tap is ignored and isMuted does not change.
            if (mediaPlayer == null) return;
            if (!isMuted) {
                AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                int currentVolume = amanager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Mutes only this player's own gain; the device's music stream volume is left
                // alone.
                mediaPlayer.setVolume(0, 0);
                isMuted = true;
                volumeButton.setImageResource(R.mipmap.ic_vol_mute_white_24dp);
            } else {
                AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                int currentVolume = amanager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Sets the player gain to the music stream volume divided by 10, and uses 0.7 when
                // that exceeds 1. For example, volume 7 gives 0.7, volume 10 stays at 1.0, and
                // volume 15 gives 1.5, which becomes 0.7.
                float volume = currentVolume / 10.f;
                if (volume > 1) {
                    volume = 0.7f;
                }
                mediaPlayer.setVolume(volume, volume);
                isMuted = false;
                volumeButton.setImageResource(R.mipmap.ic_vol_on_white_24dp);
            }
        } else if (v == monthOption) {
            // Monthly: only radio 1 is checked, and the background view of the chosen option is
            // hidden while the other two are shown.
            selectedOption = 1;
            option1Radio.setImageResource(R.mipmap.radio_button_checked);
            option2Radio.setImageResource(R.mipmap.radio_button_unchecked);
            option3Radio.setImageResource(R.mipmap.radio_button_unchecked);
            optionBg1.setVisibility(View.INVISIBLE);
            optionBg2.setVisibility(View.VISIBLE);
            optionBg3.setVisibility(View.VISIBLE);
            option1Badge.setVisibility(View.INVISIBLE);

            // Description switches to the monthly price wording.
            descriptionText.setText(buildPriceText(false));
            monthPriceText.setTextColor(Color.parseColor("#ffffff"));
            monthBillingText.setTextColor(Color.parseColor("#ffffff"));
            monthPriceText.setText(String.format(getString(R.string.price_per_month_format), getSubscriptionPrice(getProductId(), BillingType.MONTH)));
            monthBillingText.setVisibility(View.VISIBLE);
            monthDiscountText.setTextColor(Color.parseColor("#ffffff"));
            monthSubtitleText.setTextColor(Color.parseColor("#ffffff"));
            monthDiscountText.setText(String.format(getString(R.string.price_per_month_discount_format), getDefaultPrice()));
            monthSubtitleText.setVisibility(View.VISIBLE);
            yearPriceText.setTextColor(Color.parseColor("#ffffff"));
            yearPriceText.setText(String.format(getString(R.string.price_per_year_format), getSubscriptionPrice(getProductId(), BillingType.YEAR)));
            subtitleText.setVisibility(View.VISIBLE);
        } else if (v == yearOption) {
            // Yearly: radio 2 is checked, the option-1 badge is shown again, and the description
            // goes back to the yearly wording.
            selectedOption = 2;
            option1Radio.setImageResource(R.mipmap.radio_button_unchecked);
            option2Radio.setImageResource(R.mipmap.radio_button_checked);
            option3Radio.setImageResource(R.mipmap.radio_button_unchecked);
            option1Badge.setVisibility(View.VISIBLE);

            descriptionText.setText(buildPriceText(true));
            monthPriceText.setTextColor(Color.parseColor("#ffffff"));
            monthPriceText.setText(String.format(getString(R.string.price_per_month_format), getSubscriptionPrice(getProductId(), BillingType.MONTH)));
            monthDiscountText.setTextColor(Color.parseColor("#ffffff"));
            monthDiscountText.setText(String.format(getString(R.string.price_per_month_discount_format), getDefaultPrice()));
            yearPriceText.setTextColor(Color.parseColor("#ffffff"));
            yearPriceText.setText(String.format(getString(R.string.price_per_year_format), getSubscriptionPrice(getProductId(), BillingType.YEAR)));
            yearBillingText.setTextColor(Color.parseColor("#ffffff"));
            yearBillingText.setVisibility(View.VISIBLE);
            subtitleText.setVisibility(View.VISIBLE);

            optionBg1.setVisibility(View.VISIBLE);
            optionBg2.setVisibility(View.INVISIBLE);
            optionBg3.setVisibility(View.VISIBLE);
        } else if (v == lifetimeOption) {
            // Lifetime: the description is replaced by three strings whose middle part is blue and
            // tappable through SubscribeLinkSpan. For example, lengths 10, 5 and 20 give a link
            // range of 10 to 15 and a trailing part of 15 to 35.
            selectedOption = 3;
            option1Radio.setImageResource(R.mipmap.radio_button_unchecked);
            option2Radio.setImageResource(R.mipmap.radio_button_unchecked);
            option3Radio.setImageResource(R.mipmap.radio_button_checked);
            option1Badge.setVisibility(View.VISIBLE);

            String termsTextStr = getString(R.string.lifetime_20_term_of_service);
            String termsTextStrBlue = getString(R.string.lifetime_20_term_of_service_blue);
            String termsTextStrOrigin = getString(R.string.lifetime_20_term_of_service_origin);
            int termsTextLength = termsTextStr.length();
            int termsTextLengthBlue = termsTextStrBlue.length();
            int termsTextLengthOrigin = termsTextStrOrigin.length();
            SpannableString spannableString = new SpannableString(String.format("%s%s%s",
                    termsTextStr, termsTextStrBlue, termsTextStrOrigin
            ));
            ForegroundColorSpan foregroundColorSpanWhite = new ForegroundColorSpan(Color.WHITE);
            ForegroundColorSpan foregroundColorSpanBlue = new ForegroundColorSpan(Color.parseColor("#0050C2"));
            SubscribeLinkSpan clickableSpan = new SubscribeLinkSpan(this);
            spannableString.setSpan(foregroundColorSpanWhite, 0, termsTextLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(foregroundColorSpanBlue, termsTextLength, termsTextLength + termsTextLengthBlue, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(clickableSpan, termsTextLength, termsTextLength + termsTextLengthBlue, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(foregroundColorSpanWhite, termsTextLength + termsTextLengthBlue, termsTextLength + termsTextLengthBlue + termsTextLengthOrigin, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            descriptionText.setText(spannableString);
            monthPriceText.setTextColor(Color.parseColor("#ffffff"));
            monthPriceText.setText(String.format(getString(R.string.price_per_month_format), getSubscriptionPrice(getProductId(), BillingType.MONTH)));
            yearPriceText.setTextColor(Color.parseColor("#ffffff"));
            yearPriceText.setText(String.format(getString(R.string.price_per_year_format), getSubscriptionPrice(getProductId(), BillingType.YEAR)));
            monthDiscountText.setTextColor(Color.parseColor("#ffffff"));
            monthDiscountText.setText(String.format(getString(R.string.price_per_month_discount_format), getDefaultPrice()));
            monthSubtitleText.setTextColor(Color.parseColor("#ffffff"));
            monthSubtitleText.setVisibility(View.VISIBLE);
            subtitleText.setVisibility(View.VISIBLE);
            optionBg1.setVisibility(View.VISIBLE);
            optionBg2.setVisibility(View.VISIBLE);
            optionBg3.setVisibility(View.INVISIBLE);
        } else if (v == subscribeButton) {
            if (selectedOption == 1) {
                // When billing is not ready the code calls initBilling again, shows a toast and
                // returns before the click logging, so the click is not counted and lastAction is
                // unchanged.
                if (billingReady) {
                    if (pageKey.equals("adClose")) {
                        launchPurchase("removeads", this, BillingType.MONTH);
                    } else if (pageKey.equals("start_page")) {
                        launchPurchase("startPage", this, BillingType.MONTH);
                    } else if (pageKey.equals("S_SLIDE_SUB")) {
                        launchPurchase("sidebar", this, BillingType.MONTH);
                    } else if (pageKey.equals("S_DIAMOND_SUB")) {
                        launchPurchase("diamond", this, BillingType.MONTH);
                    } else if (pageKey.equals("S_UNLOCK")) {
                        launchPurchase("unlock", this, BillingType.MONTH);
                    } else if (pageKey.equals("S_NOADS")) {
                        launchPurchase("noads", this, BillingType.MONTH);
                    } else {
                        launchPurchase("startPage", this, BillingType.MONTH);
                    }
                } else {
                    initBilling(pageKey, "a1", this, connectorTask, revenueTask, adCallback);
                    showToast("Billing System is busy, Please wait a moment.");
                    return;
                }
            } else if (selectedOption == 2) {
                if (billingReady) {
                    if (pageKey.equals("adClose")) {
                        launchPurchase("removeads", this, BillingType.YEAR);
                    } else if (pageKey.equals("start_page")) {
                        launchPurchase("startPage", this, BillingType.YEAR);
                    } else if (pageKey.equals("S_SLIDE_SUB")) {
                        launchPurchase("sidebar", this, BillingType.YEAR);
                    } else if (pageKey.equals("S_DIAMOND_SUB")) {
                        launchPurchase("diamond", this, BillingType.YEAR);
                    } else if (pageKey.equals("S_UNLOCK")) {
                        launchPurchase("unlock", this, BillingType.YEAR);
                    } else if (pageKey.equals("S_NOADS")) {
                        launchPurchase("noads", this, BillingType.YEAR);
                    } else {
                        launchPurchase("startPage", this, BillingType.YEAR);
                    }
                } else {
                    initBilling(pageKey, "a1", this, connectorTask, revenueTask, adCallback);
                    showToast("Billing System is busy, Please wait a moment.");
                    return;
                }
            } else if (selectedOption == 3) {
                if (billingReady) {
                    // A VIP user gets no lifetime purchase launched, but still falls through to
                    // the click logging.
                    if (!App.isVip()) {
                        launchDefaultPurchase(this);
                    }
                } else {
                    initBilling(pageKey, "a1", this, connectorTask, revenueTask, adCallback);
                    showToast("Billing System is busy, Please wait a moment.");
                    return;
                }

            }

            // Reached after a purchase launch or when no purchase was launched; logs the
            // page-specific click event, the generic one and a structured event, then marks
            // lastAction as 2.
            if (pageKey.equals("adClose")) {
                LogStatistics.logMessage("S_REMOVEADS_SUB_CLICK");
            } else if (pageKey.equals("start_page")) {
                LogStatistics.logMessage("S_START_SUB_CLICK");
            } else if (pageKey.equals("S_SLIDE_SUB")) {
                LogStatistics.logMessage("S_SLIDE_SUB_CLICK");
            } else if (pageKey.equals("S_DIAMOND_SUB")) {
                LogStatistics.logMessage("S_DIAMOND_SUB_CLICK");
            } else if (pageKey.equals("S_UNLOCK")) {
                LogStatistics.logMessage("S_REWARD_SUB_CLICK");
            } else if (pageKey.equals("S_NOADS")) {
                LogStatistics.logMessage("S_NOADS_SUB_CLICK");
            }
            LogStatistics.logMessage("S_SUB_CLICK");
            LogStatistics.reportEventWithTwoPairs("subscribe_page", pageKey, "a1", "interaction", "click");
            lastAction = 2;
        } else if (v == skipText) {
            // Subscription status 3 shows the already-VIP toast and closes the screen 2000 ms
            // later so the toast can be read.
            if (SubscriptionStatus.getInstance().getSubStatus() == 3) {
                showToast(getResources().getString(R.string.you_are_already_vip));
                App.runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openMainAndFinish();
                    }
                }, 2000);
                return;
            }

            // Online VIP users see a toast and the screen closes after 2 s. Online users who are
            // not VIP stay on the page, and offline users get a prompt to check their connection.
            if (App.isNetworkAvailable()) {
                if (App.isVip()) {
                    showToast(getResources().getString(R.string.toast_check_update));
                    App.runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openMainAndFinish();
                        }
                    }, 2000);
                    return;
                }
                return;
            } else {
                showToast(getResources().getString(R.string.please_check_internet));
                return;
            }

        }

    }

    /**
     * Long-duration toast, used for the billing-busy, VIP and network messages.
     */
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Releases the player and drops the videoView reference so a late download callback bails out.
     * The first time key_begin_subscribe_is_show is false, it is set and lastAction may become 3.
     * Then onResume2 runs and the receiver helper is unregistered before super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (videoView != null) {
                videoView.destroyDrawingCache();
                videoView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs once per stored flag: after the first time the flag is true, and later closes skip
        // this block.
        if (!PreferenceStore.getInstance().getBoolean("key_begin_subscribe_is_show", false)) {
            PreferenceStore.getInstance().putBoolean("key_begin_subscribe_is_show", true);
            // A subscribe click (2) followed by a recorded purchase raises lastAction to 3.
            if (lastAction == 2 && App.hasPurchased()) {
                lastAction = 3;
            }
        }
        try {
            // onResume2 and the unregister share one try block, so an exception from either is
            // only printed and super.onDestroy still runs.
            onResume2(this);
            if (keyUtils != null) {
                keyUtils.unregisterReceiver();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pauses only while the video is playing; onResume restarts it.
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts playback after returning to the screen; onDestroy's null check keeps this from
        // touching a released view.
        if (videoView != null && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    /**
     * The system back key follows the same route as the on-screen back button.
     */
    @Override
    public final void onBackPressed() {
        openMainAndFinish();
    }

    @Override
    public final void finish() {
        super.finish();
    }

}
