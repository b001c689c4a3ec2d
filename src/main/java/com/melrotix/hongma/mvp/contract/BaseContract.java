/*
 * Empty marker roots for views and models; presenters must provide detachView.
 */
package com.melrotix.hongma.mvp.contract;

public interface BaseContract {
    interface IBaseView {

    }

    interface IModel {

    }

    interface IBasePresenter {
        void detachView();
    }
}
