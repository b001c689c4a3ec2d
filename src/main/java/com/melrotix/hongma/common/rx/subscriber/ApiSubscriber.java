/*
 * Ignores completion, and on error prints the trace and then calls onAfter so subclasses can run
 * cleanup.
 */
package com.melrotix.hongma.common.rx.subscriber;

public abstract class ApiSubscriber<T> extends ErrorHandleSubscriber<T> {

  @Override
  public void onComplete() {}

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    e.printStackTrace();
    onAfter();
  }

  /** 请求之后的操作 如隐藏等待条 */
  public void onAfter() {}
}
