/*
 * Extracts a zip archive into a map-tile folder under filesDir, chosen by
 * FileUtils.getMapTileFolderPath. The archive is read from app assets for sample data, or from
 * filesDir otherwise. Entries are streamed one at a time through a single 1024-byte buffer, and
 * each target path is checked by resolveEntryFile. After extraction, a nested "512" folder is
 * copied up and removed, "__MACOSX" items are deleted, and the zip is deleted. On IOException the
 * zip and the tile folder are both deleted and false is returned, and every opened stream is
 * closed in finally.
 */
package com.solranex.coredatalayer.utils

import android.content.Context
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * Zip File Extractor to extract downloaded resource files.
 */
object ZipExtractor{

    /**
     * Unzips the file and creates a Folder with the zip name in the private directory and places all resources in the correct location(#512 directory).
     * @param context the current context
     * @param url the path to the zipped file
     * @param unZipFolderName the zip file folder name
     * @param isNewMapTileMethod toggles between the new map tiles and the old map tiles
     * @param isSampleData the check if zip file is from assets
     * @return true on successful extraction: false if not.
     */
    fun unzip(
        context: Context,
        url: String,
        unZipFolderName: String,
        isNewMapTileMethod: Boolean,
        isSampleData: Boolean
    ) : Boolean {
        // Declared outside the try so finally can close whichever source was opened; only one of
        // the two input streams is ever set.
        var fileInputStream: FileInputStream? = null
        var inputStream: InputStream? = null
        var zipInputStream: ZipInputStream? = null
        try {
            if (isSampleData) {
                inputStream = context.assets.open(url)
                zipInputStream = ZipInputStream(inputStream)
            } else {
                // The downloaded zip path is relative to filesDir, the same base later used to
                // delete it.
                fileInputStream = FileInputStream(context.filesDir.toString() + File.separator + url)
                zipInputStream = ZipInputStream(fileInputStream)
            }
            val mapTileFolderPath = FileUtils.getMapTileFolderPath(unZipFolderName, isNewMapTileMethod)
            val zipFolder = File(context.filesDir, mapTileFolderPath)
            // The mkdirs result is only logged; a folder that cannot be created surfaces later as
            // an IOException when entries are written.
            if(!zipFolder.exists()) {
                val folderCreated = zipFolder.mkdirs()
                Timber.d("Folder created: $folderCreated")
            }
            var zipEntry: ZipEntry?
            val buffer = ByteArray(1024)
            zipEntry = zipInputStream .nextEntry
            while (zipEntry != null) {
                Timber.d("Unzipping..")
                // For directory entries, resolveEntryFile's result is discarded and it only serves
                // as the bounds check; FileUtils.createFilesDir makes the folder.
                if (zipEntry!!.isDirectory) {
                    resolveEntryFile(zipFolder, zipEntry!!.name)
                    val createdFilesPath = mapTileFolderPath + File.separator + zipEntry!!.name
                    FileUtils.createFilesDir(context, createdFilesPath)
                } else {
                    val entryFile = resolveEntryFile(zipFolder, zipEntry!!.name)
                    // A file entry may arrive before, or without, its directory entry, so its
                    // parents are created here.
                    entryFile.parentFile?.mkdirs()
                    val fileOutputStream = FileOutputStream(entryFile)
                    // Reads stop at -1 at the end of the current entry. This wrapper is never
                    // closed, since closing it would also close zipInputStream.
                    val bufferedInputStream = BufferedInputStream(zipInputStream )
                    val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
                    try {
                        var len: Int
                        while (bufferedInputStream.read(buffer, 0, 1024).also { len = it } >= 0) {
                            bufferedOutputStream.write(buffer, 0, len)
                        }
                        zipInputStream .closeEntry()
                    } finally {
                        // Closing the buffered stream flushes it and closes fileOutputStream, even
                        // when the copy throws.
                        bufferedOutputStream.close()
                    }
                }
                zipEntry = zipInputStream .nextEntry
            }
            //Handles wrong file placement due to zipped resource format.
            for (fileName in FileUtils.listFileNames(File(context.filesDir, FileUtils.getMapTileFolderPath(unZipFolderName, isNewMapTileMethod)))) {
                // Any top-level name containing "512" triggers copying the fixed "512" subfolder
                // into the tile folder and then deleting it.
                if(fileName.contains("512")) {
                    val source = FileUtils.getMapTileFolderPath(unZipFolderName, isNewMapTileMethod) + File.separator + "512"
                    val destination = FileUtils.getMapTileFolderPath(unZipFolderName, isNewMapTileMethod)
                    FileUtils.copyFileOrDir(File(context.filesDir, source), File(context.filesDir, destination))
                    val unneededFolder = File(context.filesDir, source)
                    FileUtils.deleteFolder(unneededFolder)
                } else {
                    if (fileName.contains("__MACOSX")) {
                        val deletionLocation = File(context.filesDir, FileUtils.getMapTileFolderPath(unZipFolderName, isNewMapTileMethod) + File.separator + fileName)
                        FileUtils.deleteFolder(deletionLocation)
                    }
                }
            }
            // For sample data the archive came from assets, so this delete targets a filesDir path
            // of the same name and its result is only logged.
            val zipFile = File(context.filesDir, url)
            val zipDeleted = zipFile.delete()
            Timber.d("Deleted zip file?: $zipDeleted")
            return true
        } catch (ex: IOException) {
            // Partial output is removed so a failed extraction leaves neither the zip nor a
            // half-filled folder.
            val downloadDir = File(context.filesDir, FileUtils.getMapTileFolderPath(unZipFolderName, isNewMapTileMethod))
            val zipFile = File(context.filesDir, url)
            FileUtils.deleteFolder(zipFile)
            FileUtils.deleteFolder(downloadDir)
            ex.printStackTrace()
            return false
        } finally {
            // An exception from one close skips the closes after it.
            try {
                zipInputStream?.close()
                inputStream?.close()
                fileInputStream?.close()
            } catch (e: IOException) { e.printStackTrace() }
        }
    }

    /**
     * Both paths are canonicalised so ".." segments and symlinks resolve before comparing. For
     * example, base /files/tiles with entry "../x" gives /files/x, which throws an IOException;
     * unzip turns this into cleanup and false. Requiring the separator stops /files/tiles2 from
     * passing as inside /files/tiles.
     */
    private fun resolveEntryFile(baseDir: File, entryName: String): File {
        val base = baseDir.canonicalFile
        val target = File(base, entryName).canonicalFile
        if (target != base && !target.path.startsWith(base.path + File.separator)) {
            throw IOException("Zip entry outside target folder: $entryName")
        }
        return target
    }
}
