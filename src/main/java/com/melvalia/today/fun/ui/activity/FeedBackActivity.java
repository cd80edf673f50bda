/*
 * Feedback screen: initView binds four option views, a text box and a send button, and hands this
 * activity to each option and text listener. The four typeXChecked flags are public fields;
 * nothing in this class sets them, so they hold whatever those listeners write. checkedType reads
 * them only when sending. send ignores empty text; otherwise it logs one analytics event with the
 * chosen type and the text, shows a thanks toast and finishes the screen.
 */
package com.melvalia.today.fun.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.melvalia.today.fun.R;

import app.base.BaseAppCompatActivity;
import app.core3.AnalyticsUtils;
import app.feedback.FirstOptionClickListener;
import app.feedback.FourthOptionClickListener;
import app.feedback.SecondOptionClickListener;
import app.feedback.SubmitButtonTextWatcher;
import app.feedback.SubmitOnEnterListener;
import app.feedback.ThirdOptionClickListener;

/**
 * Feedback form, opened from the rating dialog: one of four kinds of problem, and the user's own
 * words. Sending is possible only once the text is not empty (SubmitButtonTextWatcher); it
 * reports the kind and the text and closes the form.
 */
public final class FeedBackActivity extends BaseAppCompatActivity {
    public ImageView typeIconOne;
    public ImageView typeIconTwo;
    public ImageView typeIconThree;
    public ImageView typeIconFour;
    /**
     * checkedType tests the flags from one to four, so when more than one is true the lowest
     * number wins.
     */
    public boolean typeOneChecked;
    public boolean typeTwoChecked;
    public boolean typeThreeChecked;
    public boolean typeFourChecked;
    public EditText contentEdit;
    public View sendButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        typeIconOne = findViewById(R.id.feedback_icon_one);
        typeIconTwo = findViewById(R.id.feedback_icon_two);
        typeIconThree = findViewById(R.id.feedback_icon_three);
        typeIconFour = findViewById(R.id.feedback_icon_four);
        contentEdit = findViewById(R.id.feedback_content);
        sendButton = findViewById(R.id.feedback_send);

        // Each listener gets the activity itself, so it can reach the public icons and flags.
        findViewById(R.id.feedback_type_one).setOnClickListener(new FirstOptionClickListener(this));
        findViewById(R.id.feedback_type_two).setOnClickListener(new SecondOptionClickListener(this));
        findViewById(R.id.feedback_type_three).setOnClickListener(new ThirdOptionClickListener(this));
        findViewById(R.id.feedback_type_four).setOnClickListener(new FourthOptionClickListener(this));
        contentEdit.addTextChangedListener(new SubmitButtonTextWatcher(this));
        contentEdit.setOnEditorActionListener(new SubmitOnEnterListener(this));
        // The click goes through send, so its empty-text check applies to the button as well as to
        // the listeners.
        sendButton.setOnClickListener(v -> send());
    }

    private void send() {
        String content = contentEdit.getText().toString();
        // Empty text sends nothing and keeps the form open; text made only of spaces is not empty
        // and is sent.
        if (content.isEmpty()) {
            return;
        }
        // Example: with only typeThreeChecked true and the text "slow", the event carries type "3"
        // and content "slow".
        AnalyticsUtils.logEventWithTwoParams(this, "feedback", "type", checkedType(), "content", content);
        Toast.makeText(this, R.string.feedback_thanks, Toast.LENGTH_SHORT).show();
        finish();
    }

    private String checkedType() {
        if (typeOneChecked) return "1";
        if (typeTwoChecked) return "2";
        if (typeThreeChecked) return "3";
        if (typeFourChecked) return "4";
        // No option chosen: the event reports type "0".
        return "0";
    }
}
