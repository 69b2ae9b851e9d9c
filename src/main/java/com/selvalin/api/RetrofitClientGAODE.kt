package com.selvalin.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The map (geocoding) REST API. Its answers carry no code envelope, so it goes without ApiClient's
 * Token and 401 handling.
 */
object RetrofitClientGAODE {
    private val BASE_URL = System.getProperty("velriza.map.baseUrl", "https://restapi.amap.com/")

    val api: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
