/*
 * Binds rows of a news list in which every row uses one layout and shows either a native ad or an
 * article. convert() picks the branch per item. An item carrying an ad view moves that view into
 * the row's ad container and hides the article area. Any other item fills in source, title, author
 * and date, loads its image with Glide and attaches a click listener built from the adapter, the
 * item and the holder. Because holders are recycled, each branch sets both containers' visibility
 * and the row click listener on every bind.
 */
package app.news2;

import app.clicks.NewsItemClickListener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvalia.today.fun.R;
import com.melvalia.today.fun.statistics.events.beans.NewsAdapterBeans;
import com.melvalia.today.fun.ui.activity.news.beans.NewsAdapterBeansWithAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewsAdapter extends BaseQuickAdapter<NewsAdapterBeans, BaseViewHolder> {


    public NewsItemListener itemListener;
    public Context context;
    public int viewType;
    public interface NewsItemListener{

    }
    public NewsAdapter(Context con, @Nullable List<NewsAdapterBeans> data, int type){
        // Every item inflates rc_item_news; ad rows and article rows differ only in which child
        // views are visible.
        super(R.layout.rc_item_news,data);
        context=con;
        viewType=type;
    }

    @Override
    public final void convert(final @NotNull BaseViewHolder helper, final NewsAdapterBeans item) {

        if (item instanceof NewsAdapterBeansWithAd) {
            NewsAdapterBeansWithAd adBundle = (NewsAdapterBeansWithAd) item;
            ((LinearLayout) helper.getView(R.id.nativeAdContainer)).removeAllViews();
            // detach the ad view from its previous container before reusing it
            try {
                // The same ad view may still sit in another recycled row, and adding a view that
                // has a parent throws IllegalStateException, so its old parent is emptied first.
                LinearLayout parent = (LinearLayout) adBundle.getAdView().getParent();
                if (parent != null) parent.removeAllViews();
            }catch (Exception ignore){

            }
            ((LinearLayout) helper.getView(R.id.nativeAdContainer)).addView(adBundle.getAdView());
            helper.getView(R.id.nativeAdContainer).setVisibility(View.VISIBLE);
            helper.getView(R.id.normalTitle).setVisibility(View.GONE);
            // Ad rows get no click handler, so a listener left on this holder by an earlier
            // article binding is cleared.
            helper.getView(R.id.rc_item_news).setOnClickListener(null);
        }else {

            // Resets visibility that an earlier ad binding may have changed on this recycled
            // holder.
            helper.getView(R.id.normalTitle).setVisibility(View.VISIBLE);
            helper.getView(R.id.nativeAdContainer).setVisibility(View.GONE);

            //设置source文字内容
            helper.setText(R.id.sourceTv,item.getSource());
            //设置标题内容
            helper.setText(R.id.newsTitleTv, item.getTitle());
            //设置作者内容
            helper.setText(R.id.agentTv, String.format("by: %s", item.getAuthor()));
            //设置文章发表日期
            Calendar calendar = Calendar.getInstance();
            // getPublishedAt() is read as epoch milliseconds in the device time zone; for example,
            // 0 formats as 1970.01.01 in any zone at or east of UTC.
            calendar.setTimeInMillis(item.getPublishedAt());
            // The pattern gives a four-digit year, then a two-digit month and day, joined by dots;
            // a new formatter per bind shares no state between threads.
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            helper.setText(R.id.dateTv, dataFormat.format(calendar.getTime())); //日期
            //加载网络图片
            LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
            // An image load failure clears the picture and is printed, so the row still gets its
            // text and click listener.
            try {
                // The URL is wrapped with empty headers; a null or empty image URL makes the
                // GlideUrl constructor throw, which lands in the catch below.
                GlideUrl glideUrl = new GlideUrl(item.getUrlToImage(), headersBuilder.build());
                Glide.with(context)
                        .load(glideUrl)
                        .apply(RequestOptions.placeholderOf(R.color.placeholder_color_light))
                        .into((ImageView) helper.getView(R.id.newIv));
            } catch (Exception e) {
                // Clearing cancels any earlier request on this recycled ImageView, so a late load
                // meant for another item cannot replace the placeholder.
                Glide.with(context).clear((ImageView) helper.getView(R.id.newIv));
                ((ImageView) helper.getView(R.id.newIv)).setImageResource(R.color.placeholder_color_light);
                e.printStackTrace();
            }
            // A new listener per bind ties the click to this row's current item and replaces the
            // null set by an ad binding.
            helper.getView(R.id.rc_item_news).setOnClickListener(new NewsItemClickListener(this,item,helper));
        }
    }
}
