/*
 * Retrofit interface whose two calls both POST a raw string body to the same doAction path, told
 * apart only by the Action header.
 */
package com.zaldalia.lib_net

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService {
    @Headers("Action: SetDeviceInfo")
    @POST("doAction")
    suspend fun setDeviceInfo(
        @Body info: String,
    ): String

    @Headers("Action: SetFeedback")
    @POST("doAction")
    suspend fun setFeedback(
        @Body info: String,
    ): String
}
