package com.talbeza.orlandoresort.controller.userinterface.news;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.squareup.picasso.Picasso;
import com.solranex.coredatalayer.model.news.News;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * One news item from the local database: its heading, body and image. Opening it marks it read.
 */
public class NewsDetailFragment extends BaseFragment {

    private static final String KEY_ARG_NEWS_ID = "KEY_ARG_NEWS_ID";

    private TextView heading;
    private TextView body;
    private ImageView image;

    public static NewsDetailFragment newInstance(long newsId) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_ARG_NEWS_ID, newsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        heading = view.findViewById(R.id.fragment_news_detail_heading);
        body = view.findViewById(R.id.fragment_news_detail_body);
        body.setMovementMethod(LinkMovementMethod.getInstance());
        image = view.findViewById(R.id.fragment_news_detail_image);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        long newsId = getArguments() == null ? 0L : getArguments().getLong(KEY_ARG_NEWS_ID);
        coreDataLayerFacade.getNewsLiveData(newsId).observe(getViewLifecycleOwner(), this::showNews);
    }

    private void showNews(News news) {
        if (news == null) {
            return;
        }
        heading.setText(news.getHeading());
        body.setText(news.getBody() == null ? null : Html.fromHtml(news.getBody(), Html.FROM_HTML_MODE_COMPACT));
        if (news.getDetailImageUrl() != null) {
            image.setVisibility(View.VISIBLE);
            Picasso.get().load(news.getDetailImageUrl()).fit().centerCrop().into(image);
        }
        if (!Boolean.TRUE.equals(news.getHasBeenRead())) {
            news.setHasBeenRead(true);
            Completable.fromAction(() -> coreDataLayerFacade.saveNews(news))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> { }, Timber::e);
        }
    }
}
