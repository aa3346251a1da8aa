package com.talbeza.orlandoresort.controller.userinterface.global;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeProvider;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.utils.location.LocationManager2;
import com.talbeza.orlandoresort.view.TintUtils;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.globaldesign.activity.DesignActivity;
import com.solranex.uprlocalization.LocalizedStrings;

/**
 * Base activity that replaces the action bar title with its own container holding a logo and a
 * title. It also applies an optional theme, injects dependencies and defaults the orientation to
 * portrait.
 */
public abstract class BaseToolbarActivity extends DesignActivity
{

    // ************************************************************************************************************ //
    // Instance Variables
    // ************************************************************************************************************ //

    protected CoreDataLayer coreDataLayerFacade;

    protected AnalyticsTracker analyticsTracker;

    protected LocationManager2 uprLocationManager;

    public LocalizedStrings uprContentProvider;
    
    @Nullable private ViewGroup toolbarContainer;
    @Nullable private ImageView toolbarLogo;
    @Nullable private TextView toolbarTitle;
    
    private boolean tintMenuEnabled = true;

    // ************************************************************************************************************ //
    // Override Activity Methods
    // ************************************************************************************************************ //

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the views created there use it. A theme
        // id of 0 keeps the theme the activity already has.
        if (this instanceof ThemeProvider) {
            final int themeId = ((ThemeProvider) this).getThemeId();
            if (themeId != 0) {
                setTheme(themeId);
            }
        }

        super.onCreate(savedInstanceState);

        // The fields are null until this call. onPause and onResume use analyticsTracker, so it
        // has to be injected here first.
        AppComponentHolder.getInstance(this).getComponent().injectBaseToolbarActivity(this);
        
        // An orientation the activity already requests is kept; only an unspecified one becomes
        // portrait.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        
        // This runs inside super.onCreate of subclasses. Overrides of the two getters must not
        // depend on state a subclass sets later in its own onCreate.
        setupToolbar(getHomeButtonType(), getTitleType());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        
        // The flag is read only when the menu is created. Changing it has no effect until the menu
        // is created again.
        if (tintMenuEnabled) {
            TintUtils.tintAllMenuItems(menu, this);
        }
        
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is always consumed here. finish() runs only when the fragment manager
        // check is not above zero. Other items go to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                }
                else {
                    finish();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Assumes injection in onCreate has set the tracker.
        analyticsTracker.pauseCollectingLifecycleData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        analyticsTracker.collectLifecycleData();
    }





    // ************************************************************************************************************ //
    // Business Logic Methods
    // ************************************************************************************************************ //

    /**
     * Enables or disables tinting of the menu items.
     * 
     * @param enabled {@code true} to tint the menu items, {@code false} otherwise.
     */
    public void setTintMenuEnabled(boolean enabled) {
        this.tintMenuEnabled = enabled;
    }





    // ************************************************************************************************************ //
    // Protected & Private Binder Setup Methods
    // ************************************************************************************************************ //

    /**
     * Returns the desired home button type for the toolbar
     * (0 = none, 1 = home, 2 = drawer, 3 = finish). Default is 1.
     * @return the desired home button type for the toolbar.
     */
    public int getHomeButtonType() {
        // Must return 0 to 3, or configureToolbar throws IllegalArgumentException.
        return 1;
    }

    /**
     * Returns the desired title type for the toolbar (0 = none, 1 = text, 2 = logo). Default is 1.
     * @return the desired title type for the toolbar.
     */
    public int getTitleType() {
        // Must return 0 to 2, or configureToolbar throws IllegalArgumentException.
        return 1;
    }



    /**
     * Sets the gravity of the toolbar contents.
     * @param gravity The gravity to be applied to the toolbar contents. Should be a constant from the Gravity class.
     */
    public void setToolbarGravity(int gravity) {
        // The container and its views exist only if setupToolbar found an action bar. Without one,
        // this and the other toolbar setters do nothing.
        if (toolbarContainer != null && toolbarTitle != null) {
            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(//
                ActionBar.LayoutParams.WRAP_CONTENT, //
                ActionBar.LayoutParams.MATCH_PARENT, //
                gravity//
            );
            if (getSupportActionBar() != null) {
                getSupportActionBar().setCustomView(toolbarContainer, lp);
            }
            toolbarTitle.requestLayout();
        }
    }
    
    /**
     * Sets the title of the toolbar, with title-related configuration.
     * @param titleStringResId
     */
    public void setToolbarTitleResource(@StringRes int titleStringResId) {
        // Resets the home button to type 1 and the title to text. This overrides a drawer or
        // no-button choice made in getHomeButtonType.
        if (toolbarContainer != null && toolbarTitle != null) {
            configureToolbar(
                    1,
                    1
            );

            toolbarTitle.setText(titleStringResId);
            toolbarTitle.requestLayout();
        }
    }

    /**
     * Sets the title of the toolbar, with title-related configuration.
     * @param title
     */
    public void setToolbarTitle(CharSequence title) {
        if (toolbarContainer != null && toolbarTitle != null) {
            configureToolbar(
                    1,
                    1
            );

            toolbarTitle.setText(title);
            toolbarTitle.requestLayout();
        }
    }

    /**
     * Sets the title of the toolbar, with title-related configuration.
     * @param title
     * @param gravity The gravity to be applied to the toolbar contents. Should be a constant from the Gravity class.
     */
    public void setToolbarTitleWithGravity(CharSequence title, int gravity) {
        if (toolbarContainer != null && toolbarTitle != null) {
            configureToolbar(
                    1,
                    1
            );

            toolbarTitle.setText(title);
            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(//
                    ActionBar.LayoutParams.WRAP_CONTENT, //
                    ActionBar.LayoutParams.MATCH_PARENT, //
                    gravity//
            );
            if (getSupportActionBar() != null) {
                getSupportActionBar().setCustomView(toolbarContainer, lp);
            }

            toolbarTitle.requestLayout();
        }
    }

