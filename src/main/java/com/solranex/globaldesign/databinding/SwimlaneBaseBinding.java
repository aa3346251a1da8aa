/*
 * Base binding for a swimlane layout: it exposes no views and holds only two protected variables,
 * an event card observable and a swimlane callback, for subclasses to bind.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.swimlane.EventCardItemBaseObservable;
import com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback;

public abstract class SwimlaneBaseBinding extends ViewDataBinding {
  // variables
  protected EventCardItemBaseObservable swimlaneModel;

  protected SwimlaneCallback swimlaneCallback;

  protected SwimlaneBaseBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount
        ) {
            super(bindingComponent, root, localFieldCount);
        }
}
