/*
 * Runs localization as a process-wide singleton: initialize fills the shared LocalizedStrings from
 * stored strings, reads seeded assets in the background, then requests remote updates. State goes
 * UNINITIALIZED, INITIALIZING, UPDATING, READY, with FAILED emitted just before READY on a fetch
 * error, and each change reaches an optional weakly held listener. On every process resume it
 * compares device language tags and, if they changed, re-initializes and relaunches the launcher
 * activity.
 */
package com.solranex.uprlocalization

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.solranex.uprlocalization.LocalizationStateHolder.StateListener
import com.solranex.uprlocalization.common.LocaleResolver
import com.solranex.uprlocalization.common.LocalizationContextProvider
import com.solranex.uprlocalization.common.LocalizationPrefs
import com.solranex.uprlocalization.common.LocalizationState
import com.solranex.uprlocalization.network.response.GetRemoteTextConfigsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Response
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Locale

object LocalizationManager : LifecycleEventObserver {

  private lateinit var localizationRepository: LocalizationRepository

  private lateinit var applicationSession: LocalizationContextProvider
  private lateinit var seededAssetsList: Map<Locale, String>
  private lateinit var defaultLocale: Locale
  private lateinit var systemLocale: String
  private lateinit var contentProvider: LocalizedStrings
  private lateinit var resortAreaId: String

  private var preferSeeded: Boolean = false

  private var state: LocalizationState = LocalizationState.UNINITIALIZED
  private var stateListenerRef: WeakReference<StateListener>? = null

  val localizationState
    get() = state

  fun initialize(
    applicationSession: LocalizationContextProvider,
    seededAssetsList: Map<Locale, String>,
    defaultLocale: Locale,
    preferSeeded: Boolean,
    resortAreaId: String
  ): LocalizedStrings {
    // Repeat calls only return the existing instance until restartApp resets the state.
    if (localizationState == LocalizationState.UNINITIALIZED) {
      // Created once and reused across restarts, so earlier references keep receiving new strings;
      // preferSeeded becomes its keyFallback flag.
      if (!::contentProvider.isInitialized) {
        contentProvider = LocalizedStrings(preferSeeded)
      }
      var availableLanguages =
        LocalizationPrefs.getAvailableLanguages(applicationSession.context)
      // With no stored language list, the seeded locales become the candidates, e.g. seeded en-US
      // and fr-FR give the set en-US, fr-FR.
      if (availableLanguages == null) {
        availableLanguages = seededAssetsList.keys.map { it.toLanguageTag() }.toSet()
      }
      contentProvider.currentLocale =
        LocaleResolver.resolveLocale(availableLanguages, defaultLocale).toLanguageTag()
      contentProvider.strings = LocalizationPrefs.getLocaleStrings(
        applicationSession.context,
        Locale.forLanguageTag(contentProvider.currentLocale)
      ) ?: emptyMap()
      this.preferSeeded = preferSeeded
      this.seededAssetsList = seededAssetsList
      this.resortAreaId = resortAreaId
      this.defaultLocale = defaultLocale
      this.systemLocale = LocaleResolver.getDeviceLanguageTags()
      this.applicationSession = applicationSession
      this.localizationRepository = LocalizationRepository(applicationSession.context)
      // Added once the fields are set: an already resumed process gets ON_RESUME at once.
      ProcessLifecycleOwner.get().lifecycle.addObserver(this)

      // Seeded assets are read on io and delivered on the main thread, so when this is called from
      // the main thread the INITIALIZING state below is set before onInitialAssets moves to
      // UPDATING.
      localizationRepository.loadSeededAssets(
        applicationSession.context,
        seededAssetsList,
        defaultLocale
      )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onInitialAssets, this::onInitError)

      setState(LocalizationState.INITIALIZING)
    } else {
      Timber.d("Localization framework already initialized.")
    }

    return contentProvider
  }

  /**
   * Applies the default locale's seeded strings, then starts the remote fetch; a null result from
   * the seeded read fails the stream under RxJava 2, so onInitError runs instead and no fetch
   * starts.
   */
  private fun onInitialAssets(result: Pair<Locale, Map<String, String>>) {
    applyLocaleData(result.first, result.second)
    fetchLocalization()
  }

  private fun onInitError(e: Throwable) {
    Timber.d(e.toString())
  }

  private fun fetchLocalization() {
    setState(LocalizationState.UPDATING)

    val deviceLocales = LocaleResolver.getDeviceLanguageTags()
    // A null from fetchUpdates means nothing subscribes, and the state stays UPDATING.
    localizationRepository.fetchUpdates(deviceLocales, this.resortAreaId)
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.subscribe({ this.onFetchResponse(it) }, { this.onFetchError(it) }, { this.onFetchComplete() })
  }

  private fun onFetchResponse(response: Response<GetRemoteTextConfigsResponse>) {
    // A null networkResponse means a cached reply, which is ignored. The repository's doOnNext
    // stores the response before it reaches this callback, so the default locale is reloaded from
    // storage.
    if (response.isSuccessful && response.raw().networkResponse() != null) {
      val body = response.body()
      body?.let {
        if (it.elements != null) {
          val defaultResponse =
            LocalizationPrefs.loadLocaleWithStrings(applicationSession.context, defaultLocale)
          defaultResponse?.let { response ->
            applyLocaleData(response.first, response.second)
          }
        }
      }
    }
  }

  private fun onFetchError(e: Throwable) {
    Timber.d(e.toString())
    // Listeners see FAILED, then READY with the strings loaded so far.
    setState(LocalizationState.FAILED)
    setState(LocalizationState.READY)
  }

  private fun onFetchComplete() {
    setState(LocalizationState.READY)
  }

  private fun restartApp() {
    applicationSession.context.apply {
      // Without a launch intent nothing happens; the state is reset first because initialize acts
      // only when UNINITIALIZED.
      packageManager.getLaunchIntentForPackage(packageName)?.apply {
        addFlags(
          Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
      }?.run {
        setState(LocalizationState.UNINITIALIZED)
        initialize(
          applicationSession,
          seededAssetsList,
          defaultLocale,
          preferSeeded,
          resortAreaId
        )
        startActivity(this)
      }
    }
  }

  //region Helpers

  private fun applyLocaleData(locale: Locale, localeStrings: Map<String, String>?) =
    localeStrings?.run {
      // A null map leaves the locale and strings unchanged.
      contentProvider.setLocaleData(locale.toLanguageTag(), this)
    }

  private fun setState(newState: LocalizationState) {
    state = newState
    // A listener that has been collected is skipped silently.
    stateListenerRef?.get()?.onStateChanged(state)
  }

  //endregion

  //region LifecycleObserver

  fun setStateListener(callback: WeakReference<StateListener>?) {
    this.stateListenerRef = callback
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_RESUME) {
      Timber.d("onResume() is called.")
      checkLocaleChanged()
    }
  }

  private fun checkLocaleChanged() {
    // systemLocale is captured in initialize, so once the restart re-initializes, the same device
    // language no longer triggers another restart.
    if (this.systemLocale != LocaleResolver.getDeviceLanguageTags()) {
      restartApp()
    } else {
      Timber.d("Locale not changed.")
    }
  }

  //endregion
}
