/*
 * Downloads and stores map tile archives for two groups, primary tiles and event-series tiles,
 * each kept in its own directory under the app's files dir. Each public sync method collects tile
 * ids and passes them to downloadMapTiles. That method runs downloadNewTiles on the io scheduler,
 * which requests every id not yet on disk, writes the response to an "<id>.zip" file and hands it
 * to ZipExtractor. Event-series sync deletes stale folders before downloading, while primary sync
 * deletes them only after a new tile has been saved and unzipped. Failures are only logged, and
 * both syncs return before the downloads finish.
 */
package com.solranex.coredatalayer.map

import android.content.Context
import android.net.Uri
import com.solranex.coredatalayer.AppConfiguration
import com.solranex.coredatalayer.model.state.StateRegistry
import com.solranex.coredatalayer.network.ApiService
import com.solranex.coredatalayer.network.response.ConfigResponse
import com.solranex.coredatalayer.network.response.EventSeriesResponse
import com.solranex.coredatalayer.persistence.sharedpreference.PrefsStore
import com.solranex.coredatalayer.utils.FileUtils
import com.solranex.coredatalayer.utils.ZipExtractor
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object MapTiles {

    fun syncEventSeriesTiles(
        context: Context,
        configuration: AppConfiguration,
        parkServicesApi: ApiService,
        eventSeriesResponse: EventSeriesResponse
    ) {
        Timber.d("Syncing event series map tiles.")
        // Without stored control properties there is no services base url, so the whole sync is
        // skipped, including the cleanup.
        val controlProperties: ConfigResponse? = PrefsStore.getControlProp(context)
        if (controlProperties != null) {
            val tileIds = mutableListOf<String>()
            // Series without a customMapTileId are skipped, and ids are turned into strings so
            // they can be matched against folder names on disk.
            eventSeriesResponse.eventSeries?.forEach {
                it.customMapTileId?.let { mapTileId ->
                    tileIds.add(mapTileId.toString())
                }
            }
            // Cleanup runs before any download, so a null or empty eventSeries list removes every
            // event-series tile folder.
            clearOutdatedTiles(context, tileIds, false)
            downloadMapTiles(
                mapTileIdList = tileIds,
                context = context,
                parkServicesApi = parkServicesApi,
                controlProperties = controlProperties,
                city = configuration.parkServicesToken,
                isPrimaryMapTile = false
            )
        }
    }

    fun syncPrimaryTiles(
        context: Context,
        parkServicesApi: ApiService,
        configuration: AppConfiguration,
        controlProperties: ConfigResponse
    ) {
        Timber.d("Syncing primary map tiles.")
        val mapTiles = StateRegistry.load(context, configuration)
        // If there is no default tile set or no identifier, nothing is downloaded and no primary
        // folders are removed.
        val primaryMapTileId = mapTiles.getDefaultMapTileSet()?.tileIdentifier?.toLong()
        if (primaryMapTileId != null) {
            val mapTileIdList = listOf(
                primaryMapTileId.toString()
            )
            downloadMapTiles(
                mapTileIdList,
                context,
                parkServicesApi,
                controlProperties,
                configuration.parkServicesToken,
                isPrimaryMapTile = true
            )
        } else {
            Timber.d("MapTileId is null. Syncing primary map tiles failed.")
        }
    }

    private fun clearOutdatedTiles(context: Context, availableTileIds: List<String>, isPrimaryMapTile: Boolean) {
        // Every folder name in this group's tiles dir that is absent from availableTileIds has its
        // folder deleted.
        val tilesDir = FileUtils.getMapTilesDir(isPrimaryMapTile)
        val downloadedTileNames = FileUtils.listFileNames(File(context.filesDir, tilesDir))
        downloadedTileNames.forEach { downloadedTileName ->
            if (!availableTileIds.contains(downloadedTileName)) {
                Timber.d("Cleaning outdated map tiles, isPrimaryMapTile = $isPrimaryMapTile")
                FileUtils.deleteFolder(
                    File(context.filesDir, FileUtils.getMapTileFolderPath(downloadedTileName, isPrimaryMapTile))
                )
            }
        }
    }

    private fun downloadMapTiles(
        mapTileIdList: List<String>,
        context: Context,
        parkServicesApi: ApiService,
        controlProperties: ConfigResponse,
        city: String,
        isPrimaryMapTile: Boolean
    ) {
        Timber.d("Downloading map tiles.")
        // The Observable only moves downloadNewTiles onto an io thread. Its Unit result is
        // discarded, and any exception thrown inside ends up in the error logger.
        Observable.just(controlProperties).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
            .map {
                downloadNewTiles(mapTileIdList, context, parkServicesApi, city, isPrimaryMapTile, it)
            }
            .subscribe(
                {},
                { Timber.e(it) }
            )
    }

    private fun downloadNewTiles(
        mapTileIdList: List<String>,
        context: Context,
        parkServicesApi: ApiService,
        city: String,
        isPrimaryMapTile: Boolean,
        it: ConfigResponse
    ) {
        // Each id is checked against both directories, so a tile already stored as primary is not
        // fetched again as an event-series tile, or the other way round.
        mapTileIdList.forEach { mapTileId ->
            if (isNewMapTile(context, mapTileId)) {
                // Each new id gets its own request and subscription. If servicesBaseUrl is null,
                // buildTileUrl yields an empty string and that is what gets requested.
                parkServicesApi.getUrl(buildTileUrl(it.servicesBaseUrl, city, mapTileId))
                    .map { response ->
                        val tilesSaved = saveAndUnzipTiles(context, response, mapTileId, isPrimaryMapTile)
                        // mapTileIdList holds only the default id during a primary sync, so every
                        // other primary tile folder is deleted here.
                        if (isPrimaryMapTile && tilesSaved) {
                            // Outdated primary tiles are removed only once the new ones were saved
                            clearOutdatedTiles(context, mapTileIdList, true)
                        }
                        response
                    }
                    .subscribe(
                        {},
                        { Timber.e(it) }
                    )
            }
        }
    }

    /**
     * For tile id 42 and city c, the base url gains the path segments api/MapTiles/42/512 and the
     * query city=c.
     */
    private fun buildTileUrl(baseUrl: String?, city: String, mapTileId: String) =
        baseUrl?.let {
            Uri.parse(it).buildUpon()
                .appendPath("api")
                .appendPath("MapTiles")
                .appendPath(mapTileId)
                .appendPath("512")
                .appendQueryParameter("city", city)
                .toString()
        } ?: ""

    private fun saveAndUnzipTiles(
        context: Context,
        response: Response<ResponseBody>,
        mapTileId: String,
        isPrimaryMapTile: Boolean
    ): Boolean {
        // Only a successful response with a body is written and unzipped. Any other outcome
        // returns false, which also prevents the primary cleanup.
        if (response.isSuccessful) {
            var output: FileOutputStream? = null
            val body = response.body() ?: return false
            val mapTilesUrl = body.byteStream()
            try {
                var len: Int
                val buff = ByteArray(1024 * 4)
                // The zip goes to the root of the private files dir, named after the tile id.
                // MODE_PRIVATE replaces any earlier file with that name.
                output = context.openFileOutput("$mapTileId.zip", Context.MODE_PRIVATE)
                // The body is copied in 4 KB chunks until read returns -1.
                while (mapTilesUrl.read(buff).also { len = it } != -1) {
                    output?.write(buff, 0, len)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // The partial zip is deleted so it is not left behind, and false stops the unzip
                // and the cleanup.
                context.deleteFile("$mapTileId.zip")
                return false
            } finally {
                // The body is closed and the output is flushed and closed whether or not the copy
                // failed. Errors raised here are only logged and do not change the result.
                try {
                    body.close()
                    output?.flush()
                    output?.close()
                } catch (e: IOException) {
                    Timber.d("Error occurred: $e")
                }
            }
            Timber.d("Unzipping map tiles...")
            // Unzipping runs synchronously, its result decides whether outdated tiles get cleared.
            val tilesSaved = ZipExtractor.unzip(context, "$mapTileId.zip", mapTileId, isPrimaryMapTile, false)
            Timber.d("Unzipping map tiles process is completed.")
            return tilesSaved
        } else {
            Timber.d("Call failed with message: ${response.message()}")
            return false
        }
    }

    /**
     * Returns true only when the id is absent from the file names of both the primary and the
     * event-series tile directories.
     */
    private fun isNewMapTile(context: Context, mapTileId: String): Boolean {
        val primaryTilesNames = FileUtils.listFileNames(File(context.filesDir, FileUtils.getMapTilesDir(true)))
        val eventSeriesTilesNames = FileUtils.listFileNames(File(context.filesDir, FileUtils.getMapTilesDir(false)))
        return !primaryTilesNames.contains(mapTileId) && !eventSeriesTilesNames.contains(mapTileId)
    }
}
