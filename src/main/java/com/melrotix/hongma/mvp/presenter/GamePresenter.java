/*
 * Declares a presenter that extends the raw BasePresenter and adds no members.
 */
package com.melrotix.hongma.mvp.presenter;

public class GamePresenter extends BasePresenter {
}
