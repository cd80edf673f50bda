/*
 * Shows a subscription offer screen built from a ResponseFestival passed in the launching Intent.
 * launch() packs the object as a serializable extra. onCreate reads it back and finishes at once
 * unless a year id and a week or month id are present; otherwise it binds views, builds a
 * nine-entry colour list from a delimited config string, loads header and background images and
 * wires click listeners. loadFestivalData asks the SubscriptionManager to query each qualifying
 * plan, and applyColorScheme repaints the three plan cards from selectedTab and colorConfig and
 * rebuilds the agreement text. The shared loadCallback and loadErrorCallback fields go to every
 * subscribe and query call, and onDestroy unregisters the activity from the manager's callback.
 */
package com.github.dranorix.activity;

import app.action.ClickAction;
import app.action.DetailsPageClickListener;
import app.action.MultiActionClickListener;
import app.action.SoundTypeClickListener;

import app.clicks.ActionClickListener;

import app.ads.tasks.CallbackAdapter;
import app.ads.tasks.MonthCallback;

import app.loader.SwitchCallback;

import app.billing.AdEventLogger;

import app.subscribe.listeners.SubscribeActionClickListener;

import app.ads.listeners.CodecUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import app.strings.StringLookup;
import app.statistics2.LogStatistics;
import app.festival.AppEnvironment;
import app.core2.FestivalManager;
import app.billing4.SubscriptionManager;
import com.applovin.exoplayer2.a.o0000_2;
import com.melvalia.today.fun.App;
import com.github.dranorix.beans.ResponseFestival;
import com.github.dranorix.utils.ScreenUtils;
import com.melvalia.today.fun.R;

public class FestivalActivity extends AppCompatActivity {

    public TextView closeButton;
    public TextView actionButton;
    public TextView privacyLink;
    public TextView termsLink;
    public TextView agreementText;
    public TextView weekPrice;
    public TextView monthPrice;
    public TextView yearPrice;
    public TextView weekDesc;
    public TextView monthDesc;
    public TextView yearDesc;
    public TextView introText1;
    public TextView introText2;
    public TextView introText3;
    public View weekContainer;
    public View emptyWeekContainer;
    public View agreementContainer;
    public CardView weekCard;
    public CardView monthCard;
    public CardView yearCard;
    public CardView introCard3;
    public ImageView weekIcon;
    public ImageView monthIcon;
    public ImageView yearIcon;
    public ImageView headerImage;
    public ImageView weekSubImage;
    public ImageView monthSubImage;
    public ImageView yearSubImage;
    public ImageView backgroundImage;
    public LottieAnimationView headerAnimation;

    /**
     * Set from App.isAppEnabled() in onCreate, and only on the path where the festival passed the
     * validity check.
     */
    public boolean appEnabled;
    /**
     * Read from the launching Intent in onCreate. applyColorScheme and loadFestivalData
     * dereference it without a null check, so they must only run after onCreate's validity check
     * has passed.
     */
    public ResponseFestival festival;
    /**
     * Obtained in onCreate by casting AppEnvironment's platform handle. It is assigned before the
     * validity check, so onDestroy can use it even when the activity finished straight away.
     */
    public SubscriptionManager festivalLoader;
    /**
     * Built in onCreate from a lookup prefix plus the festival name. It is passed to the
     * subscribe, query and report calls, so it must be set before any of them runs.
     */
    public String festivalKey;
    /**
     * Each price label starts as a lookup value. loadFestivalData queries a plan only while its
     * label equals a comparison lookup value. applyColorScheme inserts the current label text into
     * that plan's price and description strings.
     */
    public String weekPriceLabel = StringLookup.lookup(-68162937447552L);
    public String monthPriceLabel = StringLookup.lookup(-68132872676480L);
    public String yearPriceLabel = StringLookup.lookup(-68102807905408L);
    /**
     * Holds 0, the week tab value, while selectedTab itself starts at 2.
     */
    public static final int DEFAULT_TAB = 0;
    /**
     * applyColorScheme reads 0 as week, 1 as month and any other value as year. The initial 2
     * means the year card is highlighted when the screen first opens.
     */
    public int selectedTab = 2;
    /**
     * Looked up in onCreate together with introCard3. Each intro card is shown or hidden according
     * to the matching part of the introduction text.
     */
    public androidx.cardview.widget.CardView introCard1Ref, introCard2Ref;

