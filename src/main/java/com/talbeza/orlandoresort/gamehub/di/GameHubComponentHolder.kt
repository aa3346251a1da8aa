/*
 * Holds the single GameHubInjector for the process. init must run first, otherwise getComponent
 * throws, and each init call builds a new component and replaces the old one.
 */
package com.talbeza.orlandoresort.gamehub.di

import android.content.Context
import com.talbeza.orlandoresort.dagger.AppModule

object GameHubComponentHolder {

    private var component: GameHubInjector? = null

    fun getComponent() = component
            ?: throw UninitializedPropertyAccessException("Must call init first from application class!")

    fun init(context: Context) {
        component = GameHubComponent.builder()
                .setDaggerModule(AppModule(context))
                .setModule(GameHubModule())
                .build()
    }
}
