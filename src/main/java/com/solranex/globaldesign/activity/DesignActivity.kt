package com.solranex.globaldesign.activity

import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import com.solranex.globaldesign.LabelProvider
import com.solranex.globaldesign.StringResIds
import com.solranex.globaldesign.dagger.ComponentProvider
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * An Activity that applies a theme style
 * based on locale.
 */
open class DesignActivity : AppCompatActivity() {

    /**
     * Inject the design session.
     */
    @Inject
    lateinit var designSession: LabelProvider

    /**
     * Chooses a Theme Style depending on language/locale preference.
     * @return The theme style resource identifier.
     */
    @StyleRes
    private fun resolveThemeStyle(): Int {
        // designSession is lateinit, so this throws if injection in onCreate did not run.
        Timber.d("Design session locale : ${designSession.label}")
        val languageTag = designSession.label
        // This is an exact tag match. "ja-JP" selects the Japan style, while "ja" alone falls back
        // to the default.
        return when (languageTag) {
            Locale.US.toLanguageTag() -> {
                StringResIds.themeStyleDefault
            }
            Locale.JAPAN.toLanguageTag() -> {
                StringResIds.themeStyleJapan
            }
            else -> {
                StringResIds.themeStyleDefault
        }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as? ComponentProvider)?.injector?.inject(this)
        // The style must be applied before super.onCreate so views inflated there already use it.
        // Injection must come first because the style depends on designSession.
        theme.applyStyle(resolveThemeStyle(), true)
        super.onCreate(savedInstanceState)
    }
}
