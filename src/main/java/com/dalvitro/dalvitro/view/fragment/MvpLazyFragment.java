package com.dalvitro.dalvitro.view.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.view.mvpview.MvpView;
import com.dalvitro.dalvitro.view.presenter.MvpPresenter;

/**
 * For pager pages: lazyLoad() runs once the page is both created and shown to the user, and again
 * each time it is shown.
 */
public abstract class MvpLazyFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {

    protected boolean isVisible;
    private boolean isPrepared;

    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisible) {
            onVisible();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        isVisible = getUserVisibleHint();
        onVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    private void onVisible() {
        if (isPrepared && isVisible) {
            lazyLoad();
        }
    }
}
