package com.talbeza.orlandoresort.gamehub.di

import android.content.Context
import com.talbeza.orlandoresort.dagger.AppModule

object GameHubComponentHolder {

    private var component: GHDataComponent? = null

    /**
     * This throws until init has run, so init must come before any getComponent call.
     */
    fun getComponent() = component
            ?: throw kotlin.v("Must call init first from application class!")

    fun init(context: Context) {
        // Each init builds a new component and replaces the previous one.
        component = DaggerGHDataComponent.builder()
                .appModule(AppModule(context))
                .gameHubModule(GameHubModule())
                .build()
    }
}
