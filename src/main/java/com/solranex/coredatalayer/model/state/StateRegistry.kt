package com.solranex.coredatalayer.model.state

import android.content.Context
import com.solranex.coredatalayer.AppConfiguration
import com.solranex.coredatalayer.network.response.ConfigResponse
import com.solranex.coredatalayer.persistence.sharedpreference.PrefsStore
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The data layer's state: built from the stored control properties for the configured resort, and
 * handed to the listeners whenever new control properties arrive.
 */
object StateRegistry {

    private val listeners = CopyOnWriteArrayList<StateListener>()

    fun add(listener: StateListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun remove(listener: StateListener) {
        listeners.remove(listener)
    }

    /**
     * The state of the stored control properties; a state with its defaults when none are stored.
     */
    fun load(context: Context, configuration: AppConfiguration): DataLayerState {
        return DataLayerState().apply {
            applyConfig(PrefsStore.getControlProp(context), configuration)
        }
    }

    /**
     * Tells every listener the state of the control properties just received.
     */
    fun update(context: Context, configuration: AppConfiguration, config: ConfigResponse) {
        val state = DataLayerState().apply { applyConfig(config, configuration) }
        listeners.forEach { it.onStateChanged(state) }
    }
}
