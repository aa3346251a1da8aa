package com.talbeza.orlandoresort.model.state.settings;

/**
 * Interface definition for a callback to be invoked when data in the {@link Settings} has been
 * updated.
 */
public interface SettingsUpdateListener {

	/**
	 * Called when the data in the {@link Settings} has been updated.
	 * @param settings The {@link Settings} that was updated.
	 */
	void onSettingsUpdated(Settings settings);

}
