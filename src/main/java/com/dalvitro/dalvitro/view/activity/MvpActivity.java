package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.os.Bundle;

import com.dalvitro.dalvitro.view.mvpview.MvpView;
import com.dalvitro.dalvitro.view.presenter.MvpPresenter;

/**
 * Attaches the activity, as the presenter's view, in onCreate and detaches it in onDestroy.
 * Subclasses inject before super.onCreate so getPresenter() already holds the presenter.
 */
public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseActivity {

    public abstract P getPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter().attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().detachView(false);
    }

    public Context context() {
        return this;
    }
}
