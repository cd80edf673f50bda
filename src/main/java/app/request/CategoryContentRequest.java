package app.request;

import android.content.Context;

import app.core2.DeviceInfo;
import app.network.ApiServiceLocator;
import app.network2.CategoryApi;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.repository.beans.BodyGetCategoryContent;
import com.melvalia.today.fun.repository.beans.ResponseCategoryContent;
import com.melvalia.today.fun.repository.beans.ResponseCategoryContentList;
import com.melvalia.today.fun.statistics.utils.AppConfig;
import com.melvalia.today.fun.statistics.utils.UserManager;

import functions.Mapper;

import reactive.Observable;

/**
 * Asks the app server for the contents of one category (jokes, sounds, ghosts, broken screens,
 * drinks). The answer arrives on the main thread.
 */
public final class CategoryContentRequest {
    /** Path of the content endpoint, relative to the server's base URL. */
    public static final String PATH = "fetchCategoryContent";
    /** The screens show a whole category at once: the first page, large enough for all of it. */
    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 100;

    public Observable<ResponseCategoryContentList> fetchCategoryContent(long categoryId) {
        Context context = App.getContext();
        BodyGetCategoryContent body = new BodyGetCategoryContent(
                categoryId,
                AppRequests.PRODUCT_ID,
                UserManager.getInstance().isProUser() ? 1 : 0,
                FIRST_PAGE,
                PAGE_SIZE,
                DeviceInfo.getVersionCode(context),
                "",
                DeviceInfo.getVersionName(context),
                AppRequests.channel(),
                DeviceInfo.getImei(context),
                AppConfig.getElapsedDays(),
                DeviceInfo.getLocale().getCountry());
        Observable<ResponseCategoryContent> source = ApiServiceLocator.getService(CategoryApi.class)
                .fetchCategoryContent(PATH, body);
        // The server's results become the list's contents; a missing results key stays null.
        Mapper mapper = new Mapper() {
            @Override
            public final Object apply(Object o) throws Throwable {
                ResponseCategoryContent response = (ResponseCategoryContent) o;
                ResponseCategoryContentList list = new ResponseCategoryContentList();
                list.setContents(response.getResults());
                list.setTotalNumber(response.getTotalNumber());
                return list;
            }
        };
        return AppRequests.mapOnMainThread(source, mapper);
    }
}
