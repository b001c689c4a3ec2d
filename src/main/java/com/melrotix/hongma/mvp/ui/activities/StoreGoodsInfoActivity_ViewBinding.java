/*
 * Connects StoreGoodsInfoActivity's view fields and its click handler to the inflated layout, and
 * undoes this in unbind. The constructor finds every required view by id and casts it to the
 * field's type. The back arrow, the see-all text and the exchange button each get a debouncing
 * listener that forwards to the single onViewClicked, which switches on the view id. unbind clears
 * the target, nulls every field, and removes those three listeners. It may run only once.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;
import com.youth.banner.Banner;

public class StoreGoodsInfoActivity_ViewBinding implements Unbinder {
    private StoreGoodsInfoActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View imgBackPrevLevelView;
    private View scanAllClickView;
    private View duihuanClickView;

    public StoreGoodsInfoActivity_ViewBinding(StoreGoodsInfoActivity target) {
        // The window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public StoreGoodsInfoActivity_ViewBinding(final StoreGoodsInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType finds the id and casts the view. A missing or wrongly typed
        // view throws, and the quoted field name appears in the message.
        target.goodsImagesBanner = Utils.findRequiredViewAsType(source, R.id.goodsImagesBanner, "field 'goodsImagesBanner'", Banner.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
        target.goodsjf = Utils.findRequiredViewAsType(source, R.id.goodsjf, "field 'goodsjf'", TextView.class);
        target.goodsDetailWebView = Utils.findRequiredViewAsType(source, R.id.goodsDetail, "field 'goodsDetailWebView'", WebView.class);
        target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
        // A view that is both a field and a click target is found once, cast for the field,
        // remembered, and then given a listener.
        view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel' and method 'onViewClicked'");
        target.imgBackPrevLevel = Utils.castView(view, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
        imgBackPrevLevelView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsComment = Utils.findRequiredViewAsType(source, R.id.goodsComment, "field 'goodsComment'", TextView.class);
        // The see-all text feeds the same handler, which opens the comment list.
        view = Utils.findRequiredView(source, R.id.scanAll, "field 'scanAll' and method 'onViewClicked'");
        target.scanAll = Utils.castView(view, R.id.scanAll, "field 'scanAll'", TextView.class);
        scanAllClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The exchange button also feeds the same handler, which opens the specs dialog.
        view = Utils.findRequiredView(source, R.id.txt_duihuan, "field 'txtDuihuan' and method 'onViewClicked'");
        target.txtDuihuan = Utils.castView(view, R.id.txt_duihuan, "field 'txtDuihuan'", TextView.class);
        duihuanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.txtComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'txtComment'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreGoodsInfoActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling everything again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.goodsImagesBanner = null;
        target.goodsName = null;
        target.goodsjf = null;
        target.goodsDetailWebView = null;
        target.txtCenterTitle = null;
        target.imgBackPrevLevel = null;
        target.goodsComment = null;
        target.scanAll = null;
        target.txtDuihuan = null;
        target.userAvatar = null;
        target.userName = null;
        target.txtComment = null;

        // Removing each listener drops the anonymous listener that refers back to the activity.
        imgBackPrevLevelView.setOnClickListener(null);
        imgBackPrevLevelView = null;
        scanAllClickView.setOnClickListener(null);
        scanAllClickView = null;
        duihuanClickView.setOnClickListener(null);
        duihuanClickView = null;
    }
}