    static {
        StringLookup.lookup(-66286036739200L);
        StringLookup.lookup(-66333281379456L);
        StringLookup.lookup(-66131417916544L);
        StringLookup.lookup(-66230202164352L);
        StringLookup.lookup(-66178662556800L);
        StringLookup.lookup(-66015453799552L);
    }

    /**
     * The lookup result is discarded, so constructing the activity has no visible effect beyond
     * the field initialisers.
     */
    public FestivalActivity() {
        StringLookup.lookup(-68055563265152L);
    }

    /**
     * onCreate reads the extra back under its own lookup key. Both keys must resolve to the same
     * name or festival arrives null and the activity finishes. setFlags replaces any flags already
     * on the intent rather than adding to them.
     */
    public static void launch(Activity activity, ResponseFestival festival) {
        Intent intent = new Intent(activity, FestivalActivity.class);
        intent.putExtra(StringLookup.lookup(-67935304180864L), festival);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Builds an implicit intent from a lookup action and the parsed URI. The catch keeps the
     * screen open when startActivity throws, for example when no installed app can handle the URI.
     */
    public final void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringLookup.lookup(-66960346604672L), uri);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Nine colour strings after onCreate. Index 0 is the intro card background and 1 the intro
     * text. Index 2 is the selected card background and 3 the unselected one, 4 the selected text
     * and 5 the unselected text. Index 7 is the action button text, and 6 and 8 are the ends of
     * its gradient. applyColorScheme needs the list filled first, or get() throws
     * IndexOutOfBoundsException.
     */
    public java.util.ArrayList colorConfig = new java.util.ArrayList<>();

