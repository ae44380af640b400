package com.lanvivo.forwardsms.data.version;

import com.lanvivo.forwardsms.PhoneNotificationsKt$$ExternalSyntheticLambda0;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.zzw;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.gson.Gson;

import kotlin.ResultKt;
import kotlin.collections.AbstractMap$toString$1;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient$Builder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class VersionRepository {
    public final ValidateVersionService service;
    /**
     * Starts empty. Nothing in the constructor assigns it directly, so requests made before it is
     * updated carry an empty value.
     */
    public String token = "";

    public VersionRepository() {
        OkHttpClient$Builder clientBuilder = new OkHttpClient$Builder();
        OkHttpClient client = new OkHttpClient(clientBuilder);
        Retrofit retrofitBuilder = new Retrofit();
        retrofitBuilder.baseUrl();
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
        retrofitBuilder.converterFactories.add(converterFactory);
        // Every service call goes through this OkHttpClient.
        retrofitBuilder.callFactory = client;
        Object objCreate = retrofitBuilder.build().create(ValidateVersionService.class);
        ResultKt.checkNotNullExpressionValue(objCreate, "create(...)");
        this.service = (ValidateVersionService) objCreate;
        // Throws if FirebaseApp has not been initialized. Passing true asks App Check to refresh
        // rather than reuse a cached token.
        zzw task = ((DefaultFirebaseAppCheck) FirebaseApp.getInstance().get(DefaultFirebaseAppCheck.class))
                .getAppCheckToken(true);
        // Callback bound to this repository, run on the main thread once the App Check token arrives
        AbstractMap$toString$1 tokenCallback = new AbstractMap$toString$1(13, this);
        PhoneNotificationsKt$$ExternalSyntheticLambda0 successListener = new PhoneNotificationsKt$$ExternalSyntheticLambda0(2,
                tokenCallback);
        // The constructor returns before the token arrives. Only success is handled, and the
        // listener runs on the main thread.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
    }
}
