/*
 * Presenter type for the forum home; it adds nothing to IListPresenter.
 */
package com.sj4399.mcpetool.app.vp.presenter;

public interface IForumHomePresenter extends IListPresenter {
}
