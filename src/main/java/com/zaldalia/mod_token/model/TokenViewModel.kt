/*
 * Produces the one-time code for the token selected in Config plus a per-second countdown.
 * startTimer loads the seed, emits a code at once, then ticks every second on a Timer thread,
 * regenerating the code when the countdown equals Config.mUpdateTime. Once startChallenge sets a
 * challenge, later codes use challenge mode.
 */
package com.zaldalia.mod_token.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zaldalia.lib_common.Config
import com.zaldalia.lib_common.Constants
import com.zaldalia.lib_common.LanguageUtil
import com.zaldalia.lib_common.SpUtil
import com.zaldalia.lib_db.TokenData
import com.zaldalia.mobiletoken.JNIService
import com.zaldalia.mod_token.R

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.launch

class TokenViewModel(private val application: Application) : AndroidViewModel(application) {

    private var timer: Timer? = null
    lateinit var tokenData: TokenData
    /**
     * Language and locale are read once at construction; the logo is chosen from them then and
     * never updated.
     */
    val language = SpUtil.getInstance().getString(SpUtil.LANGUAGE)
    var locale = LanguageUtil.getLocaleByLanguage(language)


    /**
     * The seed passed to every code generation; it is filled only when the stored seed decrypts to
     * exactly 24 bytes.
     */
    private val deSeed = ByteArray(20)
    private var challenge = ""


    private val _logo by lazy {
        MutableLiveData<Int>().also {
            if (locale == Locale.SIMPLIFIED_CHINESE) {
                it.value = R.mipmap.dc_logo_z
            } else {
                it.value = R.mipmap.dc_logo
            }
        }
    }
    val logo: LiveData<Int> = _logo

    private val _code by lazy { MutableLiveData<String>() }
    val code: LiveData<String> = _code

    private val _time by lazy { MutableLiveData<String>() }
    val time: LiveData<String> = _time


    fun startTimer() {
        readTokenData()
        updateTokenTime()
        // Cancels any earlier timer, so repeated calls never leave two tickers posting values.
        stopTimer()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                val leavetime = Constants.getLeaveTime()
                // A new period has started, so the code is regenerated
                if (leavetime == Config.mUpdateTime) {
                    updateTokenTime()
                }
                // The countdown is posted on every tick; postValue is needed because TimerTask
                // runs off the main thread.
                updateSecondInfo(leavetime)
            }
        }, 0, 1000)
    }

    fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    /**
     * Regenerates immediately, so the shown code reflects the new challenge without waiting for
     * the next period.
     */
    fun startChallenge(challenge: String) {
        this.challenge = challenge
        updateTokenTime()
    }



    private fun readTokenData() {
        viewModelScope.launch {
            // Picks the token at Config.index; tokenData must be set before updateTokenTime runs,
            // which is why startTimer calls them in that order.
            tokenData = Config.tokenList[Config.index]
            // An encrypted seed is decrypted with the device-derived key; its first 20 bytes are the seed
            if (tokenData.seed.length == 48) {
                val factor = Constants.getKeyFactor(application.contentResolver)
                val exkeyByPBOC = Constants.getExkeyByPBOC(factor)
                val bytes = Constants.des3DecodeECB(exkeyByPBOC, Constants.getHexBytes(tokenData.seed))
                if (bytes != null) {
                    if (bytes.size == 24) {
                        System.arraycopy(bytes, 0, deSeed, 0, 20)
                    }
                }
            }
        }
    }


    private fun updateSecondInfo(leaveTime: Int) {
        // For example, 25 seconds left gives "25" followed by the localized update text.
        val time = "$leaveTime${application.getString(R.string.aut_code_update)}"
        _time.postValue(time)
    }

    private fun updateTokenTime() {
        val factor = Constants.getTimeFactor()
        val code = if (challenge.isEmpty()) {
            JNIService.getGreDynamic(deSeed, factor, tokenData.algorithm)
        } else {
            JNIService.getGreChallenge(deSeed, challenge, factor, tokenData.algorithm)
        }
        _code.postValue(code)
    }
}
