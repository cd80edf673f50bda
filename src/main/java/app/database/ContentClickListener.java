package app.database;

import android.view.View;

import app.content.ContentAdapter;

import com.melvalia.today.fun.repository.beans.ResponseContent;

/**
 * A tap on a jokes grid item: hands the item bound to it to the adapter's click action.
 */
public final class ContentClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final ResponseContent item;

    public ContentClickListener(ContentAdapter adapter, ResponseContent item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.getOnClick().invoke(item);
    }
}
