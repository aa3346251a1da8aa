/*
 * Turns a dynamic UI description (a DynamicUiState holding rows of Child nodes) into the binding
 * items that the screen's lists render. buildComponents is the entry point: it wraps each
 * top-level row in a HorizontalList and fills it through createChildComponents, which sends every
 * Child through createComponent. createComponent checks the child's prerequisite, then picks a
 * builder from the discriminant. Container builders (cards, sheets, headers, lists, steppers) call
 * createChildComponents again for their nested rows, so the tree is built depth first with ids
 * that grow by one dotted segment per level. One ObserverList created per buildComponents call is
 * passed all the way down and shared by buttons and steppers. Text goes through resolveText and
 * images through resolveIcon/iconResourceFor.
 */
package com.talbeza.orlandoresort.utils.dynamicui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.MarketingCloudHelper
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication
import com.talbeza.orlandoresort.controller.userinterface.common.labels.OfferLabels
import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.model.ProductOfferConfirmationItem
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemFullWidthCardBaseObservable
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.dynamicui.ContentValueResolver
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ProductCardContent
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ProductOffersContent
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.ActionCardComponent
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.AuthenticatedProfileHeader
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.CenterFadedText
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.GdsSheet
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.HorizontalList
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.QuickLinkComponent
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.UnauthenticatedProfileHeaderObservable
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.items.AuthenticatedProfileHeaderTitleObservable
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.items.BuyLandingHeaderObservable
import com.talbeza.orlandoresort.utils.dynamicui.model.Child
import com.talbeza.orlandoresort.utils.dynamicui.model.Content
import com.talbeza.orlandoresort.utils.dynamicui.model.DynamicUiState
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.baseobservable.ItemQuickLinkBaseObservable
import com.solranex.globaldesign.baseobservable.NullableIntObservable
import com.solranex.globaldesign.baseobservable.QuickLinkObservable
import com.solranex.globaldesign.baseobservable.TextBaseObservable
import com.solranex.globaldesign.baseobservable.button.ButtonBaseObservable
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback
import com.solranex.globaldesign.baseobservable.callback.ObserverList
import com.solranex.globaldesign.baseobservable.cardview.ActionCardObservable
import com.solranex.globaldesign.baseobservable.cardview.AlertViewObservable
import com.solranex.globaldesign.baseobservable.cardview.ProductCardObservable
import com.solranex.globaldesign.baseobservable.cardview.items.ItemActionCardHorizontalListBaseObservable
import com.solranex.globaldesign.baseobservable.cardview.items.ItemBodyTextBaseObservable
import com.solranex.globaldesign.baseobservable.cardview.items.ItemHeadlineTextBaseObservable
import com.solranex.globaldesign.baseobservable.cardview.items.ItemTitleTextBaseObservable
import com.solranex.globaldesign.baseobservable.imageview.AdaptiveImageBaseObservable
import com.solranex.globaldesign.baseobservable.listitem.ItemListViewComponentBaseObservable
import com.solranex.globaldesign.baseobservable.listitem.ListItemStyle
import com.solranex.globaldesign.baseobservable.listitem.UPRGDSListItemBaseObservable
import com.solranex.globaldesign.baseobservable.quantitypicker.QuantityPickerWithRecyclerViewBaseObservable
import com.solranex.globaldesign.baseobservable.viewpager.UprViewPagerWithTabsBaseObservable
import com.solranex.globaldesign.util.Padding
import com.solranex.globaldesign.view.button.ButtonStyle
import com.solranex.uprlocalization.LocalizedStrings

/**
 * Utility to map dynamic ui api responses into [IdentifiableBindingItem] components.
 */
object DynamicUiMapper {

    /**
     * Determines what kind of component to build based on the [Child.discriminant]
     * and builds the corresponding [IdentifiableBindingItem] component.
     *
     **/
    private fun createComponent(idPrefix: String, child: Child, callback: CalendarCallback?, uprContentProvider: LocalizedStrings, context: Context?, observables: ObserverList, activity: Activity?, observable: NullableIntObservable?): IdentifiableBindingItem? {

        // Requires a non-null context. A child whose prerequisite is not enabled maps to null, and
        // createChildComponents drops nulls, so that child and everything nested under it
        // disappear from the output.
        if (!DynamicUiAnalytics.isEnabledFor(child.prerequisite, context!!)) return null

        // Dispatch is an exact, case-sensitive match of the discriminant against ComponentType
        // keys, not enum names. BASIC_VIEW and LIST_VIEW_COMPONENT both go to createListItem, and
        // the six CTA types differ only in ButtonStyle. A missing or unknown discriminant yields
        // null, which is dropped like a disabled child.
        return when (child.discriminant) {
            ComponentType.AUTHENTICATED_PROFILE_HEADER.key -> createAuthenticatedProfile(idPrefix, child, callback, uprContentProvider, context, observables, observable)
            ComponentType.UNAUTHENTICATED_PROFILE_HEADER.key -> createUnauthenticatedProfile(idPrefix, child, callback, uprContentProvider, context, observables, observable)
            ComponentType.BASIC_VIEW.key -> createListItem(idPrefix, child, callback, uprContentProvider, context, observables, observable)
            ComponentType.QUICK_LINK_COMPONENT.key -> createQuickLinkComponent(idPrefix, child, callback, uprContentProvider, context, observables, observable)
            ComponentType.LIST_VIEW_COMPONENT.key -> createListItem(idPrefix, child, callback, uprContentProvider, context, observables, observable)
            ComponentType.GDS_SHEET.key -> createGdsSheet(idPrefix, child, callback, uprContentProvider, context, observables, observable)
            ComponentType.CENTER_FADED_TEXT_VIEW.key -> createCenterFadedText(idPrefix, child, uprContentProvider, observable)
            ComponentType.ADAPTIVE_IMAGE.key -> createAdaptiveImage(idPrefix, child, uprContentProvider, context, observable)
            ComponentType.ACTION_CARD.key -> createActionCard(idPrefix, child, callback, uprContentProvider, context, observables, observable)
            ComponentType.AUTHENTICATED_TITLE_TEXT.key -> createAuthenticatedTitle(idPrefix, child, uprContentProvider, observable)
            ComponentType.HEADLINE_TEXT.key -> createHeadlineText(idPrefix, child, uprContentProvider, observable)
            ComponentType.BODY_TEXT.key -> createBodyText(idPrefix, child, uprContentProvider, observable)
            // The child's own discriminant is passed to the button so the shared ObserverList can
            // tell components apart by type.
            ComponentType.PRIMARY_DARK_CTA.key -> createButton(idPrefix, child, uprContentProvider, ButtonStyle.PRIMARY_DARK, observables, child.discriminant, observable)
            ComponentType.PRIMARY_LIGHT_CTA.key -> createButton(idPrefix, child, uprContentProvider, ButtonStyle.PRIMARY_LIGHT, observables, child.discriminant, observable)
            ComponentType.SECONDARY_DARK_CTA.key -> createButton(idPrefix, child, uprContentProvider, ButtonStyle.SECONDARY_DARK, observables, child.discriminant, observable)
            ComponentType.SECONDARY_LIGHT_CTA.key -> createButton(idPrefix, child, uprContentProvider, ButtonStyle.SECONDARY_LIGHT, observables, child.discriminant, observable)
            ComponentType.TERTIARY_DARK_CTA.key -> createButton(idPrefix, child, uprContentProvider, ButtonStyle.TERTIARY_DARK, observables, child.discriminant, observable)
            ComponentType.TERTIARY_LIGHT_CTA.key -> createButton(idPrefix, child, uprContentProvider, ButtonStyle.TERTIARY_LIGHT, observables, child.discriminant, observable)
            ComponentType.LIST_VIEW_ITEM.key -> createListViewItem(idPrefix, child,uprContentProvider ,context, observable)
            ComponentType.QUICK_LINK_ITEM.key -> createQuickLinkItem(idPrefix, child, uprContentProvider, observable)
            ComponentType.STEPPER.key -> createStepper(idPrefix, child, callback, uprContentProvider, context, observables, observable)
            ComponentType.PRODUCT_CARD.key -> createProductCard(idPrefix, child, callback, uprContentProvider, context, observables, observable)
            ComponentType.TITLE_TEXT.key -> createTitleText(idPrefix, child, uprContentProvider, observable)
            ComponentType.ALERT_CARD.key -> createAlertCard(idPrefix, child, uprContentProvider ,context, observables, observable)
            // Only buildComponents forwards a real activity. Every container passes activity =
            // null to its children, so a BRANDED_TAB nested inside a container gets null here and
            // is dropped.
            ComponentType.BRANDED_TAB.key -> createBrandedTab(idPrefix, child, callback,activity, observable)
            ComponentType.TEXT.key -> createTextItem(idPrefix, child, uprContentProvider, observable)
            ComponentType.BUY_LANDING_HEADER.key -> createBuyLandingHeader(idPrefix, child, uprContentProvider, observable)
            // Unlike the other builders, the banner builder takes no idPrefix and no observable.
            ComponentType.BANNER_CARD.key -> createBannerCard(context, uprContentProvider, child)
            else -> null // Handle unknown component types - gracefully
        }
    }