    /**
     * Repaints the week, month and year cards so that the selectedTab card uses the "selected"
     * colours and icon and the other two use the "unselected" ones. It then refreshes all six
     * price and description texts and rebuilds the coloured agreement line for the selected plan.
     */
    public final void applyColorScheme() {
        // Every branch sets all three cards, icons and text pairs, so the previous selection never
        // leaves a stale highlight behind.
        if (selectedTab == 0) {
            weekCard.setCardBackgroundColor(Color.parseColor((String) colorConfig.get(2)));
            monthCard.setCardBackgroundColor(Color.parseColor((String) colorConfig.get(3)));
            yearCard.setCardBackgroundColor(Color.parseColor((String) colorConfig.get(3)));

            
            weekIcon.setImageResource(R.mipmap.festival_option_selected);
            monthIcon.setImageResource(R.mipmap.festival_option_unselected);
            yearIcon.setImageResource(R.mipmap.festival_option_unselected);

            weekPrice.setTextColor(Color.parseColor((String) colorConfig.get(4)));
            weekDesc.setTextColor(Color.parseColor((String) colorConfig.get(4)));
            monthPrice.setTextColor(Color.parseColor((String) colorConfig.get(5)));
            monthDesc.setTextColor(Color.parseColor((String) colorConfig.get(5)));
            
            yearPrice.setTextColor(Color.parseColor((String) colorConfig.get(5)));
            yearDesc.setTextColor(Color.parseColor((String) colorConfig.get(5)));

        } else if (selectedTab == 1) {
            monthCard.setCardBackgroundColor(Color.parseColor((String) colorConfig.get(2)));
            weekCard.setCardBackgroundColor(Color.parseColor((String) colorConfig.get(3)));
            yearCard.setCardBackgroundColor(Color.parseColor((String) colorConfig.get(3)));

            
            monthIcon.setImageResource(R.mipmap.festival_option_selected);
            weekIcon.setImageResource(R.mipmap.festival_option_unselected);
            yearIcon.setImageResource(R.mipmap.festival_option_unselected);

            monthPrice.setTextColor(Color.parseColor((String) colorConfig.get(4)));
            monthDesc.setTextColor(Color.parseColor((String) colorConfig.get(4)));
            weekPrice.setTextColor(Color.parseColor((String) colorConfig.get(5)));
            weekDesc.setTextColor(Color.parseColor((String) colorConfig.get(5)));
            yearPrice.setTextColor(Color.parseColor((String) colorConfig.get(5)));
            yearDesc.setTextColor(Color.parseColor((String) colorConfig.get(5)));

        } else {
            yearCard.setCardBackgroundColor(Color.parseColor((String) colorConfig.get(2)));
            monthCard.setCardBackgroundColor(Color.parseColor((String) colorConfig.get(3)));
            weekCard.setCardBackgroundColor(Color.parseColor((String) colorConfig.get(3)));

            weekIcon.setImageResource(R.mipmap.festival_option_unselected);
            monthIcon.setImageResource(R.mipmap.festival_option_unselected);
            yearIcon.setImageResource(R.mipmap.festival_option_selected);

            weekPrice.setTextColor(Color.parseColor((String) colorConfig.get(5)));
            weekDesc.setTextColor(Color.parseColor((String) colorConfig.get(5)));
            monthPrice.setTextColor(Color.parseColor((String) colorConfig.get(5)));
            monthDesc.setTextColor(Color.parseColor((String) colorConfig.get(5)));

            yearPrice.setTextColor(Color.parseColor((String) colorConfig.get(4)));
            yearDesc.setTextColor(Color.parseColor((String) colorConfig.get(4)));

            
        }
        
        // A non-empty server description is kept as-is except for one token. That token is the
        // lookup prefix joined to whatever CodecUtils.parseVersion extracts from the same text,
        // and it is replaced by the plan's price label. If the token is not found, replace leaves
        // the text unchanged. An empty description falls back to the week format resource filled
        // with the label.
        if (!TextUtils.isEmpty(festival.getFestivalWeekPriceDesc())) {
            String desc = festival.getFestivalWeekPriceDesc();
            desc = desc.replace(StringLookup.lookup(-67110670460032L) + CodecUtils.parseVersion(desc), weekPriceLabel);
            weekPrice.setText(desc);
        } else {
            weekPrice.setText(String.format(getString(R.string.festival_week_price_format), weekPriceLabel));
        }
        if (!TextUtils.isEmpty(festival.getFestivalMonthPriceDesc())) {
            String desc = festival.getFestivalMonthPriceDesc();
            desc = desc.replace(StringLookup.lookup(-67102080525440L) + CodecUtils.parseVersion(desc), monthPriceLabel);
            monthPrice.setText(desc);

        } else {
            monthPrice.setText(String.format(getString(R.string.festival_month_price_format), monthPriceLabel));
        }
        // A buy user sees the fixed "bought" string on the year price whatever the festival
        // supplies. Only without that status is the year description or format used.
        if (AppEnvironment.getInstance().buildBrowserConfig().isBuyUser()) {
            yearPrice.setText(getString(R.string.festival_year_price_bought));
        } else if (!TextUtils.isEmpty(festival.getFestivalYearPriceDesc())) {
            String desc = festival.getFestivalYearPriceDesc();
            desc = desc.replace(StringLookup.lookup(-67093490590848L) + CodecUtils.parseVersion(desc), yearPriceLabel);
            yearPrice.setText(desc);
        } else {
            yearPrice.setText(String.format(getString(R.string.festival_year_price_format), yearPriceLabel));
        }
        if (!TextUtils.isEmpty(festival.getFestivalWeekDesc())) {
            String desc = festival.getFestivalWeekDesc();
            desc = desc.replace(StringLookup.lookup(-67084900656256L) + CodecUtils.parseVersion(desc), weekPriceLabel);
            weekDesc.setText(desc);

        } else {
            weekDesc.setText(String.format(getString(R.string.festival_week_desc_format), weekPriceLabel));
        }
        if (!TextUtils.isEmpty(festival.getFestivalMonthDesc())) {
            String desc = festival.getFestivalMonthDesc();
            desc = desc.replace(StringLookup.lookup(-67076310721664L) + CodecUtils.parseVersion(desc), monthPriceLabel);
            monthDesc.setText(desc);

        } else {
            monthDesc.setText(String.format(getString(R.string.festival_month_desc_format), monthPriceLabel));
        }
        if (!TextUtils.isEmpty(festival.getFestivalYearDesc())) {
            String desc = festival.getFestivalYearDesc();
            desc = desc.replace(StringLookup.lookup(-67205159740544L) + CodecUtils.parseVersion(desc), yearPriceLabel);
            yearDesc.setText(desc);
        } else {
            yearDesc.setText(String.format(getString(R.string.festival_year_desc_format), yearPriceLabel));
        }

        // The agreement message follows the selected plan and uses the same description-or-format
        // choice as the card texts above. It is recomputed on each call, so a changed selectedTab
        // or label shows up the next time applyColorScheme runs.
        String message;
        if (selectedTab == 2) {
            if (!TextUtils.isEmpty(festival.getFestivalYearDesc())) {
                String desc = festival.getFestivalYearDesc();
                message = desc.replace(StringLookup.lookup(-67196569805952L) + CodecUtils.parseVersion(desc), yearPriceLabel);
            } else {
                message = String.format(getString(R.string.festival_year_message_format), yearPriceLabel);
            }
        } else if (selectedTab == 1) {
            if (!TextUtils.isEmpty(festival.getFestivalMonthDesc())) {
                String desc = festival.getFestivalMonthDesc();
                message = desc.replace(StringLookup.lookup(-67187979871360L) + CodecUtils.parseVersion(desc), monthPriceLabel);
            } else {
                message = String.format(getString(R.string.festival_month_message_format), monthPriceLabel);
            }
        } else {
            if (!TextUtils.isEmpty(festival.getFestivalWeekDesc())) {
                String desc = festival.getFestivalWeekDesc();
                message = desc.replace(StringLookup.lookup(-67179389936768L) + CodecUtils.parseVersion(desc), weekPriceLabel);
            } else {
                message = String.format(getString(R.string.festival_week_desc_format), weekPriceLabel);
            }
        }

        String textPart = getString(R.string.festival_agreement_text_part);
        String premiumText = getString(R.string.festival_agreement_premium);
        String explanationText = getString(R.string.festival_agreement_explanation);

        // The span offsets below assume the formatted string is exactly the four parts joined in
        // order. Any extra characters in the format string would shift every range.
        SpannableString spannable = new SpannableString(String.format(StringLookup.lookup(-67170800002176L), message, textPart, premiumText, explanationText));
        
        // The lengths give the range boundaries. For example, lengths 20, 10, 8 and 30 give white
        // 0–20, white 20–30, link plus accent 30–38 and white 38–68.
        int len = message.length();
        int len1 = textPart.length();
        int len2 = premiumText.length();
        int len3 = explanationText.length();

        // A span object can be attached to a Spannable only once, because setting it again moves
        // it. That is why the first two ranges get fresh ForegroundColorSpan instances and
        // whiteSpan is used only for the last range.
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.WHITE);
        ForegroundColorSpan accentSpan = new ForegroundColorSpan(Color.parseColor(StringLookup.lookup(-66994706343040L)));
        // Taps reach this span only because onCreate set LinkMovementMethod on agreementText.
        FestivalLinkSpan linkSpan = new FestivalLinkSpan(this);

