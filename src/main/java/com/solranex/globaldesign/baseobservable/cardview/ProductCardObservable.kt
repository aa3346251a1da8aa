/*
 * Describes a product card with an optional banner for its layout, folding a Padding into four
 * side values and passing child items to its adapter. The adapter is a constructor parameter, so
 * it takes part in equals, and a copy shares the same adapter instance.
 */
package com.solranex.globaldesign.baseobservable.cardview

import android.content.Context
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.Colors
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.util.Padding

data class ProductCardObservable(
		private val id: Any,
		private val context: Context,
		val adapter: DiffAdapter = DiffAdapter(null),
		val bannerBackgroundColorInt: Int = 0,
		val bannerText: String? = null,
		val bannerTextColor: Int? = Colors.bannerText,
		private val padding: Padding? = Padding()
) : IdentifiableBindingItem() {

    override fun getId(): Any = id

	override fun getLayoutId(): Int {
		return LayoutIds.productCardView
	}

	var paddingLeft: Int = padding?.left?.toInt() ?: 0
		private set
	var paddingTop: Int = padding?.top?.toInt() ?: 0
		private set
	var paddingRight: Int = padding?.right?.toInt() ?: 0
		private set
	var paddingBottom: Int = padding?.bottom?.toInt() ?: 0
		private set


	/**
	 * For example, left 2, right 0 and horizontal 6 give paddingLeft 8 and paddingRight 6.
	 */
	init {
		// Combined vertical/horizontal values are added on top of the per-side padding
		padding?.vertical?.toInt()?.let {
			paddingTop += it
			paddingBottom += it
		}

		padding?.horizontal?.toInt()?.let {
			paddingLeft += it
			paddingRight += it
		}
	}

	fun submitItems(items: List<IdentifiableBindingItem>) {
		adapter.submitList(items)
	}

}