    /**
     * Sets the content description of the toolbar title.
     * @param description
     */
    public void setToolbarContentDescription(CharSequence description) {
        if (toolbarContainer != null && toolbarTitle != null) {
            toolbarTitle.setContentDescription(description);
        }
    }

    /**
     * Sets the title of the toolbar, with title-related configuration.
     * @param title
     */
    public void setToolbarTitleWithLogoButton(CharSequence title) {
        // Type 2 shows the drawer-style home button together with a text title.
        if (toolbarContainer != null && toolbarTitle != null) {
            configureToolbar(
                    2,
                    1
            );

            toolbarTitle.setText(title);
            toolbarTitle.requestLayout();
        }
    }

    /**
     * Sets the title of the toolbar, with title-related configuration.
     * Also removes the home button
     * @param title
     */
    public void setToolbarTitleWithoutHomeButton(CharSequence title) {
        if (toolbarContainer != null && toolbarTitle != null) {
            // Type 0 removes the home button while keeping the text title.
            configureToolbar(
                    0,
                    1
            );

            toolbarTitle.setText(title);
            toolbarTitle.requestLayout();
        }
    }

    /**
     * Sets the logo image of the toolbar, with title-related configuration.
     * @param drawableResId
     */
    public void setToolbarLogoImage(@DrawableRes int drawableResId) {
        // Checks the logo rather than the title. Both are created together in setupToolbar, so
        // configureToolbar can still hide the title.
        if (toolbarContainer != null && toolbarLogo != null) {
            // No home button. The logo replaces the title and is centered by the layout params
            // below.
            configureToolbar(
                    0,
                    2
            );

            toolbarLogo.setImageResource(drawableResId);
            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(//
                    ActionBar.LayoutParams.WRAP_CONTENT, //
                    ActionBar.LayoutParams.MATCH_PARENT, //
                    Gravity.CENTER//
            );
            if (getSupportActionBar() != null) {
                getSupportActionBar().setCustomView(toolbarContainer, lp);
            }
            toolbarLogo.requestLayout();
        }
    }


    /**
     * Call this method to configure the ActionBar with the specified options
     *
     * @param homeButtonType the type of home button to show (0 = none, 1 = home, 2 = drawer, 3 = finish)
     * @param titleType the type of title to show (0 = none, 1 = text, 2 = logo)
     */
    protected void configureToolbar(int homeButtonType, int titleType) {
        // Does nothing without an action bar. With one, it dereferences toolbarLogo and
        // toolbarTitle, which relies on setupToolbar having created them. Unknown type values
        // throw IllegalArgumentException.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Home button
            switch (homeButtonType) {
                case 0: {
                    supportActionBar.setDisplayHomeAsUpEnabled(false);
                    supportActionBar.setDisplayShowHomeEnabled(false);
                    supportActionBar.setHomeButtonEnabled(false);
                    break;
                }
                case 3: {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                    supportActionBar.setDisplayShowHomeEnabled(false);
                    supportActionBar.setHomeButtonEnabled(true);
                    break;
                }
                case 1: {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                    supportActionBar.setHomeAsUpIndicator(0);
                    supportActionBar.setDisplayShowHomeEnabled(true);
                    supportActionBar.setHomeButtonEnabled(true);
                    break;
                }
                case 2: {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                    // Only type 2 sets the drawer selector drawable; type 1 passes 0 instead.
                    supportActionBar.setHomeAsUpIndicator(R.drawable.nav_drawer_selector);
                    supportActionBar.setDisplayShowHomeEnabled(true);
                    supportActionBar.setHomeButtonEnabled(true);
                    break;
                }
                default: {
                    throw new IllegalArgumentException("Unknown ActionBarHomeButtonType");
                }
            }
            // Title
            switch (titleType) {
                // Type 1 returns early so the title stays visible. Types 0 and 2 fall through to
                // hide it below.
                case 0: {
                    toolbarLogo.setVisibility(View.GONE);
                    break;
                }
                case 1: {
                    toolbarLogo.setVisibility(View.GONE);
                    toolbarTitle.setVisibility(View.VISIBLE);
                    return;
                }
                case 2: {
                    toolbarLogo.setVisibility(View.VISIBLE);
                    break;
                }
                default: {
                    throw new IllegalArgumentException("Unknown ActionBarTitleType");
                }
            }
            // Reached only for title types 0 and 2.
            toolbarTitle.setVisibility(View.GONE);
        }
    }

    /**
     * The container is inflated without a parent, so no layout params come from the layout file.
     * Gravity is applied later through the setters.
     */
    @SuppressLint("InflateParams")
    private void setupToolbar(int homeButtonType, int titleType) {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setIcon((android.graphics.drawable.Drawable) null);
            actionBar.setLogo((android.graphics.drawable.Drawable) null);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);

            LayoutInflater inflater = LayoutInflater.from(this);
            toolbarContainer = (ViewGroup) inflater.inflate(R.layout.toolbar_with_logo, null);
            toolbarLogo = toolbarContainer.findViewById(R.id.toolbar_with_logo_image);
            toolbarTitle = toolbarContainer.findViewById(R.id.toolbar_with_logo_title_text);

            actionBar.setCustomView(toolbarContainer);
        }

        // Called even without an action bar; configureToolbar then returns without changes.
        configureToolbar(homeButtonType, titleType);
    }
}
