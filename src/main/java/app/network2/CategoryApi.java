/*
 * Declares a Retrofit call that posts a category-content request body as JSON to a caller-supplied
 * URL and returns the parsed response as an Observable.
 */
package app.network2;

import com.melvalia.today.fun.repository.beans.BodyGetCategoryContent;
import com.melvalia.today.fun.repository.beans.ResponseCategoryContent;

import reactive.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CategoryApi {
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST
    Observable<ResponseCategoryContent> fetchCategoryContent(@Url String url, @Body BodyGetCategoryContent body);
}
