/*
 * Loads the stored token list off the main thread and exposes it as read-only LiveData; observers
 * get no value until refreshData is first called.
 */
package com.zaldalia.mod_token.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zaldalia.lib_db.DatabaseUtil
import com.zaldalia.lib_db.TokenData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(private val application: Application) : AndroidViewModel(application) {
    private val _data by lazy { MutableLiveData<List<TokenData>>() }
    val data: LiveData<List<TokenData>> = _data

    fun refreshData() {
        viewModelScope.launch {
            val dataList =
                withContext(Dispatchers.IO) {
                    DatabaseUtil.getInstance.readTokenFromDB(application)
                }
            _data.postValue(dataList)
        }
    }
}
