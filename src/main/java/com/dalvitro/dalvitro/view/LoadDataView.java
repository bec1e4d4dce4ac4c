package com.dalvitro.dalvitro.view;

/**
 * Screen that loads data: shows progress, a retry option and errors.
 */
public interface LoadDataView {

    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showError(String message);
}
