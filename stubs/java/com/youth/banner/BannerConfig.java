// Stand-in for Banner 1.x (not served by any registry): only the members this app calls.
package com.youth.banner;

public class BannerConfig {
    public static final int CENTER = 6;
}
