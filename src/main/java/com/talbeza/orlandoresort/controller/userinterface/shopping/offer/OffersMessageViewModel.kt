package com.talbeza.orlandoresort.controller.userinterface.shopping.offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.Pair

/**
 * ViewModel used to pass a request code and title message to its observers.
 */
class OffersMessageViewModel : ViewModel() {
    /**
     * Read-only view; only postMessage changes the value.
     */
    val message: LiveData<Pair<Int, String>>
        get() = mutableMessage
    private val mutableMessage: MutableLiveData<Pair<Int, String>> = MutableLiveData()

    /**
     * The Pair holds the request code first and the title second. LiveData's value setter must be
     * called on the main thread.
     */
    fun postMessage(title: String, requestCode: Int = 0) {
        mutableMessage.value = Pair(requestCode, title)
    }

}
