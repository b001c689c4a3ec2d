/*
 * Acts as the root RxJava observer whose default error handling only prints the stack trace.
 */
package com.melrotix.hongma.common.rx.subscriber;

import io.reactivex.observers.DisposableObserver;

public abstract class ErrorHandleSubscriber<T> extends DisposableObserver<T> {

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
  }
}
