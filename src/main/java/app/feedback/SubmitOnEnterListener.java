/*
 * Editor action handler that presses FeedBackActivity's send button when the keyboard's send
 * action fires or an Enter key event arrives.
 */
package app.feedback;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melvalia.today.fun.ui.activity.FeedBackActivity;

public final class SubmitOnEnterListener implements TextView.OnEditorActionListener {
    public final FeedBackActivity activity;

    public SubmitOnEnterListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the action; any other action returns false, so the default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            activity.sendButton.performClick(); // 模拟点击按钮事件
            return true;
        }
        return false;
    }
}
