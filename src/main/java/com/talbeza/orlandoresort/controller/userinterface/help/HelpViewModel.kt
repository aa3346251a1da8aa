package com.talbeza.orlandoresort.controller.userinterface.help

import androidx.databinding.BaseObservable
import com.solranex.core.binding.DiffAdapter

/**
 * The help list's items, shown through its adapter.
 */
class HelpViewModel(val adapter: DiffAdapter = DiffAdapter(null)) : BaseObservable()
