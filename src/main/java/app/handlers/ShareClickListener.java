/*
 * Click handler that sends a plain-text share intent with a subject and a message from the main
 * activity.
 */
package app.handlers;

import com.melvalia.today.fun.R;
import android.content.Intent;
import android.view.View;

import com.melvalia.today.fun.MainActivity;

public final class ShareClickListener
implements View.OnClickListener {
    public final MainActivity activity;

    public ShareClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intent intent = new Intent();
        // ACTION_SEND with text/plain lets any app that accepts shared text receive it, and
        // startActivity throws ActivityNotFoundException if no app can.
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "\u5206\u4eab");
        // The resource text is followed directly by the store listing link with no separator, so
        // any spacing must come from the resource itself.
        intent.putExtra("android.intent.extra.TEXT",
                activity.getResources().getString(R.string.share_text)
                + "https://play.google.com/store/apps/details?id=com.melvalia.today.fun");
        activity.startActivity(intent);
    }
}
