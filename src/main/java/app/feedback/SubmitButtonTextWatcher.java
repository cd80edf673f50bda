/*
 * TextWatcher that keeps FeedBackActivity's send button in step with the text. The button is
 * enabled at full opacity when there is text, and disabled at half opacity otherwise.
 */
package app.feedback;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvalia.today.fun.ui.activity.FeedBackActivity;

public final class SubmitButtonTextWatcher implements TextWatcher {
    public final FeedBackActivity activity;

    public SubmitButtonTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Null and empty text both disable the button. Whitespace counts as text because isEmpty
        // does not trim, so " " enables it.
        if (s != null) {
            if (!s.toString().isEmpty()) {
                activity.sendButton.setAlpha(1f);
                activity.sendButton.setEnabled(true);
            } else {
                activity.sendButton.setAlpha(0.5f);
                activity.sendButton.setEnabled(false);
            }
        } else {
            activity.sendButton.setAlpha(0.5f);
            activity.sendButton.setEnabled(false);
        }
    }
}
