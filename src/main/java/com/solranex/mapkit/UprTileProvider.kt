/*
 * Serves map tiles from JPEG files in a local folder to a Google Maps tile overlay. getTile
 * rejects zooms above the remote config's maximum and otherwise calls loadTile. loadTile reads the
 * whole file into a 512-by-512 tile. Any failure while reading yields NO_TILE instead of an
 * exception.
 */
package com.solranex.mapkit

import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import com.solranex.mapkit.config.MapMainConfig
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

class UprTileProvider(private val uprMapConfig: MapMainConfig) : TileProvider {

    private fun loadTile(zoom: Int, x: Int, y: Int): Tile {
        var tile: Tile? = null
        try {
            // File names follow zoom_x_y, so zoom 5, x 3, y 7 resolves to the folder path plus
            // 5_3_7.jpg.
            val pathToTileWithoutExtension = uprMapConfig.uprMapLocalConfig?.mapTileFolderPath.toString() + File.separator + zoom + "_" + x + "_" + y
            val fileInputStream = FileInputStream("$pathToTileWithoutExtension.jpg")
            fileInputStream.use { inputStream ->
                ByteArrayOutputStream().use { baos ->
                    val bufferSize = 16384
                    val buffer = ByteArray(bufferSize)
                    var len = 0
                    // Copies in 16 KB chunks until read returns -1 at end of file.
                    while (inputStream.read(buffer, 0, buffer.size).also { len = it } != -1) {
                        baos.write(buffer, 0, len)
                    }
                    tile = Tile(512, 512, baos.toByteArray())
                }
            }
        } catch (e: Exception) {
            Timber.e(
                e,
                "getTile: exception trying to convert image input stream to a byte array"
            )
            tile = TileProvider.NO_TILE
        }
        return tile ?: TileProvider.NO_TILE
    }

    override fun getTile(x: Int, y: Int, zoom: Int): Tile {
        Timber.d(
            "getTile: zoom = %d x = %d y = %d",
            zoom,
            x,
            y
        )
        // The return inside let exits getTile directly. With a maximum of 18, zoom 19 gets NO_TILE
        // and zoom 18 is loaded. With no remote config or no maximum, every zoom is loaded.
        return uprMapConfig.uprMapRemoteConfig?.zoomLevelMax?.let { zoomLevelMax ->
            if (zoom > zoomLevelMax) {
                return TileProvider.NO_TILE
            }else{
                loadTile(zoom, x, y)
            }
        } ?: kotlin.run {
            loadTile(zoom, x, y)
        }
    }

    companion object
}
