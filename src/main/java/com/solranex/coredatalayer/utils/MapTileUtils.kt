/*
 * Chooses which map tile folder, relative to the files directory, to use. It first checks the
 * event-series folder for an entry named tileId.toString(), for example folder "42" for tileId 42.
 * If none matches, it returns the first entry of the primary folder, and otherwise null.
 */
package com.solranex.coredatalayer.utils

import android.content.Context
import timber.log.Timber
import java.io.File

/**
 * Resolves the map tile folder to use: a custom tile folder if found locally, otherwise the first primary one.
 */
object MapTileUtils {

    /**
     * A null tileId skips the custom check and goes straight to the primary lookup.
     */
    fun getMapTilePath(context: Context, tileId: Long?): String? {
        tileId
                ?.takeIf {
                    val list = FileUtils.listFileNames(File(context.filesDir,
                            FileUtils.getMapTilesDir(false)))
                    list.contains(it.toString())
                }
                ?.let {
                    Timber.d("Custom map tile found.")
                    return FileUtils.getMapTileFolderPath(it.toString(), false)
                }

        // this[0] is the first name in listFiles order, which the file system does not guarantee
        // to be sorted.
        FileUtils.listFileNames(File(context.filesDir, FileUtils.getMapTilesDir(true)))
                .takeIf { it.isNotEmpty() }
                ?.run {
                    Timber.d("Returning primary map tile id path: ${FileUtils.getMapTileFolderPath(this[0], true)}")
                    return FileUtils.getMapTileFolderPath(this[0], true)
                }

        Timber.d("Primary map tiles not available.")
        return null
    }
}
