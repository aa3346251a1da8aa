/*
 * Binds a wallet pager: a WrapContentHeightViewPager, a RecyclerView, left and right arrow images
 * and an indicator view. A WalletPagerViewModel and a WalletButtonCallback come in through
 * abstract setters. Unlike the other bindings, it also has getters that read back the stored
 * fields.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletButtonCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletPagerViewModel;
import com.talbeza.orlandoresort.view.viewpager.WrapContentHeightViewPager;

public abstract class WalletPagerBinding extends ViewDataBinding {
  public final WrapContentHeightViewPager viewPager;

  public final RecyclerView recyclerView;

  public final ImageView leftArrow;

  public final ImageView rightArrow;

  public final View indicator;

  protected WalletPagerViewModel mViewModel;

  protected WalletButtonCallback mCallbacks;

  protected WalletPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WrapContentHeightViewPager viewPager, RecyclerView recyclerView, ImageView leftArrow,
      ImageView rightArrow, View indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.recyclerView = recyclerView;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.indicator = indicator;
  }

  public abstract void setViewModel(WalletPagerViewModel viewModel);

  /**
   * Returns whatever mViewModel currently holds, which is null until it has been assigned.
   */
  public WalletPagerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Returns whatever mCallbacks currently holds, which is null until it has been assigned.
   */
  public WalletButtonCallback getCallbacks() {
    return mCallbacks;
  }

  /**
   * Assigns the button handler that getCallbacks later reads back.
   */
  public abstract void setCallbacks(WalletButtonCallback callbacks);
}