    /**
     * Builds a plain text item. Text size falls back to 14f and padding to a default Padding.
     * Color, alignment and weight are passed through as they are, nulls included.
     */
    private fun createTextItem(idPrefix: String, child: Child, uprContentProvider: LocalizedStrings, observable: NullableIntObservable?): TextBaseObservable {
        return TextBaseObservable(
            id = idPrefix,
            text = resolveText(child.title, uprContentProvider,observable = observable),
            textSize = child.textSize ?: 14.0f,
            textColor=child.color,
            verticalAlignment = child.verticalAlignment,
            horizontalAlignment = child.horizontalAlignment,
            fontWeight = child.fontWeight,
            padding = child.padding ?: Padding()
        )
    }

    /**
     * The header image is 0 when the child has no image, and also when resolveIcon finds no
     * drawable. The content description is only looked up when a voiceover key is present, so it
     * stays null otherwise.
     */
    private fun createBuyLandingHeader(idPrefix: String, child: Child, uprContentProvider: LocalizedStrings, observable: NullableIntObservable?): BuyLandingHeaderObservable{
        return BuyLandingHeaderObservable(
            itemId = idPrefix,
            headerImageResId = child.image?.let { resolveIcon(it,observable)} ?: 0,
            headerImageContentDescription = child.imageVoiceover?.let { uprContentProvider.getString(it) }
        )
    }

    /**
     * Without an activity, no pager adapter can be built, so the tab component is skipped (null).
     */
    private fun createBrandedTab(idPrefix: String, child: Child, calendarCallback: CalendarCallback?, activity: Activity?, observable: NullableIntObservable?): UprViewPagerWithTabsBaseObservable? {
        if(activity == null) return null

        // dataSourcePage "PRODUCT_CARD" selects PageType.PRODUCT_OFFER_CARD. Anything else, null
        // included, selects PageType.UNKNOWN.
        val key = ProductCardKind.FACTORY.fromKey(child.dataSourcePage)
        // tabs and offersMap come from the same filtered map, so each tab name is a key of
        // offersMap. When the child is not an express-offer source, tabs is empty and the map is
        // null.
        val (tabs, offersMap) = ExpressOfferKind.FACTORY.buildOfferMap(child,observable)

        // The cast requires the activity to be a FragmentActivity, otherwise it throws
        // ClassCastException. The adapter receives the page type together with the filtered offers
        // for each tab.
        val adapter = DynamicUiPagerAdapter(
            activity  as FragmentActivity,
            ViewPagerPageData(pageType = key,dynamicUIContentMap = offersMap)
        )

        // The incoming observable is forwarded as dynamicUiContent. The tab colors and font come
        // from child.labelStyle and are all null when no label style is set.
        return UprViewPagerWithTabsBaseObservable(
            id = idPrefix,
            adapter = adapter,
            tabNames = tabs,
            tabFont = child.labelStyle?.weight,
            gdsClickListener = calendarCallback,
            tabTextColor = child.labelStyle?.normalColor,
            selectedTabTextColor = child.labelStyle?.highlightedColor,
            selectedTabIndicatorColor = child.labelStyle?.highlightedTabColor,
            padding = child.padding ?: Padding(),
            additionalConfig = child.clickAnalytics,
            dynamicUiContent = observable
        )
    }

    /**
     * Holds the single dataSource key that marks a branded tab as backed by express offers, along
     * with the helper that turns offer content into tab data.
     */
    enum class ExpressOfferKind(val key: String) {
        EXPRESS_OFFER("EXPRESS_OFFER");

