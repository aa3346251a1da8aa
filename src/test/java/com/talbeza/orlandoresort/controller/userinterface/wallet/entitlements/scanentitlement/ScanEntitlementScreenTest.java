package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementDetailViewModel;
import com.solranex.core.binding.ItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Linking a ticket: the scan screen opens with its camera area and, below it, the step that
 * tells what can be scanned; a failed scan's retry brings that step back.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanEntitlementScreenTest {

    @Test
    public void theScanScreenOpensOnTheStepThatListsWhatCanBeScanned() {
        ScanEntitlementActivity screen = Robolectric.buildActivity(ScanEntitlementActivity.class,
                ScanEntitlementActivity.createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.scan_entitlement_camera_container)
                instanceof ScanEntitlementFragment);
        RecyclerView steps = screen.findViewById(R.id.scan_entitlement_list);
        ItemAdapter adapter = (ItemAdapter) steps.getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertTrue(adapter.getItem(0) instanceof ScanEntitlementDetailViewModel);

        screen.onSlotSelected(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getItemCount());
        assertTrue(adapter.getItem(0) instanceof ScanEntitlementDetailViewModel);
    }
}
