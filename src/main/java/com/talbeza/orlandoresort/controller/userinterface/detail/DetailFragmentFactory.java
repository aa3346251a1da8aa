package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.image.PicassoProvider;

/**
 * Makes the pages of DetailPagerAdapter: one image per page, or a header page of a title and a
 * subtitle.
 */
public final class DetailFragmentFactory {

    private static final String KEY_ARG_IMAGE_URI = "KEY_ARG_IMAGE_URI";
    private static final String KEY_ARG_PAGE = "KEY_ARG_PAGE";
    private static final String KEY_ARG_PAGE_COUNT = "KEY_ARG_PAGE_COUNT";
    private static final String KEY_ARG_TITLE = "KEY_ARG_TITLE";
    private static final String KEY_ARG_SUBTITLE = "KEY_ARG_SUBTITLE";
    private static final String KEY_ARG_MORE_PAGES = "KEY_ARG_MORE_PAGES";

    private DetailFragmentFactory() {
    }

    /**
     * @param imageUri the page's image; null shows the placeholder
     * @param position the page's position, from 0
     * @param pageCount the number of pages
     */
    public static Fragment newInstance(@Nullable Uri imageUri, int position, int pageCount) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_ARG_IMAGE_URI, imageUri);
        args.putInt(KEY_ARG_PAGE, position);
        args.putInt(KEY_ARG_PAGE_COUNT, pageCount);
        ImagePageFragment fragment = new ImagePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param morePages whether pages follow the header, which then shows the swipe hint
     */
    public static Fragment newHeaderInstance(String title, String subtitle, int position, boolean morePages) {
        Bundle args = new Bundle();
        args.putString(KEY_ARG_TITLE, title);
        args.putString(KEY_ARG_SUBTITLE, subtitle);
        args.putInt(KEY_ARG_PAGE, position);
        args.putBoolean(KEY_ARG_MORE_PAGES, morePages);
        HeaderPageFragment fragment = new HeaderPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One image, loaded through the Picasso of the fragment or activity that holds the pager.
     */
    public static class ImagePageFragment extends Fragment {

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ImageView image = (ImageView) inflater.inflate(R.layout.fragment_detail_image_page, container, false);
            Bundle args = requireArguments();
            image.setContentDescription(getString(R.string.detail_image_page_content_description,
                    args.getInt(KEY_ARG_PAGE) + 1, args.getInt(KEY_ARG_PAGE_COUNT)));
            Uri imageUri = args.getParcelable(KEY_ARG_IMAGE_URI);
            PicassoProvider provider = findPicassoProvider();
            if (imageUri != null && provider != null && provider.getPicasso() != null) {
                provider.getPicasso().load(imageUri).placeholder(R.drawable.shape_detail_image_placeholder).into(image);
            }
            return image;
        }

        @Nullable
        private PicassoProvider findPicassoProvider() {
            if (getParentFragment() instanceof PicassoProvider) {
                return (PicassoProvider) getParentFragment();
            }
            return getActivity() instanceof PicassoProvider ? (PicassoProvider) getActivity() : null;
        }
    }

    /**
     * The title and subtitle of the pages that follow.
     */
    public static class HeaderPageFragment extends Fragment {

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_detail_header_page, container, false);
            Bundle args = requireArguments();
            ((TextView) view.findViewById(R.id.fragment_detail_header_page_title)).setText(args.getString(KEY_ARG_TITLE));
            ((TextView) view.findViewById(R.id.fragment_detail_header_page_subtitle)).setText(args.getString(KEY_ARG_SUBTITLE));
            view.findViewById(R.id.fragment_detail_header_page_swipe_hint)
                    .setVisibility(args.getBoolean(KEY_ARG_MORE_PAGES) ? View.VISIBLE : View.GONE);
            return view;
        }
    }
}