        companion object FACTORY {
            fun buildOfferMap(
                item: Child,
                observable: NullableIntObservable?
            ): Pair<List<String>, Map<String, List<NullableIntObservable>>?> {

                // Filter by dataSource being express offer
                if (item.dataSource != EXPRESS_OFFER.key) {
                    // A child that does not use the express-offer data source gets no tabs and a
                    // null map, which createBrandedTab passes on unchanged.
                    return Pair(emptyList(), null)
                }

                // Offers can only be read from ProductOffersContent. Any other observable, null
                // included, gives the same empty result.
                val dynamicuiOffers = (observable as? ProductOffersContent) ?: return Pair(
                    emptyList(),
                    null
                )
                // Maps each tab name (a key of productCardContentMap) to the offers that tab
                // shows.
                val offerMap = mutableMapOf<String, List<NullableIntObservable>>()
                val extensionsMainMap = dynamicuiOffers.productCardContentMap
                for ((key, value) in extensionsMainMap) {

                    // Keeps only offers that are available and have a non-blank price. Example:
                    // "A" → [available "10", unavailable "12"] and "B" → [available ""] leave only
                    // "A" → [the "10" offer].
                    val filteredValues =
                        value.filter { it.available && !it.price.isBlank() }
                    // A tab whose offers were all filtered out is left out entirely, so no empty
                    // tab is created. In the example above, "B" disappears.
                    if (filteredValues.isNotEmpty()) {
                        offerMap[key] = filteredValues
                    }
                }
                // mutableMapOf keeps insertion order, so tab titles follow the iteration order of
                // productCardContentMap with removed tabs skipped. Titles and map keys always
                // match.
                val tabTitle = offerMap.keys.toList()
                return Pair(tabTitle, offerMap)
            }
        }
    }

    /**
     * Builds a product card whose banner color, text and rows come from the child. A non-null
     * context is required.
     */
    private fun createProductCard(idPrefix: String, child: Child, callback: CalendarCallback?, uprContentProvider: LocalizedStrings, context: Context?, observables: ObserverList, observable: NullableIntObservable?): ProductCardObservable {
        // A missing color gives 0. A present color must be a string Color.parseColor accepts,
        // otherwise that call throws IllegalArgumentException.
        val productCardObservable =
            ProductCardObservable(
                id = idPrefix,
                context = context!!,
                bannerBackgroundColorInt = child.color?.let { Color.parseColor(it) } ?: 0,
                bannerText = resolveText(child.title, uprContentProvider,observable = observable),
                padding = child.padding ?: Padding()
            )

        val list = mutableListOf<ItemActionCardHorizontalListBaseObservable>()
        child.children?.forEachIndexed { callCenterIndex, callCenterBlock ->
            val row = ItemActionCardHorizontalListBaseObservable(
                id = "$idPrefix.$callCenterIndex",
                actionCallback = callback,
                spanCount = callCenterBlock.size
            )
            // Nested items are built with callback = null, so only the row gets the action
            // callback. activity = null rules out branded tabs inside the card.
            row.updateItems(
                createChildComponents(
                    idPrefix = idPrefix,
                    index = callCenterIndex,
                    child = callCenterBlock,
                    uprContentProvider = uprContentProvider,
                    context = context,
                    callback = null,
                    observables = observables,
                    activity = null,
                    observable = observable,
                )
            )
            list.add(row)
        }
        productCardObservable.submitItems(list)

        return productCardObservable
    }

    /**
     * Builds a single quick link. imageURL is the raw image key, without drawable lookup.
     */
    private fun createQuickLinkItem(idPrefix: String, child: Child, uprContentProvider: LocalizedStrings, observable: NullableIntObservable?): ItemQuickLinkBaseObservable {
        // Padding is always a default Padding here, whatever child.padding holds.
        return ItemQuickLinkBaseObservable(
            id = idPrefix,
            link = child.link,
            action = child.action,
            title = resolveText(child.title, uprContentProvider,observable = observable),
            imageURL =  child.image?.key,
            imageRes = child.icon?.let { iconResourceFor(it) } ?: R.drawable.ic_wallet_miscellaneous,
            additionalConfig = child.clickAnalytics,
            padding = Padding()
        )
    }

    /**
     * Builds a quantity picker whose nested rows are built the same way as action card rows.
     */
    private fun createStepper(idPrefix: String, child: Child, callback: CalendarCallback?, uprContentProvider: LocalizedStrings, context: Context?, observables: ObserverList, observable: NullableIntObservable?): QuantityPickerWithRecyclerViewBaseObservable {
        val list = mutableListOf<ItemActionCardHorizontalListBaseObservable>()
        child.children?.forEachIndexed { stepperIndex, stepperBlock ->
            val horizontalList = ItemActionCardHorizontalListBaseObservable(
                id = "$idPrefix.$stepperIndex",
                actionCallback = callback,
                spanCount = stepperBlock.size
            )
            horizontalList.updateItems(
                createChildComponents(
                    idPrefix = idPrefix,
                    index = stepperIndex,
                    child = stepperBlock,
                    uprContentProvider = uprContentProvider,
                    context = context,
                    callback = null,
                    observables = observables,
                    activity = null,
                    observable = observable
                )
            )
            list.add(horizontalList)
        }

        // The picker is given the STEPPER discriminant and the shared ObserverList as its item
        // state manager, the same list that buttons from this build are registered on.
        val quantityPicker = QuantityPickerWithRecyclerViewBaseObservable(
            id = idPrefix,
            discriminant = ComponentType.STEPPER.key,
            itemStateManager = observables,
            min = child.min ?: 0,
            // The maximum quantity is delivered as content text and parsed to a number
            max = resolveText(child.max, uprContentProvider, observable = observable).toIntOrNull() ?: (child.min ?: 0),
            incrementButtonContentDescription = child.incrementVoiceOver?.let { uprContentProvider.getString(it) },
            decrementButtonContentDescription = child.decrementVoiceOver?.let { uprContentProvider.getString(it) },
            padding = child.padding ?: Padding()
        )
        quantityPicker.submitItems(list)
        return quantityPicker
    }

