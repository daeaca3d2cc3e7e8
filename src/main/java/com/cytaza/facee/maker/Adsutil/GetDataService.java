/*
 * Retrofit endpoint that returns the ads.php response for this package as a Gson JsonObject.
 */
package com.cytaza.facee.maker.Adsutil;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GetDataService {

    @GET("ads.php?pkg=com.cytaza.facee.maker")
    Call<JsonObject> getJson();
}
