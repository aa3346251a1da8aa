/*
 * Holds a title string that any thread may set and that observers read through a read-only
 * LiveData.
 */
package com.solranex.ridereservation.ui.reservation.androidviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TitleViewModel : ViewModel() {
    private val titleLiveData = MutableLiveData<String>()

    fun getTitleLiveData(): LiveData<String> = titleLiveData

    fun setTitle(title: String) {
        // Because it uses postValue, several calls made before the main thread runs deliver only
        // the last title.
        titleLiveData.postValue(title)
    }
}
