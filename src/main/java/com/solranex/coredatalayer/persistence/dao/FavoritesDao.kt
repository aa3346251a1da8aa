package com.solranex.coredatalayer.persistence.dao

/**
 * The favorites list: one row of table_favorites per favorite point of interest, in the order they
 * were added, with its checked state.
 */
interface FavoritesDao {

    fun insertFavorite(poiId: Long?, isChecked: Boolean)

    fun deleteFavorite(poiId: Long?)

    fun updateFavorite(poiId: Long?, isChecked: Boolean)
}
