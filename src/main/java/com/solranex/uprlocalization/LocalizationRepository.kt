/*
 * Loads localization data for LocalizationManager from two sources: JSON files bundled under the
 * app's tridion assets and a remote API built from CommerceConfig. Both paths store a locale's
 * strings through LocalizationPrefs only when their LastPublishedAt value is newer than the stored
 * one or nothing is stored yet, and callers read the result back from LocalizationPrefs. The
 * context is held weakly, so reads and response storage do nothing once it is collected.
 */
package com.solranex.uprlocalization

import android.content.Context
import com.solranex.uprlocalization.common.LocaleResolver
import com.solranex.uprlocalization.common.LocalizationPrefs
import com.solranex.uprlocalization.network.LocalizationApi
import com.solranex.uprlocalization.network.response.GetRemoteTextConfigsResponse
import com.solranex.uprnetworking.commerce.CommerceConfig
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale

class LocalizationRepository(context: Context) {

  private val contextRef = WeakReference(context)

  companion object {
    private const val LAST_PUBLISHED_AT_KEY = "LastPublishedAt"
  }

  private val localizationService: LocalizationApi

  private fun logError(e: Throwable) {
    Timber.d(e.toString())
  }

  private fun loadAssetsForLocale(locale: Locale) =
    contextRef.get()?.run {
      LocalizationPrefs.loadLocaleWithStrings(this, locale)
    }

  /**
   * Read seeded assets, load them into memory and save
   * them to disk if they are the latest version
   */
  private fun readSeededAssets(
    context: Context,
    seededAssetsList: Map<Locale, String>,
    defaultLocale: Locale,
    observedContext: Context
  ): Pair<Locale, Map<String, String>>? {

    LocalizationPrefs.clearLegacyPreferences(context)

    for ((locale, value) in seededAssetsList) {
      // Each file is handled on its own: an IOException is logged and the loop moves on, but a
      // JSONException from unparsable content or a missing LastPublishedAt key escapes the loop
      // and fails the stream.
      try {

        val file = context.assets.open("tridion/$value.json")
        val seededJson = file.bufferedReader().use { it.readText() }
        val jsonObject = JSONObject(seededJson)
        val newLastPublished = jsonObject.getString(LAST_PUBLISHED_AT_KEY)

        val localeTag = locale.toLanguageTag()
        val lastPublished = LocalizationPrefs.getLastPublishedAt(
          context,
          localeTag
        )
        if (!lastPublished.isNullOrBlank()) {
          if (LocaleResolver.isNewerDate(newLastPublished, lastPublished)) {
            LocalizationPrefs.saveLocalizedStrings(context, localeTag, jsonObject)
          }
        } else {
          LocalizationPrefs.saveLocalizedStrings(context, localeTag, jsonObject)
        }
      } catch (i: IOException) {
        Timber.d("Exception Reading ${i}.message.toString()")
      }
    }

    // The default locale's strings are read back from storage, so either a freshly saved seed or
    // an earlier stored version is returned; the result is null when the context has been
    // collected or LocalizationPrefs finds nothing.
    return loadAssetsForLocale(defaultLocale)
  }

  /**
   * Save assets only if the provided assets are of the latest version
   */
  private fun storeResponseAssets(
    response: GetRemoteTextConfigsResponse?,
    context: Context,
    localeTag: String
  ) {
    response?.run {
      val map = response.elements
      // Responses without elements or without a LastPublishedAt entry are not stored.
      if (map != null) {
        val newLastPublishedDate = map[LAST_PUBLISHED_AT_KEY]
        if (newLastPublishedDate != null) {
          val lastPublishedDate =
            LocalizationPrefs.getLastPublishedAt(context, localeTag)
          if (lastPublishedDate.isNullOrBlank() ||
            LocaleResolver.isNewerDate(
              newLastPublishedDate, lastPublishedDate
            )
          ) {
            try {
              val jsonObject = JSONObject(map)
              LocalizationPrefs.saveLocalizedStrings(context, localeTag, jsonObject)
            } catch (ex: Exception) {
              Timber.d("Exception occured.")
            }
          }
        }
      }
    }
  }

  private fun onResponse(response: Response<GetRemoteTextConfigsResponse>) {
    // Only fresh network replies are stored, keyed by the Content-Language header; a reply lacking
    // that header is ignored.
    if (response.isSuccessful && response.raw().networkResponse() != null) {
      response.headers()["Content-Language"]?.let { localeTag ->
        contextRef.get()?.run {
          storeResponseAssets(response.body(), this, localeTag)
        }
      }
    }
  }

  private fun onError(e: Throwable) {
    logError(e)
  }

  init {
    localizationService = CommerceConfig(true).retrofitBuilder.build().create(
      LocalizationApi::class.java
    )
  }

  fun loadSeededAssets(
    context: Context,
    seededAssetsList: Map<Locale, String>,
    defaultLocale: Locale
  ): io.reactivex.Observable<Pair<Locale, Map<String, String>>> {
    // observeOn moves the map, and so all file reading, onto the io scheduler; nothing runs until
    // the stream is subscribed.
    return io.reactivex.Observable.just(context).observeOn(Schedulers.io())
      .map { ctx ->
        readSeededAssets(
          context, seededAssetsList, defaultLocale,
          ctx
        )
      }
  }

  /**
   * subscribeOn places the request on io; doOnNext stores the body before the emission reaches the
   * caller's subscriber, and errors are logged here and still passed on.
   */
  fun fetchUpdates(locale: String, resortAreaId: String) =
    localizationService.fetchAppLabels(locale, resortAreaId)
      .subscribeOn(Schedulers.io())
      .doOnNext(this::onResponse)
      .doOnError(this::onError)
}
