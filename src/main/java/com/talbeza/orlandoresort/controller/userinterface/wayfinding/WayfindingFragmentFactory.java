package com.talbeza.orlandoresort.controller.userinterface.wayfinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.coredatalayer.model.wayfinding.Path;

/**
 * Makes the page of one step of a route.
 */
public final class WayfindingFragmentFactory {

    private static final String KEY_ARG_PATH_JSON = "KEY_ARG_PATH_JSON";
    private static final String KEY_ARG_PAGE = "KEY_ARG_PAGE";
    private static final String KEY_ARG_PAGE_COUNT = "KEY_ARG_PAGE_COUNT";

    private WayfindingFragmentFactory() {
    }

    /**
     * @param serializedPath the step as JSON
     * @param page the step's number, from 1
     * @param pageCount the number of steps
     */
    public static Fragment newInstance(String serializedPath, int page, int pageCount) {
        Bundle args = new Bundle();
        args.putString(KEY_ARG_PATH_JSON, serializedPath);
        args.putInt(KEY_ARG_PAGE, page);
        args.putInt(KEY_ARG_PAGE_COUNT, pageCount);
        WayfindingStepFragment fragment = new WayfindingStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One step: its picture, instructions, comment and place in the route.
     */
    public static class WayfindingStepFragment extends Fragment {

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_wayfinding_step, container, false);
            Bundle args = requireArguments();
            Path path = new Gson().fromJson(args.getString(KEY_ARG_PATH_JSON), Path.class);
            ((TextView) view.findViewById(R.id.fragment_wayfinding_step_count))
                    .setText(getString(R.string.wayfinding_step_count, args.getInt(KEY_ARG_PAGE), args.getInt(KEY_ARG_PAGE_COUNT)));
            if (path != null) {
                ((TextView) view.findViewById(R.id.fragment_wayfinding_step_instructions)).setText(path.getInstructions());
                ((TextView) view.findViewById(R.id.fragment_wayfinding_step_comment)).setText(path.getComment());
                Bindings.loadImage((ImageView) view.findViewById(R.id.fragment_wayfinding_step_image), path.getNavigationImageUrl());
            }
            return view;
        }
    }
}
