package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvalia.today.fun.R;
import com.melvalia.today.fun.statistics.events.beans.NewsAdapterBeans;
import com.melvalia.today.fun.ui.activity.news.NewsActivity;
import com.melvalia.today.fun.ui.activity.news.NewsPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.ads.state.NetworkConfig;
import app.helper.PreferenceStore;
import app.rss.RssChannel;
import app.rss.RssItem;
import app.strings2.LegacyStringDecoder;
import server.Server;

/**
 * Job 8: the news screen lists the articles of the feed the server stand-in serves, and a tap on
 * one opens it; the feed reader keeps every item, whatever its date.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = new Server(new File("stubs/server/data"));
        server.start();
        // The remote config's feed address.
        NetworkConfig.defaultHost = server.baseUrl() + "rss";
        PreferenceStore.instance = null;
        PreferenceStore.getInstanceFor(RuntimeEnvironment.getApplication());
        PreferenceStore.getInstance().putString("key_news_result", "");
        PreferenceStore.getInstance().putLong("key_time_update_news", 0L);
    }

    @After
    public void tearDown() {
        server.stop();
        NetworkConfig.defaultHost = "";
        PreferenceStore.instance = null;
    }

    @Test
    public void feedWithAMalformedDateKeepsEveryItem() throws Exception {
        RssChannel channel = new rss.RssParser().parse(NetworkConfig.defaultHost);

        assertEquals("Fun news", channel.title);
        assertEquals(3, channel.items.size());
        RssItem odd = channel.items.get(2);
        assertEquals("Parrot orders pizza by phone", odd.title);
        assertEquals("Desk", odd.author);
        assertTrue(odd.enclosures.get(0).toString().endsWith("/download/joke1.png"));
    }

    @Test
    public void newsScreenListsTheFeedAndOpensAnItem() throws Exception {
        ActivityController<NewsActivity> list = Robolectric.buildActivity(NewsActivity.class).setup();
        NewsActivity activity = list.get();
        long end = System.currentTimeMillis() + 10_000;
        while (activity.adapter.getItemCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, activity.adapter.getItemCount());
        // The list is cached for the next 12 hours.
        assertFalse(PreferenceStore.getInstance().getString("key_news_result", "").isEmpty());

        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        View row = activity.recyclerView.getChildAt(0);
        assertEquals("A cat learns to open doors", ((TextView) row.findViewById(R.id.newsTitleTv)).getText().toString());
        row.findViewById(R.id.rc_item_news).performClick();

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsPageActivity.class.getName(), started.getComponent().getClassName());
        NewsAdapterBeans news = (NewsAdapterBeans) started.getSerializableExtra(LegacyStringDecoder.decode(-30645369776145L));
        assertNotNull(news);
        assertEquals("A cat learns to open doors", news.getTitle());
        ActivityController<NewsPageActivity> pageController = Robolectric.buildActivity(NewsPageActivity.class, started).setup();
        NewsPageActivity page = pageController.get();
        ShadowLooper.idleMainLooper();
        assertEquals("A cat learns to open doors", ((TextView) page.findViewById(R.id.newsPageTitleTv)).getText().toString());
        pageController.pause().stop().destroy();
        list.pause().stop().destroy();
    }
}
