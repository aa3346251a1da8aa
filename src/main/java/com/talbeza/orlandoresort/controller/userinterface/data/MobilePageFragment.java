/*
 * Base fragment for screens that show a mobile page. A subclass calls loadMobilePage with an id,
 * the lookup runs on the RxJava io scheduler through the inherited coreDataLayerFacade, and the
 * result is handed to onMobilePageLoaded on the main thread. Subscriptions are gathered in one
 * CompositeDisposable that is cleared in onDestroy, and onCreate prepares a Picasso instance that
 * subclasses read through getPicasso.
 */
package com.talbeza.orlandoresort.controller.userinterface.data;

import android.os.Bundle;

import com.squareup.picasso.Picasso;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.utils.image.ImageLoaderFactory;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.mobilepage.MobilePageEntity;

import timber.log.Timber;

/**
 * This is a fragment intended for use when fetching mobile pages.
 */
public abstract class MobilePageFragment extends NetworkFragment {

    private Picasso picasso;

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, so getPicasso returns null before then.
        picasso = ImageLoaderFactory.getPicasso(this.getContext(),
            "poi-image-disk-cache", 10485760L,
            52428800L);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    protected void loadMobilePage(String mobilePageId) {
        // With no facade the call silently does nothing, and onMobilePageLoaded is never called.
        if (coreDataLayerFacade != null) {
            io.reactivex.Observable<MobilePageEntity> mobilePageObservable = io.reactivex.Observable.just(coreDataLayerFacade)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(coreDataLayerFacade -> queryMobilePage(mobilePageId, coreDataLayerFacade))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            // Exceptions thrown by getMobilePage reach onError, where they are only logged;
            // clearing disposables in onDestroy stops results from arriving after the fragment is
            // destroyed.
            disposables.add(mobilePageObservable.subscribeWith(new io.reactivex.observers.DisposableObserver<MobilePageEntity>() {
                @Override
                public void onError(Throwable t) {
                    Timber.w(t, "MobilePage query error");
                }

                @Override
                public void onNext(MobilePageEntity mobilePage) {
                    if (mobilePage != null) {
                        onMobilePageLoaded(mobilePage);
                    }
                }

                @Override
                public void onComplete() {
                }
            }));
        }
    }

    private static MobilePageEntity queryMobilePage(String mobilePageId, CoreDataLayer coreDataLayer)
        throws Exception {
        return coreDataLayer.getMobilePage(mobilePageId);
    }

    public abstract void onMobilePageLoaded(MobilePageEntity mobilePage);

    public Picasso getPicasso() {
        return picasso;
    }
}
