/*
 * Holds the attached view and a subscription list per attachment: attachView creates a fresh list,
 * and detachView cancels it and drops the view.
 */
package com.obrevo.baselibrary.base;

import rx.internal.util.SubscriptionList;

public abstract class TBasePresenter<V extends TIBaseView> {
    public V mViewRef;
    public SubscriptionList mSubscriptionList;

    protected abstract void start();

    public void attachView(V view) {
        mViewRef = view;
        mSubscriptionList = new SubscriptionList();
    }

    public void detachView() {
        // Requires an earlier attachView, since the list exists only from then.
        mSubscriptionList.unsubscribe();
        if (mViewRef != null) {
            mViewRef = null;
        }
    }

    public V getView() {
        return mViewRef;
    }
}