    /**
     * Builds an action card: the child's rows become horizontal lists inside an
     * ActionCardObservable, which is wrapped in an ActionCardComponent that carries the id.
     */
    private fun createActionCard(idPrefix: String, child: Child, callback: CalendarCallback?, uprContentProvider: LocalizedStrings, context: Context?, observables: ObserverList, observable: NullableIntObservable?): ActionCardComponent {
        val outerList = mutableListOf<ItemActionCardHorizontalListBaseObservable>()
        // Loop through each top-level child for action card
        child.children?.forEachIndexed { callCenterIndex, callCenterBlock ->
            val row = ItemActionCardHorizontalListBaseObservable(
                id = "$idPrefix.$callCenterIndex",
                actionCallback = callback,
                spanCount = callCenterBlock.size
            )
            // As in the other containers, nested items get no callback and no activity. The
            // callback is attached to each row instead.
            row.updateItems(
                createChildComponents(
                    idPrefix = idPrefix,
                    index = callCenterIndex,
                    child = callCenterBlock,
                    uprContentProvider = uprContentProvider,
                    context = context,
                    callback = null,
                    observables = observables,
                    activity = null,
                    observable = observable
                )
            )
            outerList.add(row)
        }

        // The inner card observable has no id and only holds the image and the rows. The id is set
        // on the ActionCardComponent wrapper below.
        val cardComponentObservable =
            ActionCardObservable(
                cardImage = resolveIcon(child.image, observable),
                cardImageDescription = child.imageVoiceover?.let { uprContentProvider.getString(it) }
            )
        // Rows must be submitted before the wrapper is returned, because the caller only receives
        // the wrapper.
        cardComponentObservable.submitItems(outerList)

        return ActionCardComponent(
            itemId = idPrefix,
            actionCard = cardComponentObservable
        )
    }

    /**
     * Builds an alert card. Unlike the other containers, its rows are created without an
     * actionCallback.
     */
    private fun createAlertCard(idPrefix: String, child: Child, uprContentProvider: LocalizedStrings, context: Context?, observables: ObserverList, observable: NullableIntObservable?): AlertViewObservable {
        val generalAlertChildren: MutableList<ItemActionCardHorizontalListBaseObservable> =
            mutableListOf()
        // The lambda parameter named child shadows the outer child. Inside the loop it is the row
        // list, and outside it is the alert card itself.
        child.children?.forEachIndexed { index, child ->
            val generalAlertChildrenListComponent = ItemActionCardHorizontalListBaseObservable(
                id = "${idPrefix}.${index}",
                spanCount = child.size
            )
            generalAlertChildrenListComponent.updateItems(
                createChildComponents(
                    idPrefix = idPrefix,
                    index = index,
                    child = child,
                    uprContentProvider = uprContentProvider,
                    context = context,
                    callback = null,
                    observables = observables,
                    activity = null,
                    observable = observable
                )
            )
            generalAlertChildren.add(generalAlertChildrenListComponent)
        }
        // alertResId is 0 when the card has no icon or the icon key is not known to
        // iconResourceFor.
        val alertResId = child.icon?.let { iconResourceFor(it) } ?: 0

        // Stroke width and corner radius default to 0 and the image width fraction to 0.3. Image
        // height, background and stroke color stay null when unset.
        val alertList: AlertViewObservable = AlertViewObservable(
            id = idPrefix,
            backgroundColor = child.backgroundColor,
            strokeWidth = child.borderWidth ?: 0,
            strokeColor = child.borderColor,
            cornerRadius = child.borderRadius ?: 0,
            imageDrawable = alertResId,
            imageWidthPercent = child.imageWidth ?: 0.3,
            imageHeightPercent= child.imageHeight,
            padding = child.padding ?: Padding(),
            imagePadding = child.imagePadding ?: Padding()
        )
        // The rows are attached after construction, and each row id is "prefix.i" as in the other
        // containers.
        alertList.submitItems(generalAlertChildren)
        return alertList
    }

    /**
     * Turns an icon key into a drawable resource through an exact, case-sensitive match on IconKey
     * values. Example: "wallet" gives R.drawable.ic_wallet, while "Wallet", "" or any unlisted key
     * gives 0, meaning no drawable was mapped.
     */
    private fun iconResourceFor(icon: String): Int {
        return when (icon) {
            IconKey.PROFILE_DEFAULT_AVATAR.key -> R.drawable.ic_profile_default_avatar
            IconKey.PREFERENCES.key -> R.drawable.ic_preferences
            IconKey.WALLET.key -> R.drawable.ic_wallet
            IconKey.FAVORITE.key -> R.drawable.ic_favorite
            IconKey.NOTIFICATIONS.key -> R.drawable.ic_notifications
            IconKey.CONTACT_PREFERENCES.key -> R.drawable.ic_contact_preferences
            IconKey.PARKING_REMINDER.key -> R.drawable.ic_parking_reminder
            IconKey.BLOCKOUT_DATES.key -> R.drawable.ic_blockout_dates
            IconKey.SUPER_NINTENDO_WORLD.key -> R.drawable.ic_super_nintendo_world
            IconKey.REGISTER_PARK_PASSES.key -> R.drawable.ic_register_park_passes
            IconKey.CLUB_UNIVERSAL.key -> R.drawable.ic_club_universal
            IconKey.ITINERARIES.key -> R.drawable.ic_itineraries
            IconKey.WAIT_TIMES.key -> R.drawable.ic_wait_times
            IconKey.CLOCK.key -> R.drawable.ic_clock
            IconKey.SHOPPING_BAG.key -> R.drawable.ic_shopping_bag
            IconKey.TRANSFORMER.key -> R.drawable.ic_transformer
            IconKey.EXPRESS_PASS.key -> R.drawable.ic_express_pass
            IconKey.INFO.key -> R.drawable.ic_info
            IconKey.TICKETS.key -> R.drawable.ic_buy_tickets
            IconKey.EXPRESS_PASS_CONDENSED.key -> R.drawable.ic_express_pass_condensed
            IconKey.ADD_ONS.key -> R.drawable.ic_add_ons
            IconKey.BUY_LANDING_HEADER.key -> R.drawable.ic_buy_plan_visit
            IconKey.ANNUAL_PASSES.key -> R.drawable.ic_annual_pass
            IconKey.UNIVERSAL_PLAY.key -> R.drawable.ic_interactive_experience
            IconKey.GH_ENTRY_BANNER.key -> R.drawable.gh_entry_banner_card
            else -> 0
        }
    }

    /**
     * Resolves a Content image reference to a drawable id. Missing content gives 0.
     */
    private fun resolveIcon(
        content: Content?,
        observable: NullableIntObservable?
    ): Int {
        // The source must match exactly, including case. resolveText, by contrast, compares
        // sources ignoring case.
        val isProductOffersSource = content?.source == ContentSourceType.PRODUCT_OFFERS_SOURCE.value
        val key = when {
            content == null -> ""
            // For product-offer sources with a key and an offer-type observable, the drawable
            // comes straight from ContentValueResolver and skips iconResourceFor. Without a key or
            // without such an observable, content.default is used as an icon key.
            isProductOffersSource -> {
                val contentKey = content.key
                val shouldFetchFromOffer =
                    contentKey != null && (observable is ProductOffersContent || observable is ProductCardContent)
                if (shouldFetchFromOffer) {
                    return ContentValueResolver().getCardImageDrawable(
                        contentKey!!,
                        observable
                    )
                }
                // Example: source "Product_Offers_Source", key null, default "ic_info" resolves
                // through iconResourceFor to R.drawable.ic_info.
                content.default.orEmpty()
            }
            else -> content.key.orEmpty()
        }

        // Every other source, null source included, uses content.key directly as the icon key. A
        // missing key becomes "", which maps to 0.
        return iconResourceFor(key)
    }

