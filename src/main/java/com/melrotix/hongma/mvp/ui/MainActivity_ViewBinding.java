/*
 * Connects MainActivity to its layout. The constructor looks up each required view in the source
 * view and stores it in the matching MainActivity field. For the five tab buttons it also keeps
 * the view here and attaches a debouncing click listener that forwards to onViewClicked. unbind
 * reverses this: it fails on a second call, clears the activity's view fields and removes the five
 * listeners.
 */
package com.melrotix.hongma.mvp.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131296508;

  private View view2131296513;

  private View view2131296474;

  private View view2131296511;

  private View view2131296487;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string is the text reported when the id is not found; castView then checks
    // that the view is a RadioButton before it is assigned.
    view = Utils.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = Utils.castView(view, R.id.btn_shop, "field 'btnShop'", RadioButton.class);
    view2131296508 = view;
    // The listener passes on the clicked view, so the switch on getId in onViewClicked can pick
    // the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'");
    target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", RadioButton.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_game, "field 'btnGame' and method 'onViewClicked'");
    target.btnGame = Utils.castView(view, R.id.btn_game, "field 'btnGame'", RadioButton.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_store, "field 'btnStore' and method 'onViewClicked'");
    target.btnStore = Utils.castView(view, R.id.btn_store, "field 'btnStore'", RadioButton.class);
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_me, "field 'btnMe' and method 'onViewClicked'");
    target.btnMe = Utils.castView(view, R.id.btn_me, "field 'btnMe'", RadioButton.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // container and radioGroup get only typed lookups, with no listeners.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShop = null;
    target.btnVideo = null;
    target.btnGame = null;
    target.btnStore = null;
    target.btnMe = null;
    target.container = null;
    target.radioGroup = null;

    // Listeners are removed from the kept button views so that they no longer refer to the
    // activity.
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
