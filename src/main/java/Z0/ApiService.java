/*
 * Retrofit interface for the app's form-encoded POST endpoints. getInstance builds a client on
 * ApiConfig.baseUrl, parses JSON replies with Gson into DataLogIN or HistoryResponse, and delivers
 * callbacks on the main thread. Each call sends the sign-in token, and the history calls also send
 * from and to bounds.
 */
package Z0;

import android.os.Handler;
import android.os.Looper;

import c1.ApiConfig;

import com.ralrotra.app.responseclass.DataLogIN;
import com.ralrotra.app.responseclass.HistoryResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    static ApiService getInstance() {
        // A new client is built on every call, so a base URL set later as a system property takes
        // effect on the next request. The base URL must end in "/". Posting callbacks to the main
        // looper lets the callbacks in this code update views directly.
        return new Retrofit.Builder().baseUrl(ApiConfig.baseUrl()).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(ApiService.class);
    }

    @FormUrlEncoded @POST("user_info.php") Call<DataLogIN> GetUserInfo(@Field("token") String token, @Field("device") String device);

    @FormUrlEncoded @POST("withdraw.php") Call<DataLogIN> withdraw(@Field("token") String token, @Field("method") String method, @Field("holder") String holder,
            @Field("account") String account, @Field("paytm") String paytm, @Field("amount") String amount,
            @Field("bank_name") String bankName, @Field("ifsc") String ifsc, @Field("phone") String phone);

    @FormUrlEncoded @POST("history/main/win") Call<HistoryResponse> HistoryOfWins(@Field("token") String token, @Field("from") String from, @Field("to") String to);

    @FormUrlEncoded @POST("history/main/bid") Call<HistoryResponse> HistoryOfBids(@Field("token") String token, @Field("from") String from, @Field("to") String to);

    @FormUrlEncoded @POST("history/starline/win") Call<HistoryResponse> HistorySLBids(@Field("token") String token, @Field("from") String from, @Field("to") String to);

    @FormUrlEncoded @POST("history/starline/bid") Call<HistoryResponse> starLineBidHistory(@Field("token") String token, @Field("from") String from, @Field("to") String to);

    @FormUrlEncoded @POST("history/desawar/bid") Call<HistoryResponse> deasawarBidHistory(@Field("token") String token, @Field("from") String from, @Field("to") String to);

    @FormUrlEncoded @POST("history/desawar/win") Call<HistoryResponse> desawarWinHistory(@Field("token") String token, @Field("from") String from, @Field("to") String to);
}
