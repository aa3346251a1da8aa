/*
 * Observable holder for a single table-delivery body text.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models

import androidx.databinding.BaseObservable

class TableNumberInfo(val tableDeliveryBody: String): BaseObservable()
