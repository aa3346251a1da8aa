/*
 * Turns a numeric slot index from the wallet callbacks into a call on one action hook that a
 * subclass supplies. The hooks are package-private abstract methods, so only subclasses in this
 * package can implement them. onSlotSelected is final, so subclasses cannot change which slot maps
 * to which hook.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletScanCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletStepCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTravelPartyCallback;

/**
 * Relays slot selections to abstract methods that are
 * implemented by subclasses.
 */
@SuppressWarnings("WeakerAccess")
public abstract class AbstractWalletActionFragment implements WalletStepCallback,
        WalletSlotCallback, WalletTravelPartyCallback, WalletScanCallback {

    /**
     * Slots 0 to 8 each map to one hook: for example, slot 3 calls onSelectAction and slot 5 calls
     * onRefreshAction. Any other value, including a negative one, does nothing. Slot 8 calls
     * onScanComplete, which is not declared here and so comes from one of the implemented callback
     * interfaces.
     */
    @Override
    public final void onSlotSelected(int slot) {
        switch (slot) {
            case 0:
                onFirstAction();
                break;

            case 1:
                onRemoveAction();
                break;

            case 2:
                onEntitlementAction();
                break;

            case 3:
                onSelectAction();
                break;

            case 4:
                onCloseAction();
                break;

            case 5:
                onRefreshAction();
                break;

            case 6:
                onDetailsAction();
                break;

            case 7:
                onShareAction();
                break;

            case 8:
                onScanComplete();
                break;

            default:
                break;
        }
    }

    abstract void onFirstAction();

    abstract void onRemoveAction();

    abstract void onEntitlementAction();

    abstract void onCloseAction();

    abstract void onRefreshAction();

    abstract void onDetailsAction();

    abstract void onShareAction();

    abstract void onSelectAction();
}
