/*
 * Holds shared constants: string keys for storing or passing named values, integer request,
 * response and page codes, order and payment type codes, and one shared date formatter.
 */
package com.melrotix.hongma.common;

import java.text.SimpleDateFormat;

/** 常量静态初始化,采用引用类名.字段方式, */
public class MyConstant {
  public static final String IS_LIVE = "is_Live";
  public static final String RECOMMEND_TYPE = "recommendType";

  /**
   * Request codes 161 and 162 start a run that the order filters (163 to 166) and the page codes
   * 167 and 168 continue, so no value in this run repeats.
   */
  public static final int REQUEST_CODE_CHOOSE_PHOTO = 161;
  public static final int REQUEST_CODE_CHOOSE_LOGO = 162;

  public static final int UNFOUND_ID = -1000;

  public static final int ALLORDER = 163;
  public static final int ORDERWAITOUT = 164;
  public static final int ORDERWAITGET = 165;
  public static final int ORDERCOMPLETE = 166;
  public static final int PAGE_PAY = 167;

  public static final String USERNAME = "userName";
  public static final String PAY_ID = "payID";
  public static final String USER_NICK = "user_nick";
  public static final String USER_ID = "userID";
  public static final String ADDRESS_ID = "addressID";
  public static final String USER_AVATER = "userAvatar";
  public static final String SELLER_NAME = "sellerName";
  public static final String ORDER_ID = "orderId";
  public static final String ORDER_NO = "orderNo";
  public static final String GOODS_NAME = "goodsName";
  public static final String GOODS_ID = "goodsId";
  public static final String CATEGORY_NAME = "categoryname";
  public static final String MONEY = "money";
  public static final String SELLER_CODE = "sellerCode";
  public static final String SERAILIZABLE_ENTITY = "serializable";
  public static final String VIDEO = "video";
  public static final String KEY_ENTITY = "keyentity";
  public static final String ORDER_DETAILID = "orderDetailId";
  public static final String CHECKED = "checked";
  public static final String UNCHECKED = "unchecked";
  public static final String PAGE_FLAG = "pageflag";
  /**
   * The order types are the strings "1" and "2", so they must be compared with equals, not as
   * numbers.
   */
  public static final String ORDERTYPE_EXCHANGE = "1";
  public static final String ORDER_AWARDED = "2";
  public static final String PIC_BASE_URL = "http://file.example/";
  // Uri.encode leaves these unescaped, so a video key's '/' and other URL characters stay as they are
  public static final String URL_KEPT_CHARS = "@#&=*+-_.,:!?()/~'%";
  public static final String ORDER_STATE = "orderstate";
  public static final int NOT_PAY = 0;
  public static final String SELLER_ID = "sellerID";
  public static final String VIDEO_ID = "videoID";

  // 提现
  public static final String WITHDRAWACCOUNT = "withdrawAccount";
  public static final String WITHDRAWTYPE = "withdrawType";
  public static final String WITHDRAWREALNAME = "withdrawRealName";
  /**
   * In hex, 0x0A11 is 2577 and 0x0A12 is 2578; together with SDK_PAY_FLAG at 0x0A10 (2576) they
   * form one run.
   */
  public static final int REQUEST_CODE_STORE = 0x0A11;
  public static final int RESPONSE_CODE_STORE = 0x0A12;
  /**
   * Must match the authority of the FileProvider declared in the manifest; DownloadUtils and
   * UpdateManager pass it to FileProvider.getUriForFile.
   */
  public static final String FILE_PROVIDER_AUTHORITIES =
      "com.melrotix.hongma" + ".fileprovider"; // FileProvider的authority
  // 提现的页面
  public static final int PAGE_WITH_DRAW = 168;
  public static final String STORE_LAT = "lat";
  public static final String STORE_LON = "lon";
  public static final String ORDER_PAGE = "orderPage";
  public static final String REFRESH_TOKEN = "refreshToken";
  public static final String LICENSE = "license";
  public static final String AUTHORITY = "authority";
  public static final String AVATAR = "avatar";
  public static final String ACCOUNT = "account";

  public static final String ACCESS_TOKEN = "accessToken";
  /**
   * The address screen uses a pair of codes: request 21 and response 22.
   */
  public static final int RESPONSE_ADDRESS = 22;
  public static final int REQUEST_ADDRESS = 21;

  /**
   * SimpleDateFormat keeps internal state and is not thread-safe, so format calls on this one
   * shared instance from several threads need outside locking; CrashReportHandler uses it to stamp
   * crash times.
   */
  public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  public static final String EXPIRES = "expiresIn";
  public static final String TOKEN_TYPE = "tokenType";
  public static final String LAST_LOGIN_TIME = "lastLogin";
  //  支付宝返回
  public static final int SDK_PAY_FLAG = 0x0A10;
  /**
   * Payment channel codes are 1, 2 and 3.
   */
  public static final int PAY_TYPE_ALI = 1;
  public static final int PAY_TYPE_WX = 2;
  public static final int PAY_TYPE_YL = 3;
}
