// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): only the members this app calls.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

/** The settings of the running selection, set by SelectionCreator and read by MatisseActivity. */
public final class SelectionSpec {
    public static Set<MimeType> mimeTypes;
    public static boolean capture;
    public static CaptureStrategy captureStrategy;
    public static int themeId;
    public static int maxSelectable = 1;
    public static int orientation;
    public static ImageEngine imageEngine;

    private SelectionSpec() {
    }
}
