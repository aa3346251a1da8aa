package com.solranex.core.binding;

import androidx.databinding.BaseObservable;

/**
 * Base class for observable items that provide their own layout.
 */
public abstract class BaseBindingItem extends BaseObservable implements LayoutProvider{}
