/*
 * Keeps one process-wide holder whose AppComponent is built from a DataLayerModule fed with the
 * given context, configuration and environment provider. The first call must be
 * getInstance(context, configuration, session). Later calls return the same holder and ignore
 * their arguments, and the no-argument getInstance throws until that first call.
 */
package com.solranex.coredatalayer.dagger

import android.content.Context
import com.solranex.coredatalayer.AppConfiguration
import com.solranex.coredatalayer.EnvironmentProvider
import com.solranex.coredatalayer.common.SingletonHolder

class CoreDataLayerHolder private constructor(
    context: Context, configuration: AppConfiguration, session: EnvironmentProvider
) {
    /**
     * Built eagerly in the constructor, so the whole dependency graph is set up inside the
     * singleton lock on first access.
     */
    val component: AppComponent =
        createComponent(context = context, configuration = configuration, session = session)

    private fun createComponent(
        context: Context, configuration: AppConfiguration, session: EnvironmentProvider
    ): AppComponent {
        return CoreComponent.builder()
            .module(
                DataLayerModule(
                    context = context, configuration = configuration, session = session
                )
            ).build()
    }

    companion object : SingletonHolder<CoreDataLayerHolder, Context, AppConfiguration, EnvironmentProvider>(
        { context, configuration, session ->
            CoreDataLayerHolder(
                context = context, configuration = configuration, session = session
            )
        })
}
