/*
 * Loads a stored image off the main thread: doInBackground turns the URL into a file name,
 * readImage opens and decodes that file, and onPostExecute passes the bitmap, or null, to the
 * optional callback.
 */
package com.cynetor.vncoredata.data.storage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;

public class ReadImageTask extends AsyncTask<Object, Void, Bitmap> {
	
	private Storage storage;
	private Storage.StorageResult storageResult;
	
	public ReadImageTask(Storage storage, Storage.StorageResult storageResult) {
		this.storage = storage;
		this.storageResult = storageResult;
	}
	
	/**
	 * Splits the URL at length/2 and joins the decimal hash codes of both halves; an 11-character
	 * URL gives halves of 5 and 6 characters.
	 */
	private String getFilenameForUrl(String url) {
		int sep = url.length() / 2;
		String hash1 = String.valueOf(url.substring(0, sep).hashCode());
		String hash2 = String.valueOf(url.substring(sep).hashCode());
		return hash1 + hash2;
	}
	
	@Override
	protected Bitmap doInBackground(Object... params) {
		String url = (String)params[0];
		return readImage(url);
	}
	
	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (storageResult != null) {
			storageResult.onBitmapLoaded(bitmap);
		}
	}
	
	/**
	 * Yields null when storage has no stream for the name or decoding fails; exceptions go to
	 * storage listeners as onCaughtException.
	 */
	public Bitmap readImage(String url) {
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			is = storage.openInputStream(getFilenameForUrl(url));
			if (is != null) {
				bitmap = BitmapFactory.decodeStream(is);
			}
		}
		catch (Exception e) {
			storage.notifyListeners("onCaughtException", e);
		}
		finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					storage.notifyListeners("onCaughtException", e);
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
}
