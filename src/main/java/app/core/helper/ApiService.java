package app.core.helper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The interface Api service.
 */
public interface ApiService {

    /**
     * Post string call.
     *
     * @param url    the url
     * @param string the string
     * @return the call
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postString(@Url String url, @Field("string") String string);

    /**
     * Post with category call.
     *
     * @param url           the url
     * @param category_name the category name
     * @param string        the string
     * @return the call
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postWithCategory(@Url String url, @Field("category_name") String category_name, @Field("string") String string);

}
