package com.solranex.ridereservation.ui.base

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.Snackbar
import com.solranex.globaldesign.activity.DesignActivity
import com.solranex.ridereservation.R
import com.solranex.ridereservation.interfaces.ComponentProvider
import com.solranex.ridereservation.interfaces.ContentLauncher
import com.solranex.ridereservation.interfaces.Localizer
import com.solranex.ridereservation.interfaces.Marker2
import com.solranex.ridereservation.localizationkeys.RegistrationKeys
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.network.ReservationRepository
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel.ToolbarType
import javax.inject.Inject

/**
 * Base Activity class for the RideReservation.
 * This class will handle basic top level service and actions specific to RideReservation.
 */
abstract class BaseActivity : DesignActivity() {

    /** Type of menu options to display on the toolbar. **/
    private var menuOptions: MenuOptions = MenuOptions.NONE

    /**
     * Enum types to differentiate menus that available.
     * Toolbar allows for single menu item to be rendered on toolbar.
     * Use this enum type to identify which menu it can be.
     */
    enum class MenuOptions {
        NONE, // No menu option item is set as default.
        CLOSE, // Close an active task.
        ADD, // Add items on a list.
        NEXT // Proceed to the next step.
    }

    @Inject
    lateinit var session: ContentLauncher

    @Inject
    lateinit var repository: ReservationRepository

    @Inject
    lateinit var contentProvider: Localizer

    @Inject
    lateinit var marker: Marker2

    override fun onCreate(savedInstanceState: Bundle?) {
        // Activity will need to explicitly set in order to display toolbar.
        supportActionBar?.hide()
        // Inject the fields created and used throughout the lifetime of this
        // activity.
        val currentApplication = application
        // Injection runs before super.onCreate so the lateinit fields are already set when
        // super.onCreate or any restored state touches them. If the application is not a
        // ComponentProvider, nothing is injected and the first read of any of these fields throws
        // UninitializedPropertyAccessException.
        if (currentApplication is ComponentProvider) {
            currentApplication.injector.injectBaseView(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // menuOptions is only stored by setupToolbarButtons, so the default NONE inflates nothing.
        // A later change shows only once the options menu is created again.
        when (menuOptions) {
            MenuOptions.CLOSE -> {
                menuInflater.inflate(R.menu.menu_close, menu)
                // findItem returns null if the inflated menu has no item with this id. In that
                // case the title is left unset.
                val menuItem: MenuItem? = menu?.findItem(R.id.close)
                if (menuItem != null) {
                    menuItem.title = contentProvider.format(RideReservationKeys.CLOSE.key)
                    MenuItemCompat.setContentDescription(menuItem, contentProvider.format(RideReservationKeys.CLOSE.key))
                }
            }
            MenuOptions.NEXT -> {
                menuInflater.inflate(R.menu.menu_next, menu)
                val menuItem: MenuItem? = menu?.findItem(R.id.next)
                if (menuItem != null) {
                    // The span covers index 0 to length, so the whole localized title is white
                    // whatever its length.
                    val spannableString = SpannableString(contentProvider
                        .format(RideReservationKeys.NEXT.key))
                    // Color set to white for NEXT menu option.
                    spannableString.setSpan(ForegroundColorSpan(Color.WHITE),
                        0,
                        spannableString.length,
                        0)
                    menuItem.title = spannableString
                    MenuItemCompat.setContentDescription(menuItem, menuItem.title)
                }
            }
            MenuOptions.ADD -> {
                menuInflater.inflate(R.menu.menu_add, menu)
                val menuItem: MenuItem? = menu?.findItem(R.id.add)
                if (menuItem != null) {
                    menuItem.title = contentProvider.format(RegistrationKeys.ADD_RIDERS.key)
                    MenuItemCompat.setContentDescription(menuItem, contentProvider.format(RegistrationKeys.ADD_RIDERS.key))
                }
            }
            else -> {
                timber.log.Timber.d("onCreateOptionsMenu: no menu options to inflate.")
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Selections not matched here, such as R.id.add and R.id.next, go to super, so subclasses must
     * handle them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // When home is selected, just close the activity.
        if (id == android.R.id.home) {
            // Home and close both go through onBackPressed so they take the same path as the
            // system back key, including any override.
            onBackPressed()
            return true
        }
        if (id == R.id.close) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets up the toolbar and display additional menu options.
     * Back button is displayed for [ToolbarType.BACK_ONLY], [ToolbarType.BACK_MENU]
     * and [ToolbarType.BACK_MENU_TEXT].
     * @param toolbar to be set.
     * @param toolbarType to be set.
     * @param menuOptions Optional. If the toolbar type is [ToolbarType.BACK_MENU]
     * or [ToolbarType.MENU_ONLY] additional menu options can be set to display.
     */
    fun setupToolbarButtons(toolbar: Toolbar,
                            toolbarType: ToolbarType,
                            menuOptions: MenuOptions = MenuOptions.NONE) {
        // The toolbar must be installed first. The supportActionBar calls below act on the action
        // bar set up here.
        setSupportActionBar(toolbar)
        when (toolbarType) {
            ToolbarType.BACK_ONLY,
            ToolbarType.BACK_MENU,
            ToolbarType.BACK_MENU_TEXT -> {
                // Display the back button. Replace any necessary icons to display.
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowHomeEnabled(true)
            }
            else -> {
                // No back button for the remaining toolbar types.
                timber.log.Timber.d("setupToolbarButtons: no back button displayed.")
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                supportActionBar?.setDisplayShowHomeEnabled(false)
            }
        }
        // Only MENU_ONLY and BACK_MENU store the option. For every other type, including
        // BACK_MENU_TEXT, the argument is ignored and any earlier value stays in place rather than
        // going back to NONE.
        when (toolbarType) {
            ToolbarType.MENU_ONLY,
            ToolbarType.BACK_MENU -> {
                // Toolbar has a menu type; the option is rendered in onCreateOptionsMenu.
                this.menuOptions = menuOptions
            }
            else -> {
                // No menu item being displayed for the remaining toolbar types.
                timber.log.Timber.d("setupToolbarButtons: no menu items displayed. ")
            }
        }
    }

    /**
     * Shows a snackbar with a setting button.
     * @param message the message to display.
     */
    fun showSnackbar(message: String) {
        // android.R.id.content is the activity's content root, so the snackbar anchors to the
        // whole content area.
        val contentView = findViewById<View>(android.R.id.content)
        val snackbar = Snackbar.make(
            contentView, message, Snackbar.LENGTH_SHORT)

        // Get the snackbar text view
        val snackbarTextView =
            snackbar.view.findViewById<View>(MaterialR.id.snackbar_text) as? TextView
        snackbarTextView?.setTextSize(10f)

        // Action that opens the application settings page in device setting.
        snackbar.setAction(contentProvider.format(RideReservationKeys.SETTINGS.key)) {
            // Generating intent to go to App Settings Intent
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // Get the package
            val uri = Uri.fromParts("package", this.packageName, null)
            intent.data = uri
            // Request code 0 differs from PermissionActivity's PICK_IMAGE (100), so the result of
            // this screen is not treated as a picked image.
            startActivityForResult(intent, 0)
        }
        snackbar.show()
    }

    /**
     * Sets the application brightness to maximum value.
     */
    fun setFullBrightness() {
        // Get screen layout params to configure brightness
        val layoutParams: WindowManager.LayoutParams = window.attributes
        // 1f is the top of the 0 to 1 range. It applies to this window only and does not change
        // the system brightness setting.
        layoutParams.screenBrightness = 1f
        // Apply the updated attributes.
        window.attributes = layoutParams
        // Keeps the screen on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
