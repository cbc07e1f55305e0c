/*
 * Sends a string map to the server as encrypted JSON and turns the decrypted reply into a
 * NetResponse. Each call serializes the map with Constants.hashMapToJson and encrypts it with
 * TripleDESUtil. It then posts the result through the shared RetrofitClient service, decrypts the
 * answer, and reads the RspCo and RspDesc fields. Both methods take identical steps and differ
 * only in which ApiService call they make.
 */
package com.zaldalia.lib_net

import android.util.Log
import com.zaldalia.lib_common.Constants
import com.zaldalia.lib_common.TripleDESUtil
import org.json.JSONException
import org.json.JSONObject

class OkHttpUtil {
    companion object {
        private var mSingleton: OkHttpUtil? = null

        /**
         * 获取单例
         */
        fun getInstance(): OkHttpUtil {
            // In this double-checked locking, the outer test skips the lock once the instance
            // exists. The inner test stops two threads that both saw null from each creating an
            // instance.
            if (mSingleton == null) {
                synchronized(OkHttpUtil::class.java) {
                    if (mSingleton == null) {
                        mSingleton = OkHttpUtil()
                    }
                }
            }
            return mSingleton!!
        }
    }

    @Throws(JSONException::class)
    suspend fun setDeviceInfo(mapBody: HashMap<String, String>): NetResponse {
        val strJson = Constants.hashMapToJson(mapBody)
        Log.i("Request：", strJson)
        val encryptedRequest = TripleDESUtil.getEncString(strJson)
        val encryptedResponse =
            RetrofitClient.instance.setDeviceInfo(
                encryptedRequest,
            )
        val strResponse = TripleDESUtil.getDesString(encryptedResponse)
        Log.i("Response：", strResponse)
        // If a reply does not decrypt to JSON, or lacks an int RspCo or a string RspDesc, this
        // throws JSONException instead of returning.
        val json = JSONObject(strResponse)
        val code = json.getInt("RspCo")
        val message = json.getString("RspDesc")
        return NetResponse(code, message)
    }

    suspend fun setFeedback(mapBody: HashMap<String, String>): NetResponse {
        val strJson = Constants.hashMapToJson(mapBody)
        Log.i("Request：", strJson)
        val encryptedRequest = TripleDESUtil.getEncString(strJson)
        val encryptedResponse =
            RetrofitClient.instance.setFeedback(
                encryptedRequest,
            )
        val strResponse = TripleDESUtil.getDesString(encryptedResponse)
        Log.i("Response：", strResponse)
        val json = JSONObject(strResponse)
        val code = json.getInt("RspCo")
        val message = json.getString("RspDesc")
        return NetResponse(code, message)
    }
}
