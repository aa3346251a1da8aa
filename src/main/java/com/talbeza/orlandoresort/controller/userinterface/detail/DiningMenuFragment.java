package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.detail.items.DiningMenuItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.detail.models.DetailListModel;
import com.talbeza.orlandoresort.databinding.DiningMenuLinksBinding;
import com.solranex.coredatalayer.model.pointofinterest.DiningMenuLink;

import java.util.ArrayList;
import java.util.List;

/**
 * A restaurant's menus, one row each; a tap hands the menu to the host, which opens it.
 */
public class DiningMenuFragment extends Fragment implements DiningMenuItemViewModel.DiningMenuItemClickListener {

    private static final String KEY_ARG_MENU_LINKS = "KEY_ARG_MENU_LINKS";

    /**
     * The host of the menu list.
     */
    public interface DiningMenuListener {
        void onMenuLinkSelected(DiningMenuLink menuLink);

        void setTitle(String title);
    }

    @Nullable
    private DiningMenuListener listener;

    public static DiningMenuFragment newInstance(List<DiningMenuLink> menuLinks) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_ARG_MENU_LINKS, menuLinks != null ? new ArrayList<>(menuLinks) : new ArrayList<>());
        DiningMenuFragment fragment = new DiningMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = context instanceof DiningMenuListener ? (DiningMenuListener) context : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DiningMenuLinksBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dining_menu_links, container, false);
        DetailListModel model = new DetailListModel(this);
        List<DiningMenuItemViewModel> items = new ArrayList<>();
        List<DiningMenuLink> menuLinks = requireArguments().getParcelableArrayList(KEY_ARG_MENU_LINKS);
        if (menuLinks != null) {
            for (DiningMenuLink menuLink : menuLinks) {
                if (menuLink != null) {
                    items.add(new DiningMenuItemViewModel(menuLink));
                }
            }
        }
        model.setItems(items);
        binding.setDiningMenuLinksModel(model);
        if (listener != null) {
            listener.setTitle(getString(R.string.detail_menus));
        }
        return binding.getRoot();
    }

    @Override
    public void onMenuClicked(DiningMenuLink menu) {
        if (listener != null) {
            listener.onMenuLinkSelected(menu);
        }
    }
}
