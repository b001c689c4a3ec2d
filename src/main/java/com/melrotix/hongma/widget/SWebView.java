/*
 * A WebView subclass that adds nothing. Each of its four constructors passes its arguments
 * straight to the matching WebView constructor, so it is created from code or XML just like
 * WebView.
 */
package com.melrotix.hongma.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SWebView extends WebView {

    public SWebView(Context context) {
        super(context);
    }

    public SWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
