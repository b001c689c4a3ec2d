/*
 * Reads this app's version code from the package manager and returns 0 if the lookup throws.
 */
package com.melrotix.hongma.common.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public class AppVersionUtils {

  /** 获取版本号 */
  public static long getVersion(Context context) {
    long version = 0;
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

      // From API 28 the long version code is used, since the int field is deprecated there.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        version = info.getLongVersionCode();
      } else {
        version = info.versionCode;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return version;
  }
}
