/*
 * An empty public class that declares no fields or methods.
 */
package com.melrotix.hongma.widget;

public class MyInputDialog {
}
