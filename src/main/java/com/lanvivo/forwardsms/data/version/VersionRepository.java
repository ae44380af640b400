/*
 * Builds a Retrofit client for ValidateVersionService against the BuildConfig base URL, with Gson
 * converting request and response bodies, and supplies App Check tokens for its header. The
 * constructor starts a forced token refresh, and its result is stored in token on the main thread.
 * currentToken prefers a fresh lookup and falls back to that stored value.
 */
package com.lanvivo.forwardsms.data.version;

import com.lanvivo.forwardsms.BuildConfig;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.gson.Gson;


import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class VersionRepository {
    public final ValidateVersionService service;
    /**
     * Stays empty until the constructor's refresh succeeds, and stays empty if that refresh fails;
     * currentToken's fallback then returns this value.
     */
    public String token = "";

    public VersionRepository() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(BuildConfig.AUTHENTICATION_BASE_URL);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.callFactory(client);
        this.service = retrofitBuilder.build().create(ValidateVersionService.class);
        Task<AppCheckToken> task = FirebaseAppCheck.getInstance()
                .getAppCheckToken(true);
        // Only success is handled, so a failed refresh leaves token unchanged.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, result -> token = result.getToken());
    }

    /**
     * App Check's token at call time, as EmailRepository.currentToken gives it: it blocks, so it is
     * read off the main thread, and the held token stands in while App Check fails.
     */
    public String currentToken() {
        try {
            return Tasks.await(FirebaseAppCheck.getInstance().getAppCheckToken(false)).getToken();
        } catch (Exception e) {
            return token;
        }
    }
}
