package com.talbeza.orlandoresort.controller.userinterface.data;

/**
 * This is a callback interface notifying a listener when the local DB has been configured and is
 * ready for interaction.
 */
public interface DatabaseCallback {
    /**
     * Receives the database handle only after configuration has finished.
     */
    void onDatabaseConfigured(androidx.sqlite.db.SimpleSQLiteQuery database);
}
