package com.talbeza.orlandoresort.controller.userinterface.global

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talbeza.orlandoresort.dagger.AppComponentHolder
import com.solranex.analytics.AnalyticsTracker
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.uprlocalization.LocalizedStrings
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * A base class responsible for
 *      1. Performing dependency injection
 *      2. Disposing its subscriptions when the view is destroyed
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set during onCreate, so these must not be read before that.
     */
    @Inject
    lateinit var uprContentProvider: LocalizedStrings

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var coreDataLayer: CoreDataLayer

    /**
     * Subscriptions that are disposed when the view is destroyed
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs only while a context is attached. Without one, the injected fields stay
        // unset and reading them throws.
        context?.let { context ->
            AppComponentHolder.getInstance(context).component.injectBaseBottomSheetFragment(this)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Subscriptions added to the container are disposed together when the view goes away.
        disposables.dispose()
    }
}
