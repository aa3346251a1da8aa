/*
 * Base for the app's fragments. onAttach picks who to notify once the host activity is created,
 * preferring the parent fragment over the attach context. It then asks the app component to inject
 * this fragment, which is where the protected service fields get their values. onActivityCreated
 * sends that notification later and relies on onAttach having run first. Restoring view state
 * turns the options menu on. The title helpers send text to a BaseToolbarActivity's custom
 * toolbar, or else to an AppCompatActivity's support action bar.
 */
package com.talbeza.orlandoresort.controller.userinterface.global;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.utils.location.LocationManager2;
import com.talbeza.orlandoresort.view.TintUtils;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.uprlocalization.LocalizedStrings;

public abstract class BaseFragment extends Fragment
{

    // ************************************************************************************************************ //
    // Instance Variables
    // ************************************************************************************************************ //

    protected CoreDataLayer coreDataLayerFacade;

    /**
     * Like the other service fields, this is null until injection in onAttach, so it cannot be
     * read from a constructor or a field initializer.
     */
    protected LocationManager2 uprLocationManager;

    protected LocalizedStrings uprContentProvider;

    protected AnalyticsTracker analyticsTracker;

    /**
     * Stays null when neither the parent fragment nor the attach context implements the interface,
     * and onActivityCreated then notifies no one.
     */
    ParentFragmentCreatedListener mParentOnFragmentCreatedListener;

    // ************************************************************************************************************ //
    // Override Activity Methods
    // ************************************************************************************************************ //

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mParentOnFragmentCreatedListener != null) {
            mParentOnFragmentCreatedListener.onParentFragmentCreated();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parentFragment = getParentFragment();
        // A nested fragment whose parent and activity both implement the listener reports only to
        // the parent; the context is checked only when the parent does not match.
        if (parentFragment instanceof ParentFragmentCreatedListener) {
            mParentOnFragmentCreatedListener = (ParentFragmentCreatedListener) parentFragment;
        }
        else if (context instanceof ParentFragmentCreatedListener) {
            mParentOnFragmentCreatedListener = (ParentFragmentCreatedListener) context;
        }

        // Runs after super.onAttach and after the listener lookup, so a subclass overriding
        // onAttach sees the injected fields only after it calls super.
        AppComponentHolder.getInstance(context).getComponent().injectBaseFragment(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        TintUtils.tintAllMenuItems(menu, getContext());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @CallSuper
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Enables option menu callbacks for the particular Fragment
        setHasOptionsMenu(true);
    }

    // ************************************************************************************************************ //
    // Protected Helper & Utilities
    // ************************************************************************************************************ //

    @Deprecated
    /**
     * The activity this fragment is attached to, or null while it is not attached; screens check
     * it before using the activity from callbacks that can arrive after they were detached.
     */
    @Nullable
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * With a BaseToolbarActivity host this goes through setToolbarTitleResource, which also resets
     * the toolbar to a home button plus a text title. When detached, getActivity returns null,
     * neither branch matches and nothing changes.
     */
    protected void setActionbarTitle(@StringRes int rid) {
        final FragmentActivity lifecycleActivity = getActivity();
        
        if (lifecycleActivity instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) lifecycleActivity).setToolbarTitleResource(rid);
        }
        else if (lifecycleActivity instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) lifecycleActivity).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(rid);
            }
        }
    }

    @Deprecated
    protected void setActionbarTitle(String title) {
        final FragmentActivity lifecycleActivity = getActivity();
        
        if (lifecycleActivity instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) lifecycleActivity).setToolbarTitle(title);
        }
        else if (lifecycleActivity instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) lifecycleActivity).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(title);
            }
        }
    }

}
