/*
 * Shows a message dialog from a JSON payload in the launching intent's "key_news_data" extra,
 * which onCreate parses with Gson into a DialogBeans. The layout holds two variants: type 2 hides
 * the first and shows the second plus a close icon, while type 1 keeps the default layout. Each
 * click reports an event through LogStatistics only when FcmManager's singleton has a userConfig,
 * then either opens the bean's URL through openUrl or closes the activity. Displaying a type 1 or
 * type 2 dialog records it with DialogMessageManager.markDialogShown; other type values get
 * neither the display event nor the mark.
 */
package com.evtavia.fcm.ui;


import com.melvalia.today.fun.R;
import app.ads.state.Platform;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evtavia.fcm.beans.DialogBeans;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.push.FcmManager;

import app.messaging.DialogMessageManager;

import app.statistics2.LogStatistics;

public class DialogMessageActivity extends Activity {
    public DialogBeans dialogBean;

    public Button okButton;
    public TextView titleView;
    public TextView contentView;
    public ImageView picView;

    public Button typeTwoButton;

    public View laterView;

    public View typeOneView;
    public View typeTwoView;
    public ImageView closeIcon;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Passing true also removes the task from the recents list through finishAndRemoveTask, while
     * false only finishes this activity. Later and back use true; the link and close paths use
     * false.
     */
    public final void finishActivity(boolean fullyExit) {
        if (fullyExit) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_dialog_message);

        Intent intent = getIntent();
        String data = intent.getStringExtra("key_news_data");
        // Without the payload there is nothing to render, so the activity exits fully before any
        // view lookup or Gson parse.
        if (data == null) {
            finishActivity(true);
            return;
        }

        dialogBean = new Gson().fromJson(data, DialogBeans.class);
        View rootView = findViewById(R.id.message_type_one);
        typeOneView = rootView;
        typeTwoView = findViewById(R.id.message_type_two);
        closeIcon = findViewById(R.id.btn_back);
        titleView = findViewById(R.id.message_title);
        contentView = findViewById(R.id.message_content);
        picView = findViewById(R.id.message_pic);
        laterView = findViewById(R.id.btn_later);
        okButton = findViewById(R.id.btn_ok);
        typeTwoButton = findViewById(R.id.btn_ok_type_two);

        // Raw map that is copied below into Glide's LazyHeaders; its single entry sends a desktop
        // browser User-Agent with the picture request.
        HashMap headers = new HashMap();
        headers.put("User-Agent",
                "Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.108 Safari/537.36");

        // TextUtils.isEmpty covers both null and empty, and either case shows the bundled default
        // picture without any network load.
        if (TextUtils.isEmpty(dialogBean.getPicUrl())) {
            picView.setImageResource(R.mipmap.message_default_pic);
        } else {
            String picUrl = dialogBean.getPicUrl();
            ImageView imageView = picView;
            // The same default picture is applied as a placeholder while Glide loads, and the null
            // check leaves the request unchanged if the drawable could not be obtained.
            Drawable errorDrawable = getResources().getDrawable(R.mipmap.message_default_pic, null);
            // load the picture with the request headers attached
            LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                headersBuilder.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
            // Wrapping the URL in GlideUrl lets the headers travel with the request into Glide's
            // loader.
            GlideUrl headersUrl = new GlideUrl(picUrl, headersBuilder.build());
            RequestBuilder<Drawable> request = Glide.with(this).load(headersUrl);
            (errorDrawable != null ? request.apply(RequestOptions.placeholderOf(errorDrawable)) : request).into(imageView);
        }

        titleView.setText(dialogBean.getTitle());
        contentView.setText(dialogBean.getContent());
        okButton.setText(dialogBean.getButton());

        // The first-variant OK button always reports a Type1 ok click, opens the URL and finishes
        // without removing the task.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (FcmManager.SingletonHolder.instance.userConfig != null) {
                    LogStatistics.reportEventWithTwoPairs("dialog_message", "Type1", "ok", "interaction", "click");
                }
                openUrl(DialogMessageActivity.this, dialogBean.getUrl());
                finishActivity(false);
            }
        });

        picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The picture is clickable in both variants, so the reported label follows the
                // bean type; any other type logs nothing but still opens the URL.
                if (dialogBean.getType() == 1) {
                    if (FcmManager.SingletonHolder.instance.userConfig != null) {
                        LogStatistics.reportEventWithTwoPairs("dialog_message", "Type1", "ok", "interaction", "click");
                    }
                } else if (dialogBean.getType() == 2) {
                    if (FcmManager.SingletonHolder.instance.userConfig != null) {
                        LogStatistics.reportEventWithTwoPairs("dialog_message", "Type2", "ok", "interaction", "click");
                    }
                }
                openUrl(DialogMessageActivity.this, dialogBean.getUrl());
                finishActivity(false);
            }
        });

        // Later always exits fully, the same way the back key does in onBackPressed.
        laterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (FcmManager.SingletonHolder.instance.userConfig != null) {
                    LogStatistics.reportEventWithTwoPairs("dialog_message", "Type1", "later", "interaction", "click");
                }
                finishActivity(true);
            }
        });

        // setVisibility(8) is View.GONE and 0 is View.VISIBLE, so this swaps in the second layout
        // and shows the close icon.
        if (dialogBean.getType() == 2) {
            typeOneView.setVisibility(8);
            typeTwoView.setVisibility(0);
            closeIcon.setVisibility(0);

            // The second variant has its own button, so the bean's button text is copied to it as
            // well.
            typeTwoButton.setText(dialogBean.getButton());

            typeTwoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (FcmManager.SingletonHolder.instance.userConfig != null) {
                        LogStatistics.reportEventWithTwoPairs("dialog_message", "Type2", "ok", "interaction", "click");
                    }
                    openUrl(DialogMessageActivity.this, dialogBean.getUrl());
                    finishActivity(false);
                }
            });

            // Close reports an exit event and finishes without removing the task, unlike later and
            // back.
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (FcmManager.SingletonHolder.instance.userConfig != null) {
                        LogStatistics.reportEventWithTwoPairs("dialog_message", "Type2", "exit", "interaction", "click");
                    }
                    finishActivity(false);
                }
            });

            Platform uConfig = FcmManager.SingletonHolder.instance.userConfig;
            if (uConfig != null) {
                LogStatistics.reportEventWithTwoPairs("dialog_message", "Type2", "Type2", "interaction", "display");
            }

            // Marking happens at display time in onCreate, not on a click, so the dialog counts as
            // shown even if it is dismissed with back.
            DialogMessageManager.getInstance().markDialogShown(dialogBean.getId());
        } else if (dialogBean.getType() == 1) {
            Platform uConfig = FcmManager.SingletonHolder.instance.userConfig;
            if (uConfig != null) {
                LogStatistics.reportEventWithTwoPairs("dialog_message", "Type1", "Type1", "interaction", "display");
            }

            DialogMessageManager.getInstance().markDialogShown(dialogBean.getId());
        }
    }

    @Override
    public final void onBackPressed() {
        finishActivity(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public static void openUrl(DialogMessageActivity context, String url) {
        try {
            // "action://" links are handled inside the app, anything else goes to a viewer
            if (url.startsWith("action://")) {
                DialogMessageManager.performAction(context, url.substring(9), context.getIntent() != null ? context.getIntent().getExtras() : null);
            } else {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
