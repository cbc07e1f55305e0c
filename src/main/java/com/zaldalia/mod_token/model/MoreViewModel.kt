/*
 * Exposes the app version name as read-only LiveData for observers.
 */
package com.zaldalia.mod_token.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zaldalia.lib_common.Constants

class MoreViewModel(application: Application) : AndroidViewModel(application) {
    private val _version by lazy {
        MutableLiveData<String>().also {
            // The value is set synchronously, because initializing version already forces this
            // lazy block during construction.
            it.value = Constants.getVersionName(application)
        }
    }
    val version: LiveData<String> = _version
}
