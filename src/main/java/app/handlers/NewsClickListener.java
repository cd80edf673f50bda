/*
 * Click handler that opens the news screen from the main activity with an explicit intent.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melvalia.today.fun.MainActivity;
import com.melvalia.today.fun.ui.activity.news.NewsActivity;

public final class NewsClickListener
implements View.OnClickListener {
    public final MainActivity activity;

    public NewsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity serves as the Context both for building the intent and for starting it.
        Context context = this.activity;
        context.startActivity(new Intent(context, NewsActivity.class));
    }
}
