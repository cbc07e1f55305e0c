/*
 * Builds the ApiService lazily on the first access of instance, so the HTTP client and Retrofit
 * object are created once and shared by every caller.
 */
package com.zaldalia.lib_net

import com.zaldalia.lib_common.Config
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {
    val instance: ApiService by lazy {
        val logging = HttpLoggingInterceptor()
        // The BODY level logs full request and response bodies, which here are the encrypted
        // strings produced and consumed by OkHttpUtil.
        logging.level = HttpLoggingInterceptor.Level.BODY
        val okHttpClient =
            OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(Config.OUT_TIME, TimeUnit.SECONDS)
                .readTimeout(Config.OUT_TIME, TimeUnit.SECONDS)
                .build()

        val retrofit =
            Retrofit.Builder()
                .baseUrl("http://api.tokenservice.example:8090/DCToken/")
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()

        retrofit.create(ApiService::class.java)
    }
}
