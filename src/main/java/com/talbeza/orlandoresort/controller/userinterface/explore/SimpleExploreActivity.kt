package com.talbeza.orlandoresort.controller.userinterface.explore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiCardFactory
import com.talbeza.orlandoresort.controller.userinterface.explore.list.SimpleExploreConfig
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.solranex.core.binding.DiffAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The whole of one home swim lane ("view all"): the lane's cards, read from the local database by
 * the lane's id and its in-park or out-of-park type, listed one under another under the lane's
 * title.
 */
class SimpleExploreActivity : BaseToolbarActivity() {

    private val disposables = CompositeDisposable()
    private val adapter = DiffAdapter(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config: SimpleExploreConfig = intent.getParcelableExtra(KEY_ARG_CONFIG) ?: run {
            finish()
            return
        }
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        setToolbarTitle(config.explorePageTitle)
        val cardConfig = PoiCardFactory.createCardResConfig(this)
        disposables.add(coreDataLayerFacade.observeSwimlanes(config.type, true)
            .map { lanes -> lanes.filter { it.eventSeriesId == config.exploreId } }
            .map { lane -> PoiCardFactory.buildCards(uprContentProvider, lane, cardConfig, coreDataLayerFacade, 1, config.cardType) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cards -> adapter.submitList(cards) }, { Timber.e(it) }))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Builds the intent that opens a lane.
     */
    object Factory {
        fun createIntent(context: Context, config: SimpleExploreConfig): Intent =
            Intent(context, SimpleExploreActivity::class.java).putExtra(KEY_ARG_CONFIG, config)
    }

    companion object {
        private const val KEY_ARG_CONFIG = "KEY_ARG_SIMPLE_EXPLORE_CONFIG"

        @JvmField
        val factory = Factory
    }
}