    /**
     * The leading and trailing icons are passed both as raw keys and as drawable ids, with 0 for unknown
     * keys.
     */
    private fun createListViewItem(idPrefix: String, child: Child, uprContentProvider: LocalizedStrings, context: Context?, observable: NullableIntObservable?): UPRGDSListItemBaseObservable {
        // The list style is looked up from the raw child.listStyle string.
        val style = ListItemStyle.fromKey(child.listStyle)
        // The item counts as clickable when at least one of link, action or externalLink is
        // non-blank.
        val isTouchInteractive =
            child.link.isNullOrBlank().not() || child.action.isNullOrBlank().not() || child.externalLink.isNullOrBlank().not()
        // link is preferred over externalLink only when it is null. An empty but non-null link is
        // kept and externalLink is ignored.
        return UPRGDSListItemBaseObservable(
            id = idPrefix,
            link = child.link ?: child.externalLink,
            action = child.action,
            itemStyle = style,
            isItemClickable = isTouchInteractive,
            label = resolveText(content = child.title, uprContentProvider = uprContentProvider, context = context,observable = observable),
            subText = resolveText(content = child.subtitle, uprContentProvider = uprContentProvider, observable = observable),
            leftIcon = child.iconLeading,
            rightIcon = child.iconTrailing,
            leftIconDrawableRes = child.iconLeading?.let { iconResourceFor(it) } ?: 0,
            rightIconDrawableRes = child.iconTrailing?.let { iconResourceFor(it) } ?: 0,
            additionalConfig = child.clickAnalytics,
            padding = child.padding ?: Padding(16.0, 16.0, 8.0, 8.0)
        )
    }

    /**
     * Creates a header component for an authenticated profile layout based on a [Child] block.
     *
     * @param idPrefix A string prefix used to uniquely identify the component ID.
     * @param child The [Child] block containing layout and content data.
     * @return AuthenticatedProfileHeader instance for the authenticated profile header.
     */
    private fun createAuthenticatedProfile(idPrefix: String, child: Child, callback: CalendarCallback?, uprContentProvider: LocalizedStrings, context: Context?, observables: ObserverList, observable: NullableIntObservable?): AuthenticatedProfileHeader {
        // Each nested row becomes a HorizontalList whose items are built without a callback. The
        // callback goes to the rows and to the header itself.
        val outerList = mutableListOf<HorizontalList>()
        child.children?.forEachIndexed { index, listChildren ->

            val horizontalList = HorizontalList(
                itemId = "${idPrefix}.${index}",
                actionCallback = callback,
                spanCount = listChildren.size
            )

            val childComponents = createChildComponents(
                idPrefix = idPrefix,
                index = index,
                child = listChildren,
                uprContentProvider = uprContentProvider,
                context = context,
                callback = null,
                observables = observables,
                activity = null,
                observable = observable,
            )

            horizontalList.submitItems(childComponents)
            outerList.add(horizontalList)
        }

        // The header image comes from resolveIcon and is 0 when no drawable resolves. The rows are
        // submitted in apply, so the header is returned already filled.
        return AuthenticatedProfileHeader(
            itemId = idPrefix,
            cardImageDrawable = resolveIcon(child.image, observable),
            cardImageDescription = child.imageVoiceover?.let { uprContentProvider.getString(it) },
            actionCallback = callback,
            padding = child.padding ?: Padding()
        ).apply {
            submitItems(outerList)
        }
    }

    /**
     * Creates a header component for an unauthenticated profile layout based on a [Child] block.
     *
     * @param idPrefix A string prefix used to uniquely identify the component ID.
     * @param child The [Child] block containing layout and content data.
     * @return UnauthenticatedProfileHeaderObservable instance for the unauthenticated profile header.
     */
    private fun createUnauthenticatedProfile(idPrefix: String, child: Child, callback: CalendarCallback?, uprContentProvider: LocalizedStrings, context: Context?, observables: ObserverList, observable: NullableIntObservable?): UnauthenticatedProfileHeaderObservable {
        // Unlike the authenticated header, this one has no image and its rows are attached with
        // setNestedItems.
        val outerList = mutableListOf<HorizontalList>()
        child.children?.forEachIndexed { index, listChildren ->

            val horizontalList = HorizontalList(
                itemId = "${idPrefix}.${index}",
                actionCallback = callback,
                spanCount = listChildren.size
            )

            // Here the callback is forwarded to nested items as well, not only to the rows.
            val childComponents = createChildComponents(
                idPrefix = idPrefix,
                index = index,
                child = listChildren,
                uprContentProvider = uprContentProvider,
                context = context,
                callback = callback,
                observables = observables,
                activity = null,
                observable = observable,
            )

            horizontalList.submitItems(childComponents)
            outerList.add(horizontalList)
        }

        return UnauthenticatedProfileHeaderObservable(
            itemId = idPrefix,
            padding = child.padding ?: Padding()
        ).apply {
            setNestedItems(outerList)
        }
    }


    /**
     * Builds a sheet with an optional image and rows of nested items. Like the unauthenticated
     * header, it forwards the callback to nested items.
     */
    private fun createGdsSheet(idPrefix: String, child: Child, callback: CalendarCallback?, uprContentProvider: LocalizedStrings, context: Context?, observables: ObserverList, observable: NullableIntObservable?): GdsSheet {
        val outerList = mutableListOf<HorizontalList>()

        // Loop through each top-level child row of the sheet
        child.children?.forEachIndexed { callCenterIndex, callCenterBlock ->
            val row = HorizontalList(
                itemId = "$idPrefix.$callCenterIndex",
                actionCallback = callback,
                spanCount = callCenterBlock.size
            )
            row.submitItems(
                createChildComponents(
                    idPrefix = idPrefix,
                    index = callCenterIndex,
                    child = callCenterBlock,
                    callback = callback,
                    uprContentProvider = uprContentProvider,
                    context = context,
                    observables = observables,
                    activity = null,
                    observable = observable
                )
            )
            outerList.add(row)
        }

        // The sheet's image resolves to 0 when the child has no image or the key is unknown. The
        // rows are submitted in apply before returning.
        return GdsSheet(
            itemId = idPrefix,
            imageDrawable = resolveIcon(child.image, observable),
            imageDescription = child.imageVoiceover?.let { uprContentProvider.getString(it)},
            actionCallback = callback,
            padding = child.padding ?: Padding()
        ).apply {
            submitItems(outerList)
        }
    }


