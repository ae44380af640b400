/*
 * Retrofit endpoint that POSTs a ValidateVersionPayload to app/version/validate, with an App Check
 * token in the X-Firebase-AppCheck header.
 */
package com.lanvivo.forwardsms.data.version;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ValidateVersionService {
    @POST("app/version/validate")
    Call<ValidateVersionResponse> validateVersion(@Header("X-Firebase-AppCheck") String firebaseToken, @Body ValidateVersionPayload payload);
}
