package com.dalvitro.dalvitro.view.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.view.mvpview.MvpView;
import com.dalvitro.dalvitro.view.presenter.MvpPresenter;

/**
 * Attaches the fragment, as the presenter's view, in onActivityCreated and detaches it with its
 * view. Subclasses inject before super.onActivityCreated.
 */
public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment {

    public abstract P getPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getPresenter().detachView(getRetainInstance());
    }
}
