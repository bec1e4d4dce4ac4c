/*
 * Base presenter whose lifecycle hooks do nothing until a subclass overrides them. Callers must
 * null-check getView(), which also returns null once the view has been garbage collected.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.view.mvpview.MvpView;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly; getView() is null before attachView and after detachView.
 */
public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {

  private WeakReference<V> viewRef;

  @Override public void initialize() {
  }

  @Override public void resume() {
  }

  @Override public void pause() {
  }

  @Override public void destroy() {
  }

  @Override public void attachView(V view) {
    viewRef = new WeakReference<>(view);
  }

  /**
   * The retainInstance flag is ignored, and the reference is dropped either way.
   */
  @Override public void detachView(boolean retainInstance) {
    if (viewRef != null) {
      viewRef.clear();
      viewRef = null;
    }
  }

  @Override public V getView() {
    return viewRef == null ? null : viewRef.get();
  }
}
