/*
 * Retrofit API for the email backend. Both endpoints send an App Check token in a header and a
 * JSON body. forwardMessage takes a Kotlin continuation, so it is called as a suspend function.
 * sendFeedback returns a Call that the caller executes or enqueues.
 */
package com.lanvivo.forwardsms.data.email;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EmailService {

    @POST("app/v1/email/forward")
    Object forwardMessage(
        @Header("X-Firebase-AppCheck") String appCheck,
        @Body SendEmailPayload payload,
        Continuation<? super Response<SendEmailResponse>> continuation
    );

    @POST("app/v1/email/feedback")
    Call<SendFeedbackResponse> sendFeedback(
            @Header("X-Firebase-AppCheck") String appCheck,
            @Body SendFeedbackPayload payload
    );
}
