/*
 * Loading-state, error and reload callbacks that a screen can expose to its presenter.
 */
package com.sj4399.mcpetool.app.vp.view.base;

public interface ILoadView {
    void showLoading();

    void showLoading(String msg);

    void showLoadingDialog();

    void hideLoading();

    void hideLoadingDialog();

    void showError(String msg);

    void showNetError();

    void onReloadData();

    void showSignOtherDevice(String desc);
}
