package com.dorvinia.cylavik.peltevo.request.retrofit.request;

import com.dorvinia.cylavik.peltevo.request.source.data.PatchRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface Request {
    /**
     * The trailing slash here and the path without a leading slash let Retrofit resolve
     * "peltevo/patch" under HOST when HOST is the base URL.
     */
    String HOST = "https://patch.example/";

    @POST("peltevo/patch")
    Observable getPatchInfo(@Body PatchRequest request);

}
