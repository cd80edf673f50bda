/*
 * Tests the news screen, the news notification and the RSS parser against a local Server that
 * AppServer starts once for the class. setUp waits until NetworkConfig.defaultHost equals the
 * server's rss URL, then rebuilds PreferenceStore and empties the cached news and its update time.
 * The tests then check three things. NewsActivity must list three articles and open
 * NewsPageActivity with the tapped one. showNewsNotification must post notification 256 and leave
 * no unread article, but keep the article unread when a fresh timestamp is stored. RssParser must
 * keep the text of a description that has child elements.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvalia.today.fun.R;
import com.melvalia.today.fun.statistics.events.beans.NewsAdapterBeans;
import com.melvalia.today.fun.ui.activity.news.NewsActivity;
import com.melvalia.today.fun.ui.activity.news.NewsPageActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.ads.state.NetworkConfig;
import app.helper.PreferenceStore;
import app.network.ApiServiceLocator;
import app.strings2.LegacyStringDecoder;
import server.AppServer;
import server.Server;

/**
 * Job 8: the news screen lists the articles of the feed at the host the remote config gives (the
 * server stand-in's; one with a malformed date too), and a tap on one opens it; an unread article
 * goes out once as the news notification.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * One server for the whole class, stopped in stopServer.
     */
    private static Server server;

    /** Before the app is created: its start asks the stand-in for the remote config. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
        // Clears any Retrofit instance left by a previous class, so that a client built for an
        // earlier server is not reused.
        ApiServiceLocator.retrofit = null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        // The feed address the fetched config gives.
        long end = System.currentTimeMillis() + 10_000;
        // Polls every 20 ms for at most 10 s. If the config never arrives, the loop just ends and
        // the tests fail on their own assertions.
        while (!(server.baseUrl() + "rss").equals(NetworkConfig.defaultHost) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Idling runs main-looper work posted by the config request between checks.
            ShadowLooper.idleMainLooper();
        }
        // Robolectric gives each test a new application, so the store is dropped and rebuilt on
        // the current one.
        PreferenceStore.instance = null;
        PreferenceStore.getInstanceFor(RuntimeEnvironment.getApplication());
        // An empty result and an update time of 0 make the cache older than any 12-hour window, so
        // the screen fetches the feed.
        PreferenceStore.getInstance().putString("key_news_result", "");
        PreferenceStore.getInstance().putLong("key_time_update_news", 0L);
    }

    @After
    public void tearDown() {
        // Without this reset, the next setUp's wait would pass at once on the old value instead of
        // waiting for a newly fetched config.
        NetworkConfig.defaultHost = "";
        System.clearProperty("hidden.-30439211345937");
        System.clearProperty("hidden.-62531206981649");
        PreferenceStore.instance = null;
    }

    @Test
    public void newsScreenListsTheFeedAndOpensAnItem() throws Exception {
        ActivityController<NewsActivity> list = Robolectric.buildActivity(NewsActivity.class).setup();
        NewsActivity activity = list.get();
        long end = System.currentTimeMillis() + 10_000;
        // The adapter fills only after the feed is fetched, so this polls for up to 10 s, idling
        // the main looper between checks.
        while (activity.adapter.getItemCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // All three articles must be listed.
        assertEquals(3, activity.adapter.getItemCount());
        // The list is cached for the next 12 hours.
        assertFalse(PreferenceStore.getInstance().getString("key_news_result", "").isEmpty());

        // A RecyclerView creates no child rows until it is measured and laid out. 1080 by 1920
        // pixels gives it room for the first row.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        // Child 0 is the first row on screen.
        View row = activity.recyclerView.getChildAt(0);
        assertEquals("A cat learns to open doors", ((TextView) row.findViewById(R.id.newsTitleTv)).getText().toString());
        // The click goes to the row's rc_item_news view, not to the title text.
        row.findViewById(R.id.rc_item_news).performClick();

        // Robolectric records startActivity calls instead of launching, so the intent is read back
        // here and built by hand below.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsPageActivity.class.getName(), started.getComponent().getClassName());
        // The article travels as a Serializable extra under a decoded key name.
        NewsAdapterBeans news = (NewsAdapterBeans) started.getSerializableExtra(LegacyStringDecoder.decode(-30645369776145L));
        assertNotNull(news);
        assertEquals("A cat learns to open doors", news.getTitle());
        ActivityController<NewsPageActivity> pageController = Robolectric.buildActivity(NewsPageActivity.class, started).setup();
        NewsPageActivity page = pageController.get();
        // Idled once so that work the page posts while starting runs before its title is read.
        ShadowLooper.idleMainLooper();
        assertEquals("A cat learns to open doors", ((TextView) page.findViewById(R.id.newsPageTitleTv)).getText().toString());
        pageController.pause().stop().destroy();
        list.pause().stop().destroy();
    }

    @Test
    public void unreadNewsGoesOutAsANotificationOnce() throws Exception {
        // The hidden names of the notification service.
        System.setProperty("hidden.-30439211345937", android.content.Context.NOTIFICATION_SERVICE);
        System.setProperty("hidden.-62531206981649", android.content.Context.NOTIFICATION_SERVICE);
        NewsAdapterBeans news = new NewsAdapterBeans();
        news.setTitle("A cat learns to open doors");
        news.setAuthor("Desk");
        news.setSource("Fun news");
        news.setDescription("The neighbours are not amused.");
        // Both URLs point at the local server, so any image fetch for the notification stays
        // there.
        news.setUrl(server.baseUrl() + "download/joke1.png");
        news.setUrlToImage(server.baseUrl() + "download/joke1.png");
        // The cache holds the article list as Gson JSON.
        PreferenceStore.getInstance().putString("key_news_result", new com.google.gson.Gson().toJson(java.util.List.of(news)));

        new com.melvalia.today.fun.utils.NotificationUtil(RuntimeEnvironment.getApplication()).showNewsNotification();
        android.app.NotificationManager manager = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        long end = System.currentTimeMillis() + 10_000;
        // The notification may be posted later, so this polls for id 256 for up to 10 s.
        while (Shadows.shadowOf(manager).getNotification(256) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        android.app.Notification shown = Shadows.shadowOf(manager).getNotification(256);
        assertNotNull(shown);
        assertEquals("A cat learns to open doors", Shadows.shadowOf(shown).getContentTitle().toString());
        // The article is marked read: there is nothing left for a second notification.
        assertEquals(null, NewsCache.peekUnreadNews());
    }

    @Test
    public void aNotificationUnderAMinuteAfterTheLastKeepsTheArticleUnread() {
        System.setProperty("hidden.-30439211345937", android.content.Context.NOTIFICATION_SERVICE);
        NewsAdapterBeans news = new NewsAdapterBeans();
        news.setTitle("Dog wins the office prank contest");
        PreferenceStore.getInstance().putString("key_news_result", new com.google.gson.Gson().toJson(java.util.List.of(news)));
        // Stores the current time under a decoded preference key. With this in place, the call
        // below must leave the article unread.
        PreferenceStore.getInstance().putLong(LegacyStringDecoder.decode(-30550880495633L), System.currentTimeMillis());

        new com.melvalia.today.fun.utils.NotificationUtil(RuntimeEnvironment.getApplication()).showNewsNotification();
        // Only the unread state is checked here.
        assertNotNull(NewsCache.peekUnreadNews());
    }

    @Test
    public void aDescriptionWithAChildElementKeepsItsTextAndTheFeedParses() {
        // The description mixes text with a <b> child, and the item has a media:thumbnail element
        // whose prefix is never declared. The parser must still read the whole feed.
        String feed = "<rss><channel><item><title>T</title><description>Hello <b>world</b>!</description>"
                + "<media:thumbnail url=\"http://x/a.png\"/></item></channel></rss>";
        app.rss.RssChannel channel = new rss.RssParser().parse(new java.io.ByteArrayInputStream(feed.getBytes()));
        // Text before, inside and after the child is joined in order: "Hello " + "world" + "!"
        // gives "Hello world!".
        assertEquals("Hello world!", channel.items.get(0).description);
    }
}
