/*
 * Gson TypeToken subclass for List<NewsAdapterBeans>, used when NewsCache parses cached news.
 */
package news;

import com.melvalia.today.fun.statistics.events.beans.NewsAdapterBeans;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class NewsListTypeToken extends TypeToken<List<NewsAdapterBeans>> {
    public NewsListTypeToken() {
    }
}
