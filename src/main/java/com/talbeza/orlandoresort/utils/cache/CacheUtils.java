package com.talbeza.orlandoresort.utils.cache;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;

import java.io.File;

public class CacheUtils {

    //  ----------------------------------------------------------------------------------------------------------
    // Methods
    //  ----------------------------------------------------------------------------------------------------------

    /**
     * Deletes a cache entry by file name (not path).
     *
     * @param entryName The name of the cache entry to delete
     * @return Whether or not the file was successfully deleted
     * @see #deleteRecursively(File)
     */
    public static synchronized boolean deleteCacheEntry(String entryName) {

        File fileToDelete = new File(UniversalOrlandoApplication.getAppContext().getCacheDir(), entryName);

        return deleteRecursively(fileToDelete);
    }

    /**
     * Deletes a file or directory and all of its contents, similar to the {@code "rm -r <file>"}
     * command.
     *
     * @param fileToDelete The file/dir to delete
     * @return Whether or not the file was successfully deleted
     * @see #deleteCacheEntry(String)
     */
    public static synchronized boolean deleteRecursively(File fileToDelete) {

        if (fileToDelete != null && fileToDelete.isDirectory()) {

            String[] children = fileToDelete.list();

            if (children != null) {

                for (int i = 0; i < children.length; i++) {

                    boolean success = deleteRecursively(new File(fileToDelete, children[i]));

                    if (!success) {
                        return false;
                    }
                }
            }
        }

        return (fileToDelete != null) ? fileToDelete.delete() : false;
    }
}
