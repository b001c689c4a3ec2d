/*
 * Defines callbacks that report a download's progress, pause, restart, failure, start and finished
 * file path.
 */
package com.melrotix.hongma.common.update;

public interface AppDownloadListener {
  void downloading(int progress);

  void pause();

  void reDownload();

  void downloadFail(String reason);

  void downloadStart();

  void downloadComplete(String path);
}
