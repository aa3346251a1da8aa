/*
 * Ties an info layout, made of a ConstraintLayout root and four child views, to the
 * ImageTextItemBinding base without carrying any data. Nothing is observed, variables are ignored
 * and executeBindings only clears the dirty flags.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.ViewIds;

public class InfoLayoutBinding extends ImageTextItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // The root takes slot 0, so mapBindings is asked for five slots: the root plus these four.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.infoIcon, 1);
        viewsWithIds.put(ViewIds.infoTitle, 2);
        viewsWithIds.put(ViewIds.infoSubtitle, 3);
        viewsWithIds.put(ViewIds.infoDescription, 4);
    }

    private long dirtyFlags;
    /**
     * Held only so its tag can be cleared; no binding step writes to it.
     */
    private final ConstraintLayout rootLayout;

    public InfoLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private InfoLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] binds) {
        // Slots are passed as icon (1), title (2), subtitle (3), description (4), matching the ids
        // above.
        super(bindingComponent, view, 0, (ImageView) binds[1], (TextView) binds[2], (TextView) binds[3], (TextView) binds[4]);
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) binds[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It marks the initial pass, which executeBindings clears
            // without touching any view.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are declared, so no registration can reach this method and any change
        // is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object callback) {
        // Every variable id is reported as handled, although nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }
}
