package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.view.mvpview.MvpView;

/**
 * Contract between a presenter and its view. The view may be absent between detachView and
 * attachView.
 */
public interface MvpPresenter<V extends MvpView> {

  void initialize();

  void resume();

  void pause();

  void destroy();

  /**
   * Detaches the view from this presenter.
   */
  public void detachView(boolean retainInstance);

  /**
   * Sets the view(MVP) for this presenter
   */
  void attachView(V view);

  /**
   * Get the attached view. You should always check for null because the view might be detached.
   */
  V getView();
}