        // message, tip text, linked premium text, explanation
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, len, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), len, len + len1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The link span and the accent colour cover the same range, so the premium text is both
        // tappable and drawn in the accent colour.
        spannable.setSpan(linkSpan, len + len1, len + len1 + len2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(accentSpan, len + len1, len + len1 + len2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(whiteSpan, len + len1 + len2, len + len1 + len2 + len3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        
        agreementText.setText(spannable);
    }

    /**
     * Queries each plan at most once per call. A plan qualifies only when its label still equals
     * its comparison lookup value and its product id is non-empty. Each query gets its own
     * callback object bound to this activity, plus the shared load and error callbacks.
     */
    public final void loadFestivalData() {
        if (StringLookup.lookup(-67982548821120L).equals(weekPriceLabel) && !TextUtils.isEmpty(festival.getFestivalWeekId())) {
            festivalLoader.querySubscription(this, festival.getFestivalWeekId(), new o0000_2(this, 2), StringLookup.lookup(-67815045096576L), festivalKey, loadCallback, loadErrorCallback);
        }
        if (StringLookup.lookup(-67776390390912L).equals(monthPriceLabel) && !TextUtils.isEmpty(festival.getFestivalMonthId())) {
            festivalLoader.querySubscription(this, festival.getFestivalMonthId(), new MonthCallback(this, 3), StringLookup.lookup(-67883764573312L), festivalKey, loadCallback, loadErrorCallback);
        }
        if (StringLookup.lookup(-67845109867648L).equals(yearPriceLabel) && !TextUtils.isEmpty(festival.getFestivalYearId())) {
            festivalLoader.querySubscription(this, festival.getFestivalYearId(), new com.applovin.exoplayer2.i.OooO0O0_2(this), StringLookup.lookup(-67677606143104L), festivalKey, loadCallback, loadErrorCallback);
        }
    }
    /**
     * Initialised during construction with this activity, before onCreate runs. The same two
     * instances go to subscribeWithContext and every querySubscription call.
     */
    public SwitchCallback loadCallback = new SwitchCallback(this, 2);
    public CallbackAdapter loadErrorCallback = new CallbackAdapter(this, 2);
    @Override

    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival);
        // Null if the extra is missing or stored under a different key; the validity check below
        // then sends the activity to finish().
        festival = (ResponseFestival) getIntent().getSerializableExtra(StringLookup.lookup(-67638951437440L));
        festivalLoader = (SubscriptionManager) AppEnvironment.getInstance().createPlatformHandle();
        // The screen runs only with a year id plus a week or month id. For example, week "", month
        // "m" and year "y" passes, and the week container is hidden further down. Any other
        // combination goes straight to finish().
        if (festival != null && (!TextUtils.isEmpty(festival.getFestivalMonthId()) || !TextUtils.isEmpty(festival.getFestivalWeekId())) && !TextUtils.isEmpty(festival.getFestivalYearId())) {
            appEnabled = App.isAppEnabled();
            weekContainer = findViewById(R.id.festival_week_container);
            emptyWeekContainer = findViewById(R.id.festival_empty_week_container);
            weekCard = (androidx.cardview.widget.CardView) findViewById(R.id.festival_week_card);
            monthCard = (androidx.cardview.widget.CardView) findViewById(R.id.festival_month_card);
            yearCard = (androidx.cardview.widget.CardView) findViewById(R.id.festival_year_card);
            weekIcon = (ImageView) findViewById(R.id.festival_week_icon);
            monthIcon = (ImageView) findViewById(R.id.festival_month_icon);
            yearIcon = (ImageView) findViewById(R.id.festival_year_icon);
            weekPrice = (TextView) findViewById(R.id.festival_week_price);
            monthPrice = (TextView) findViewById(R.id.festival_month_price);
            yearPrice = (TextView) findViewById(R.id.festival_year_price);
            weekDesc = (TextView) findViewById(R.id.festival_week_desc);
            monthDesc = (TextView) findViewById(R.id.festival_month_desc);
            yearDesc = (TextView) findViewById(R.id.festival_year_desc);
            headerImage = (ImageView) findViewById(R.id.festival_header_image);
            headerAnimation = (LottieAnimationView) findViewById(R.id.festival_header_animation);
            weekSubImage = (android.widget.ImageView) findViewById(R.id.festival_week_sub_image);
            monthSubImage = (android.widget.ImageView) findViewById(R.id.festival_month_sub_image);
            yearSubImage = (android.widget.ImageView) findViewById(R.id.festival_year_sub_image);
            closeButton = (android.widget.TextView) findViewById(R.id.festival_close_text);
            privacyLink = (TextView) findViewById(R.id.festival_privacy_link);
            termsLink = (TextView) findViewById(R.id.festival_terms_link);
            agreementContainer = findViewById(R.id.festival_agreement_container);
            introCard1Ref = (androidx.cardview.widget.CardView) findViewById(R.id.intro_card1);
            introCard2Ref = (CardView) findViewById(R.id.intro_card2);
            introCard3 = (androidx.cardview.widget.CardView) findViewById(R.id.intro_card3);
            introText1 = (TextView) findViewById(R.id.intro_text1);
            introText2 = (TextView) findViewById(R.id.intro_text2);
            introText3 = (TextView) findViewById(R.id.intro_text3);
            agreementText = (android.widget.TextView) findViewById(R.id.festival_agreement_text);
            // Needed for the clickable FestivalLinkSpan in the agreement text to receive taps.
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            backgroundImage = (android.widget.ImageView) findViewById(R.id.festival_background_image);
            // Must be set before subscribeWithContext, reportEvent and loadFestivalData, which all
            // take festivalKey.
            festivalKey = StringLookup.lookup(-67548757124224L) + festival.getFestivalName();
            // Registers with the manager before loadFestivalData issues its queries, using the
            // same callbacks.
            festivalLoader.subscribeWithContext(StringLookup.lookup(-67522987320448L), festivalKey, this, loadCallback, loadErrorCallback);
            ImageView closeIcon = findViewById(R.id.btnClose);

            closeIcon.setOnClickListener(new DetailsPageClickListener(this, 2));

            // Looked up with an id from com.ironsource.sdk.mediation.R. The layout must contain a
            // view with that id, or setOnClickListener on the next line throws
            // NullPointerException.
            actionButton = (android.widget.TextView) findViewById(com.ironsource.sdk.mediation.R.id.tv_action);
            actionButton.setOnClickListener(new FestivalShareClickListener(this));

            // Starting from empty guarantees the list ends with exactly nine entries on every
            // branch below.
            colorConfig.clear();
            if (!TextUtils.isEmpty(festival.getFestivalColorConfig())) {
                // String.split treats the separator as a regular expression and drops trailing
                // empty fields. A config whose last fields are empty can therefore yield fewer
                // than eight parts and fall back to all defaults.
                String[] colors = festival.getFestivalColorConfig().split(StringLookup.lookup(-67484332614784L));
                // With eight or more parts, each empty part gets its own default. The values are
                // not checked here, but each must be a string Color.parseColor accepts, because
                // parseColor is called on them later outside this try.
                if (colors.length >= 8) {
                    try {
                        colorConfig.add(TextUtils.isEmpty(colors[0]) ? "#1affffff" : colors[0]);
                        colorConfig.add(TextUtils.isEmpty(colors[1]) ? "#ffffffff" : colors[1]);
                        colorConfig.add(TextUtils.isEmpty(colors[2]) ? "#ff14856a" : colors[2]);
                        colorConfig.add(TextUtils.isEmpty(colors[3]) ? "#ffffff" : colors[3]);
                        colorConfig.add(TextUtils.isEmpty(colors[4]) ? "#ffffff" : colors[4]);
                        colorConfig.add(TextUtils.isEmpty(colors[5]) ? "#CC000000" : colors[5]);
                        colorConfig.add(TextUtils.isEmpty(colors[6]) ? "#fc3434" : colors[6]);
                        colorConfig.add(TextUtils.isEmpty(colors[7]) ? "#ffffff" : colors[7]);
                        // The ninth entry, the gradient end, is part 8 if present and non-empty,
                        // otherwise the already resolved entry 6. With exactly eight parts it
                        // repeats entry 6's value, so the action button gradient becomes a single
                        // colour.
                        if (colors.length >= 9) {
                            colorConfig.add(TextUtils.isEmpty(colors[8]) ? (String) colorConfig.get(6) : colors[8]);
                        } else {
                            colorConfig.add(TextUtils.isEmpty(colors[6]) ? "#fc3434" : colors[6]);
                        }
                    } catch (Exception e) {
                        // Any exception resets the list to the same nine defaults used by the
                        // other fallback branches.
                        colorConfig.clear();
                        colorConfig.add("#1affffff");
                        colorConfig.add("#ffffffff");
                        colorConfig.add("#ff14856a");
                        colorConfig.add("#ffffff");
                        colorConfig.add("#ffffff");
                        colorConfig.add("#CC000000");
                        colorConfig.add("#fc3434");
                        colorConfig.add("#ffffff");
                        colorConfig.add("#fc3434");
                    }
                } else {
                    colorConfig.add("#1affffff");
                    colorConfig.add("#ffffffff");
                    colorConfig.add("#ff14856a");
                    colorConfig.add("#ffffff");
                    colorConfig.add("#ffffff");
                    colorConfig.add("#CC000000");
                    colorConfig.add("#fc3434");
                    colorConfig.add("#ffffff");
                    colorConfig.add("#fc3434");
                }
            } else {
                colorConfig.add("#1affffff");
                colorConfig.add("#ffffffff");
                colorConfig.add("#ff14856a");
                colorConfig.add("#ffffff");
                colorConfig.add("#ffffff");
                colorConfig.add("#CC000000");
                colorConfig.add("#fc3434");
                colorConfig.add("#ffffff");
                colorConfig.add("#fc3434");
            }
            // Reports an event tagged with festivalKey once per successful onCreate.
            festivalLoader.reportEvent(StringLookup.lookup(-67613181633664L), StringLookup.lookup(-67411318170752L), festivalKey, StringLookup.lookup(-67372663465088L), StringLookup.lookup(-67458562811008L));
            String backgroundUrl = festival.getFestivalPageBackground();
            if (!TextUtils.isEmpty(backgroundUrl)) {
                // A placeholder is shown while loading and an error request loads the same
                // drawable, so a failed URL still leaves a background. An empty URL leaves
                // backgroundImage as the layout defines it.
                Glide.with(this).load(backgroundUrl).apply(AdEventLogger.requestOptionsOf(R.drawable.festival_bg_placeholder)).error(Glide.with(this).load(R.drawable.festival_bg_placeholder)).into(backgroundImage);
            }
            try {
                if (festival.getFestivalPageHeader() != null) {
                    // Two suffix checks pick between the views. A header ending with neither
                    // suffix is shown in headerImage, loaded as a GIF when it ends with a third
                    // suffix. Otherwise it is played in the Lottie view through FestivalManager.
                    if (!festival.getFestivalPageHeader().endsWith(StringLookup.lookup(-67424203072640L)) && !festival.getFestivalPageHeader().endsWith(StringLookup.lookup(-67265289282688L))) {
                        headerImage.setVisibility(View.VISIBLE);
                        headerAnimation.setVisibility(View.GONE);
                        if (festival.getFestivalPageHeader().endsWith(StringLookup.lookup(-67239519478912L))) {
                            Glide.with(this).asGif().load(festival.getFestivalPageHeader()).into(headerImage);
                        } else {
                            Glide.with(this).load(festival.getFestivalPageHeader()).into(headerImage);
                        }
                    } else {
                        headerImage.setVisibility(View.GONE);
                        headerAnimation.setVisibility(View.VISIBLE);
                        FestivalManager.loadAnimation(this, headerAnimation, festival.getFestivalPageHeader());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When there is no week id, the empty placeholder takes the week row's place, so the
            // month and year cards remain.
            if (!TextUtils.isEmpty(festival.getFestivalWeekId())) {
                weekContainer.setVisibility(View.VISIBLE);
                emptyWeekContainer.setVisibility(View.GONE);
            } else {
                weekContainer.setVisibility(View.GONE);
                emptyWeekContainer.setVisibility(View.VISIBLE);
            }
            try {
                // The week sub-image takes priority, and the month one is shown only when the week
                // one is empty. In each of those branches the other image keeps its layout
                // visibility.
                if (!TextUtils.isEmpty(festival.getFestivalWeekSub())) {
                    weekSubImage.setVisibility(View.VISIBLE);
                    Glide.with(this).load(festival.getFestivalWeekSub()).into(weekSubImage);
                } else if (!TextUtils.isEmpty(festival.getFestivalMonthSub())) {
                    monthSubImage.setVisibility(View.VISIBLE);
                    Glide.with(this).load(festival.getFestivalMonthSub()).into(monthSubImage);
                } else {
                    monthSubImage.setVisibility(View.GONE);
                    weekSubImage.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(festival.getFestivalYearSub())) {
                    yearSubImage.setVisibility(View.VISIBLE);
                    Glide.with(this).load(festival.getFestivalYearSub()).into(yearSubImage);
                } else {
                    yearSubImage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // applyColorScheme at the end of onCreate rewrites yearDesc again from the same
            // description, with the label token replaced.
            if (!TextUtils.isEmpty(festival.getFestivalYearDesc())) {
                yearDesc.setText(festival.getFestivalYearDesc());
            }
            closeButton.setOnClickListener(new ActionClickListener(this, 1));
            privacyLink.setOnClickListener(new SubscribeActionClickListener(this, 1));
            termsLink.setOnClickListener(new MultiActionClickListener(this, 2));
            // Runs after festivalKey is set and subscribeWithContext has registered the callbacks.
            loadFestivalData();
            weekCard.setOnClickListener(new ClickAction(this, 3));
            monthCard.setOnClickListener(new SoundTypeClickListener(this, 1));
            yearCard.setOnClickListener(new FestivalTabClickListener(this));
            // Buy users see neither the agreement text nor its container. This matches the bought
            // text applyColorScheme puts on the year price.
            if (AppEnvironment.getInstance().buildBrowserConfig().isBuyUser()) {
                agreementText.setVisibility(View.GONE);
                agreementContainer.setVisibility(View.GONE);
            } else {
                agreementText.setVisibility(View.VISIBLE);
                agreementContainer.setVisibility(View.VISIBLE);
            }
            LogStatistics.logMessage(StringLookup.lookup(-67218044642432L));

            // Up to three parts of the split introduction text fill the three intro cards, and any
            // missing or empty part hides its card. With no introduction text at all, the cards
            // keep their layout visibility but are still coloured below.
            if (!TextUtils.isEmpty(festival.getFestivalIntroductionText())) {
                String[] introContent = festival.getFestivalIntroductionText().split(StringLookup.lookup(-67291059086464L));
                if (introContent.length > 0 && !TextUtils.isEmpty(introContent[0])) {
                    introCard1Ref.setVisibility(View.VISIBLE);
                    introText1.setText(introContent[0]);
                } else {
                    introCard1Ref.setVisibility(View.GONE);
                }
                if (introContent.length > 1 && !TextUtils.isEmpty(introContent[1])) {
                    introCard2Ref.setVisibility(View.VISIBLE);
                    introText2.setText(introContent[1]);
                } else {
                    introCard2Ref.setVisibility(View.GONE);
                }
                if (introContent.length > 2 && !TextUtils.isEmpty(introContent[2])) {
                    introCard3.setVisibility(View.VISIBLE);
                    introText3.setText(introContent[2]);
                } else {
                    introCard3.setVisibility(View.GONE);
                }
            }
            introText1.setTextColor(Color.parseColor((String) colorConfig.get(1)));
            introText2.setTextColor(Color.parseColor((String) colorConfig.get(1)));
            introText3.setTextColor(Color.parseColor((String) colorConfig.get(1)));

            introCard1Ref.setCardBackgroundColor(Color.parseColor((String) colorConfig.get(0)));
            introCard2Ref.setCardBackgroundColor(Color.parseColor((String) colorConfig.get(0)));
            introCard3.setCardBackgroundColor(Color.parseColor((String) colorConfig.get(0)));

            actionButton.setTextColor(Color.parseColor((String) colorConfig.get(7)));
            // A top-left to bottom-right gradient from entry 6 to entry 8. The 4dp stroke and 64dp
            // corner radius are converted to pixels for this screen's density.
            android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor((String) colorConfig.get(6)), Color.parseColor((String) colorConfig.get(8))});
            bg.setStroke(ScreenUtils.dp2px(this, 4.0f), Color.parseColor(StringLookup.lookup(-67282469151872L)));
            bg.setCornerRadius(ScreenUtils.dp2px(this, 64.0f));
            actionButton.setBackground(bg);
             // Must run last, because it needs colorConfig filled, every view bound and festival
             // set.
             applyColorScheme();
        } else {
            // Closes the screen without showing anything when the festival data is missing or
            // incomplete.
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters this activity from the manager's callback before the superclass teardown.
        // festivalLoader was assigned before the validity check, so this line is reached on both
        // onCreate paths.
        festivalLoader.callback.unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
