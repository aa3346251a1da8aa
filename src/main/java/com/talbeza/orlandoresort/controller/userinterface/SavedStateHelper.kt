package com.talbeza.orlandoresort.controller.userinterface

import androidx.navigation.NavController

object SavedStateHelper {
    /**
     * This is for getting saved values from a Fragment or NavGraph
     */
    fun <T> getSavedValue(navController: NavController, key: String): T? {
        // Null from either call yields null rather than an error.
        val savedHandle = navController.currentBackStackEntry?.savedStateHandle

        return savedHandle?.get(key)
    }

    /**
     * This is for setting values that will survive nav graph actions
     */
    fun <T> setSavedValue(navController: NavController, key: String, value: T) {
        // The write is silently skipped when either call returns null.
        navController.previousBackStackEntry?.savedStateHandle?.set(key, value)
    }
}