    /**
     * Creates a list of [IdentifiableBindingItem] components from the given list of [Child]
     * by mapping each child via [createComponent].
     *
     */
    private fun createChildComponents(idPrefix: String, index: Int? = null, callback: CalendarCallback? = null, child: List<Child>, uprContentProvider: LocalizedStrings, context: Context?, observables: ObserverList, activity: Activity? = null, observable: NullableIntObservable?): List<IdentifiableBindingItem> {
        // mapIndexedNotNull keeps the original positions, so a dropped child leaves a gap in the
        // ids. Example: prefix "2", index 1, middle child disabled gives "2.1.0" and "2.1.2".
        return child.mapIndexedNotNull { subIndex, subChild ->
            val newId =
                index?.let { i -> "${idPrefix}.${i}.${subIndex}" } ?: "${idPrefix}.${subIndex}"
            // Each child goes back through createComponent, so containers nest to any depth the
            // data describes.
            createComponent(newId, subChild, callback, uprContentProvider, context, observables, activity, observable )
        }
    }


    /**
     * Builds a list component from rows of nested items. Its callback goes to the rows and the
     * list, not to the nested items.
     */
    private fun createListItem(idPrefix: String, child: Child, callback: CalendarCallback?, uprContentProvider: LocalizedStrings, context: Context?, observables: ObserverList, observable: NullableIntObservable?): ItemListViewComponentBaseObservable {
        val outerList = mutableListOf<HorizontalList>()
        child.children?.forEachIndexed { index, listChildren ->

            val row = HorizontalList(itemId = "${idPrefix}.${index}", actionCallback = callback, spanCount = listChildren.size)
            row.submitItems(
                createChildComponents(
                    idPrefix = idPrefix,
                    index = index,
                    child = listChildren,
                    uprContentProvider = uprContentProvider,
                    context = context,
                    callback = null,
                    observables = observables,
                    activity = null,
                    observable = observable
                )
            )
            outerList.add(row)
        }


        // The check is a case-sensitive substring test, so "horizontal" or "horizontal-scroll"
        // give HORIZONTAL, while "Horizontal", null or any other value give VERTICAL.
        val orientation = if (child.axis?.contains("horizontal") == true)
            LinearLayoutManager.HORIZONTAL
        else
            LinearLayoutManager.VERTICAL

        // The container is shown only when showContainer is exactly true. Null counts as false.
        val listViewComponentBaseObservable = ItemListViewComponentBaseObservable(
            id = idPrefix,
            listItemCallback = callback,
            showContainer = child.showContainer == true,
            orientation = orientation,
            padding = child.padding ?: Padding()
        )
        listViewComponentBaseObservable.setListItems(outerList)
        return listViewComponentBaseObservable
    }

    /**
     * Creates a quick link component from a [Child] object of type QUICK_LINK_COMPONENT.
     */
    private fun createQuickLinkComponent(idPrefix: String, child: Child, callback: CalendarCallback?, uprContentProvider: LocalizedStrings, context: Context?, observables: ObserverList, observable: NullableIntObservable?): QuickLinkComponent {
        // Parse nested children into item observables
        val items = mutableListOf<ItemQuickLinkBaseObservable>()
        // All groups are flattened into one list. Only items that built as
        // ItemQuickLinkBaseObservable are kept, and any other component type among the children is
        // dropped.
        child.children?.forEachIndexed { groupIndex, group ->
            val groupList = createChildComponents(
                idPrefix = idPrefix,
                index = groupIndex,
                child = group,
                uprContentProvider = uprContentProvider,
                context = context,
                callback = null,
                observables = observables,
                activity = null,
                observable = observable
            )
            items.addAll(groupList.filterIsInstance<ItemQuickLinkBaseObservable>())
        }

        // Base observable
        val quickLinkObservable = QuickLinkObservable(
            listener = callback
        )
        // showContainer controls dividers here, not a container, and is false when unset.
        quickLinkObservable.dividersEnabled = child.showContainer ?: false

        // Wrap in QuickLinkComponent
        return QuickLinkComponent(
            itemId = idPrefix,
            quickLink = quickLinkObservable,
            padding = child.padding ?: Padding()
        ).apply {
            // The title is resolved without an observable or context, so a product-offer source
            // gives "" and OneTrust is called with a null context.
            quickLinkText = resolveText(child.title, uprContentProvider)
            submitItems(items)
        }
    }

    /**
     * Builds a standalone image. Requires a non-null context, and the width fraction defaults to
     * 0.3.
     */
    private fun createAdaptiveImage(idPrefix: String,child: Child,uprContentProvider: LocalizedStrings, context: Context?, observable: NullableIntObservable?): AdaptiveImageBaseObservable {
        return AdaptiveImageBaseObservable(
            id = idPrefix,
            imageDrawable = resolveIcon(child.image, observable),
            imageContentDescription = child.imageVoiceover?.let { uprContentProvider.getString(it) },
            layoutWidth = child.layoutWidth,
            imageWidthPercent = child.imageWidth ?: 0.3,
            imageHeightPercent = child.imageHeight,
            horizontalAlignment = child.horizontalAlignment,
            verticalAlignment = child.verticalAlignment,
            context = context!!,
            padding = child.padding ?: Padding()
        )
    }

    private fun createCenterFadedText(idPrefix: String, child: Child, uprContentProvider: LocalizedStrings, observable: NullableIntObservable?): CenterFadedText {
        // The app's version name is read at build time to fill the text.
        val versionName = UniversalOrlandoApplication.getPackageInfo().versionName
        // The version name is the only format argument. Arguments are used only for the Tridion
        // source, so other sources show their value without it.
        return CenterFadedText(
            itemId = idPrefix,
            text = resolveText(child.title, uprContentProvider, arrayOf(versionName),observable = observable),
            padding = child.padding ?: Padding()
        )
    }

