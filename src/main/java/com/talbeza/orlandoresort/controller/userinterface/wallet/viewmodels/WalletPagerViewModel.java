package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTicketSelectCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.EntitlementPagerAdapter;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletEntitlementDetailsQrFragment;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An entitlement's tickets, one page per travel party member's ticket, with the members' names as
 * tabs above the pages (only when the party has more than one member) and arrows to the previous
 * and next page. Picking a name, swiping or an arrow moves pages and tab selection together.
 */
public class WalletPagerViewModel extends BaseObservable {

    private final EntitlementPagerAdapter pagerAdapter;
    private final ItemAdapter recyclerAdapter;
    private final List<TravelPartyMemberTicketsItem> members;
    private final List<TravelPartyMemberSelectViewModel> nameItems = new ArrayList<>();
    private final RecyclerView recyclerView;
    private final ViewPager.OnPageChangeListener pageChangeListener;
    private int currentPage;

    public WalletPagerViewModel(TridionConfig tridionConfig,
                                FragmentManager fragmentManager,
                                boolean isEntitlementEmpty,
                                boolean isMultiTravelPartyMember,
                                List<TravelPartyMemberTicketsItem> members,
                                String entitlementsName,
                                int[] logoIds,
                                int firstPlusVisibility,
                                int secondPlusVisibility,
                                int firstOrVisibility,
                                int secondOrVisibility,
                                RecyclerView recyclerView,
                                ViewPager viewPager,
                                boolean isFromExpiredFlow) {
        this.members = isEntitlementEmpty || members == null ? new ArrayList<>() : members;
        this.recyclerView = recyclerView;

        List<WalletEntitlementDetailsQrFragment> pages = new ArrayList<>();
        for (TravelPartyMemberTicketsItem member : this.members) {
            pages.add(WalletEntitlementDetailsQrFragment.newInstance(member, entitlementsName,
                    tridionConfig.getPhotoIDInstructionalText(), tridionConfig.getViewDetailsLabel(),
                    logoAt(logoIds, 0), logoAt(logoIds, 1), logoAt(logoIds, 2),
                    firstPlusVisibility, secondPlusVisibility, firstOrVisibility, secondOrVisibility,
                    isFromExpiredFlow));
        }
        pagerAdapter = new EntitlementPagerAdapter(fragmentManager, pages);

        WalletTicketSelectCallback nameCallback = ticket -> {
            int page = this.members.indexOf(ticket);
            if (page >= 0) {
                selectPage(page, viewPager, this.recyclerView);
            }
        };
        recyclerAdapter = new ItemAdapter(nameCallback);
        if (isMultiTravelPartyMember) {
            for (TravelPartyMemberTicketsItem member : this.members) {
                TravelPartyMemberSelectViewModel item = new TravelPartyMemberSelectViewModel(member);
                nameItems.add(item);
                recyclerAdapter.addItem(item);
            }
        }

        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position, WalletPagerViewModel.this.recyclerView);
            }
        };
    }

    /** The logo of the slot, or 0 (no icon, no tint) for a slot absent or left unused (-1). */
    private static int logoAt(int[] logoIds, int index) {
        return logoIds != null && index < logoIds.length && logoIds[index] != -1 ? logoIds[index] : 0;
    }

    public EntitlementPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public ItemAdapter getRecyclerAdapter() {
        return recyclerAdapter;
    }

    public ViewPager.OnPageChangeListener getPageChangeListener() {
        return pageChangeListener;
    }

    public int getLeftArrowVisibility() {
        return currentPage > 0 ? View.VISIBLE : View.INVISIBLE;
    }

    public int getRightArrowVisibility() {
        return currentPage < pagerAdapter.getCount() - 1 ? View.VISIBLE : View.INVISIBLE;
    }

    /** Shows the page and selects its member's name. */
    public void selectPage(int page, ViewPager viewPager, RecyclerView recyclerView) {
        viewPager.setCurrentItem(page);
        showPage(page, recyclerView);
    }

    public void setupRecyclerView(int page, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        showPage(page, recyclerView);
    }

    public void setupViewPager(int page, ViewPager viewPager) {
        viewPager.setCurrentItem(page);
    }

    private void showPage(int page, RecyclerView recyclerView) {
        currentPage = page;
        for (int i = 0; i < nameItems.size(); i++) {
            nameItems.get(i).setSelected(i == page);
        }
        if (page < nameItems.size() && recyclerView != null) {
            recyclerView.scrollToPosition(page);
        }
        notifyPropertyChanged(634);
        notifyPropertyChanged(958);
    }
}
