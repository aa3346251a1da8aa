/*
 * File helpers for the map tile store under the app files directory. They build relative paths
 * under "Map_Tiles", list entry names, create directories, delete trees and copy trees. Paths from
 * getMapTilesDir and getMapTileFolderPath are relative, so callers resolve them against
 * context.filesDir, as createFilesDir does. Creation and deletion report success only through
 * debug logs, while a copy rethrows an IOException.
 */
package com.solranex.coredatalayer.utils

import android.content.Context
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {
    fun getMapTilesDir(isPrimary: Boolean): String {
        val directoryType = if (isPrimary) {
            "Primary"
        } else {
            "Event_Series"
        }
        // For example, isPrimary false with a "/" separator gives "Map_Tiles/Event_Series".
        return "Map_Tiles${File.separator}$directoryType"
    }

    fun listFileNames(file: File?): List<String> = when {
        file == null -> emptyList()
        else -> {
            val list = mutableListOf<String>()
            // listFiles returns null for a non-directory or on an I/O error, which leaves the list
            // empty; map is used only to add each name.
            file.listFiles()?.map { list.add(it.name) }
            list
        }
    }

    fun getMapTileFolderPath(folderName: String, isPrimary: Boolean)
            : String = "${getMapTilesDir(isPrimary)}${File.separator}$folderName"

    fun createFilesDir(context: Context, dir: String) {
        val file = File(context.filesDir.absolutePath, dir)
        // mkdirs also creates missing parent folders; an existing directory is left alone.
        if (!file.isDirectory) {
            val fileCreated = file.mkdirs()
            Timber.d("Folder created: $fileCreated")
        }
    }

    private fun deleteRecursive(fileOrDirectory: File): Boolean {

        // Children are deleted first because File.delete fails on a non-empty directory.
        fileOrDirectory.takeIf { it.isDirectory }
            ?.list()
            ?.forEach { deleteRecursive(File(fileOrDirectory, it)) }

        return fileOrDirectory.delete()
    }

    fun deleteFolder(folderToRemove: File) {
        if (folderToRemove.isDirectory) {
            // The results of the child deletions are ignored; only the final delete of the folder
            // itself is logged.
            for (child in folderToRemove.list() ?: emptyArray()) {
                deleteRecursive(File(folderToRemove, child))
            }
        }
        val folderDeleted = folderToRemove.delete()
        Timber.d("Folder deleted: $folderDeleted")
    }

    /**
     * Recursive copy. Existing target files are truncated and overwritten. An IOException stops
     * the copy and is passed on to the caller.
     */
    fun copyFileOrDir(sourceLocation: File, targetLocation: File) {
        if (sourceLocation.isDirectory) {
            if (!targetLocation.exists()) {
                targetLocation.mkdirs()
            }
            // list() returns null if the source cannot be read as a directory, in which case
            // nothing is copied.
            sourceLocation.list()?.map {
                if (it != null) {
                    copyFileOrDir(File(sourceLocation, it), File(targetLocation, it))
                }
            }
        } else {
            try {
                FileInputStream(sourceLocation).use { fromAsset ->
                    FileOutputStream(targetLocation).use { to ->
                        val buffer = ByteArray(1024)
                        var readBytes = fromAsset.read(buffer)
                        // read returns -1 at end of stream, which ends the loop; each pass writes
                        // only the bytes actually read.
                        while (readBytes > 0) {
                            to.write(buffer, 0, readBytes)
                            readBytes = fromAsset.read(buffer)
                        }
                        fromAsset.close()
                        to.close()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // The stack trace is printed, and the exception is then rethrown to stop the rest
                // of the copy.
                throw e
            }
        }
    }
}