    /**
     * The title can be formatted with the guest's first and last name, each "" when absent. As
     * elsewhere, the arguments only take effect for Tridion content.
     */
    private fun createAuthenticatedTitle(idPrefix: String, child: Child, uprContentProvider: LocalizedStrings, observable: NullableIntObservable?): AuthenticatedProfileHeaderTitleObservable {
        return AuthenticatedProfileHeaderTitleObservable(
            itemId = idPrefix,
            title = resolveText(
                child.title,
                uprContentProvider,
                arrayOf(
                    AccountState.getGuestFirstName() ?: "",
                    AccountState.getGuestLastName() ?: ""
                ),
                observable = observable
            ),
            padding = child.padding ?: Padding()
        )
    }

    /**
     * Headline, body and title text builders differ only in the observable they create. Each one
     * resolves child.title and passes alignment and padding through.
     */
    private fun createHeadlineText(idPrefix: String, child: Child, uprContentProvider: LocalizedStrings, observable: NullableIntObservable?): ItemHeadlineTextBaseObservable {
        return ItemHeadlineTextBaseObservable(
            id = idPrefix,
            titleText = resolveText(child.title, uprContentProvider, observable = observable),
            verticalAlignment = child.verticalAlignment,
            horizontalAlignment = child.horizontalAlignment,
            padding = child.padding ?: Padding()
        )
    }

    private fun createBodyText(idPrefix: String,child: Child,uprContentProvider: LocalizedStrings, observable: NullableIntObservable?): ItemBodyTextBaseObservable {
        return ItemBodyTextBaseObservable(
            id = idPrefix,
            bodyText = resolveText(child.title, uprContentProvider, observable = observable),
            verticalAlignment = child.verticalAlignment,
            horizontalAlignment = child.horizontalAlignment,
            padding = child.padding ?: Padding()
        )
    }

    /**
     * Creates a [ItemTitleTextBaseObservable] component from the provided [Child] data.
     *
     */
    private fun createTitleText(idPrefix: String, child: Child, uprContentProvider: LocalizedStrings, observable: NullableIntObservable?): ItemTitleTextBaseObservable {
        // Same mapping as the headline and body builders, for the title text style.
        return ItemTitleTextBaseObservable(
            id = idPrefix,
            titleText = resolveText(child.title, uprContentProvider, observable = observable),
            verticalAlignment = child.verticalAlignment,
            horizontalAlignment = child.horizontalAlignment,
            padding = child.padding ?: Padding()
        )
    }

    /**
     * Creates a [ButtonBaseObservable] component from the provided [Child] data.
     */
    private fun createButton(idPrefix: String, child: Child, uprContentProvider: LocalizedStrings, style: ButtonStyle, observables: ObserverList, discriminant: String?, observable: NullableIntObservable?): ButtonBaseObservable {
        // Builds a call-to-action button. An unknown or missing icon gives 0, a missing
        // initialEnabled gives true, and a null discriminant is stored as "".
        val button = ButtonBaseObservable(
            itemId = idPrefix,
            link = child.link,
            action = child.action,
            title = resolveText(child.title, uprContentProvider, observable = observable),
            buttonStyle = style,
            icon = child.icon?.let { iconResourceFor(it) } ?: 0,
            buttonWidth = child.layoutWidth,
            verticalAlignment = child.verticalAlignment,
            horizontalAlignment = child.horizontalAlignment,
            additionalConfig = child.clickAnalytics,
            initialEnabled = child.initialEnabled ?: true,
            discriminant = discriminant.orEmpty(),
            itemStateManager = observables,
            discriminantsToObserve = child.discriminantsToObserve,
            dynamicUiContent = observable,
            padding = child.padding ?: Padding()
        )

        // Only buttons with observed discriminants are registered. The ObserverList is shared by
        // the whole buildComponents call, so one registered button sits alongside every stepper
        // and button from that build, at any nesting depth.
        if (!button.discriminantsToObserve.isNullOrEmpty()) {
            observables.addObserver(button)
        }

        return button
    }

    /**
     * Resolves text from 'Content' POJO into usable string using [uprContentProvider].
     */
    private fun resolveText(content: Content?, uprContentProvider: LocalizedStrings, args: Array<String> = emptyArray(), context: Context? = null, observable: NullableIntObservable? = null): String {
        // Null content, and any branch that produces null, end up as "" through the outer elvis.
        // Sources are compared ignoring case, and LOCAL or any unlisted source also gives "".
        return content?.let {
            when {
                it.source.equals(ContentSourceType.TRIDION.value, ignoreCase = true) -> {
                    // Tridion keys are looked up in the localized strings with args as format
                    // arguments. A missing key is looked up as "".
                    uprContentProvider.getString(it.key.orEmpty(), *args)
                }

                it.source.equals(ContentSourceType.ONE_TRUST.value, ignoreCase = true) -> {
                    // OneTrust values come from MarketingCloudHelper using the content key. The
                    // localized string for content.default is passed along as the fallback value.
                    MarketingCloudHelper.getDomainGroupValue(
                        context,
                        it.key.orEmpty(),
                        uprContentProvider.getString(it.default.orEmpty())
                    )
                }

                it.source.equals(ContentSourceType.PRODUCT_OFFERS_SOURCE.value, ignoreCase = true) -> {
                    // Offer content with a key is read through ContentValueResolver. With a null
                    // key, let returns null, which the outer elvis turns into "".
                    if (observable is ProductOffersContent || observable is ProductCardContent) {
                        it.key?.let { key ->
                            ContentValueResolver().getContentValue(
                                key,
                                observable
                            )
                        }
                    } else if (observable is ProductOfferConfirmationItem && it.key != null) {
                        // For a confirmation item, the resolved offer value is formatted into the
                        // OFFER_CONFIRMATION_HEADER label instead of being shown alone.
                        uprContentProvider.getString(
                            OfferLabels.OFFER_CONFIRMATION_HEADER.key,
                            ContentValueResolver().getContentValue(it.key!!, observable)
                        )
                    } else ""
                }

                else -> ""
            }
        } ?: ""
    }


    /**
     * Builds a list of [IdentifiableBindingItem] components from the given [DynamicUiState].
     *
     */
    fun buildComponents(
        dynamicUIState: DynamicUiState,
        callback: CalendarCallback?,
        uprContentProvider: LocalizedStrings, context: Context,
        activity: Activity? = null,
        observable: NullableIntObservable? = null,
    ): List<IdentifiableBindingItem> {
        // Collects one HorizontalList per top-level row, in the order of dynamicUIState.children.
        // A null children list gives an empty result.
        val outerList = mutableListOf<IdentifiableBindingItem>()
        // A fresh ObserverList is made for each build, so buttons and steppers are only linked
        // within the same call.
        val observables = ObserverList()
        // Top-level ids start from the row index: row 1 gets id "1", and its items get "1.0",
        // "1.1" because index is null. The activity is forwarded only from this level.
        dynamicUIState.children?.forEachIndexed { dynamicUiLinearIndex, dynamicUiLinear ->

            val row = HorizontalList(itemId = "$dynamicUiLinearIndex", actionCallback = callback, spanCount = dynamicUiLinear.size)
            row.submitItems(
                createChildComponents(
                    idPrefix = "$dynamicUiLinearIndex",
                    index = null,
                    child = dynamicUiLinear,
                    uprContentProvider = uprContentProvider,
                    context = context,
                    callback = callback,
                    observables = observables,
                    activity = activity,
                    observable = observable
                )
            )
            outerList.add(row)
        }

        return outerList
    }

