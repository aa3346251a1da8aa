/*
 * Pairs a page type with optional keyed content lists, one list per pager page.
 */
package com.talbeza.orlandoresort.utils.dynamicui

import com.solranex.globaldesign.baseobservable.NullableIntObservable

data class ViewPagerPageData(
    val pageType: DynamicUiStateRepository.PageType,
    val dynamicUIContentMap: Map<String, List<NullableIntObservable>>?)
