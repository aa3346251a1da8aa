package com.talbeza.orlandoresort.controller.userinterface.faq

import androidx.databinding.BaseObservable
import com.solranex.core.binding.DiffAdapter

/**
 * The view model containing the display data for the FAQ screen.
 */
class FaqViewModel
/**
 * Construct this object with the given faqAdapter.
 */
(
        val faqAdapter: DiffAdapter = DiffAdapter(null)
) : BaseObservable()