    /**
     * Keys are the discriminant strings createComponent matches against. CENTER_FADED_TEXT_VIEW is
     * matched by its key "CENTER_FADED_TEXT", not by its enum name.
     */
    enum class ComponentType(val key: String) {
        AUTHENTICATED_PROFILE_HEADER("AUTHENTICATED_PROFILE_HEADER"),
        UNAUTHENTICATED_PROFILE_HEADER("UNAUTHENTICATED_PROFILE_HEADER"),
        LIST_VIEW_COMPONENT("LIST_VIEW_COMPONENT"),
        QUICK_LINK_COMPONENT("QUICK_LINK_COMPONENT"),
        CENTER_FADED_TEXT_VIEW("CENTER_FADED_TEXT"),
        GDS_SHEET("GDS_SHEET"),
        AUTHENTICATED_TITLE_TEXT("AUTHENTICATED_TITLE_TEXT"),
        ACTION_CARD("ACTION_CARD"),
        HEADLINE_TEXT("HEADLINE_TEXT"),
        BODY_TEXT("BODY_TEXT"),
        PRIMARY_DARK_CTA("PRIMARY_DARK_CTA"),
        PRIMARY_LIGHT_CTA("PRIMARY_LIGHT_CTA"),
        SECONDARY_DARK_CTA("SECONDARY_DARK_CTA"),
        SECONDARY_LIGHT_CTA("SECONDARY_LIGHT_CTA"),
        TERTIARY_DARK_CTA("TERTIARY_DARK_CTA"),
        TERTIARY_LIGHT_CTA("TERTIARY_LIGHT_CTA"),
        LIST_VIEW_ITEM("LIST_VIEW_ITEM"),
        QUICK_LINK_ITEM("QUICK_LINK_ITEM"),
        ADAPTIVE_IMAGE("ADAPTIVE_IMAGE"),
        BASIC_VIEW("BASIC_VIEW"),
        STEPPER("STEPPER"),
        PRODUCT_CARD("PRODUCT_CARD"),
        TITLE_TEXT("TITLE_TEXT"),
        ALERT_CARD("ALERT_CARD"),
        BRANDED_TAB("BRANDED_TAB"),
        TEXT("TEXT"),
        BUY_LANDING_HEADER("BUY_LANDING_HEADER"),
        BANNER_CARD("BANNER_CARD")
    }

    /**
     * Content source names. resolveText compares them ignoring case, resolveIcon compares them
     * exactly, and LOCAL has no branch of its own in either.
     */
    enum class ContentSourceType(val value: String) {
        TRIDION("Tridion"),
        ONE_TRUST("OneTrust"),
        PRODUCT_OFFERS_SOURCE("Product_Offers_Source"),
        LOCAL("Local")
    }

    /**
     * Maps a child's dataSourcePage to the page type the branded tab adapter uses.
     */
    enum class ProductCardKind(val key: String) {
        PRODUCT_CARD("PRODUCT_CARD");

        companion object FACTORY {
            /**
             * Only an exact "PRODUCT_CARD" gives PRODUCT_OFFER_CARD. null and every other string
             * give UNKNOWN.
             */
            fun fromKey(pageType: String?): DynamicUiStateRepository.PageType {
                return when (pageType) {
                    PRODUCT_CARD.key -> DynamicUiStateRepository.PageType.PRODUCT_OFFER_CARD
                    else -> DynamicUiStateRepository.PageType.UNKNOWN
                }
            }

        }
    }

    /**
     * Every banner card gets the class name as its id, so two banners in one build share an id.
     * With no observable passed, product-offer text resolves to "". The colors are empty strings
     * with white as the default text color, and child.padding is passed as is, even when null.
     */
    private fun createBannerCard(context: Context?, uprContentProvider: LocalizedStrings, child: Child): ItemFullWidthCardBaseObservable {
        return ItemFullWidthCardBaseObservable(
            id = ItemFullWidthCardBaseObservable::class.java.name,
            title = resolveText(child.title, uprContentProvider, context = context, observable = null),
            type = resolveText(child.subtitle, uprContentProvider, context = context, observable = null),
            imageDrawable = iconResourceFor(child.image?.key ?: ""),
            startLightColor = "",
            endDarkerColor = "",
            textColor = "",
            defaultTextColor = R.color.white,
            link = child.link ?: "",
            padding = child.padding
        )
    }

    /**
     * Icon keys matched exactly by iconResourceFor. The data must use these strings, which do not
     * always match the enum name (for example INFO uses "ic_info" and WAIT_TIMES uses its own
     * longer key).
     */
    enum class IconKey(val key: String) {
        PROFILE_DEFAULT_AVATAR("profile_default_avatar"),
        PREFERENCES("preferences"),
        WALLET("wallet"),
        FAVORITE("favorite"),
        NOTIFICATIONS("notifications"),
        CONTACT_PREFERENCES("contact_preferences"),
        PARKING_REMINDER("parking_reminder"),
        BLOCKOUT_DATES("blockout_dates"),
        SUPER_NINTENDO_WORLD("super_nintendo_world"),
        REGISTER_PARK_PASSES("register_park_passes"),
        CLUB_UNIVERSAL("club_universal"),
        ITINERARIES("itineraries"),
        WAIT_TIMES("usj-quicklink-waittimes-icon"),
        CLOCK("clock"),
        SHOPPING_BAG("shopping_bag"),
        TRANSFORMER("transformer"),
        EXPRESS_PASS("express_pass"),
        EXPRESS_PASS_CONDENSED("express_pass_condensed"),
        INFO("ic_info"),
        TICKETS("tickets"),
        ADD_ONS("add_ons"),
        BUY_LANDING_HEADER("buy_landing_header"),
        ANNUAL_PASSES("annual_passes"),
        UNIVERSAL_PLAY("ic_universal_play"),
        GH_ENTRY_BANNER("gh_entry_banner_card")
    }

}
