/*
 * Shows the user's orders split into five tabs, each a FragmentOrder created with one order-type
 * constant. initData builds the fragment and title lists in matching order, hands both to a pager
 * adapter and links the TabLayout to the ViewPager. It then opens the tab that matches the
 * orderPage extra from the launching intent. Unlike the other screens, it extends BaseActivity, so
 * it has no presenter or injection step.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.melrotix.hongma.R;
import com.melrotix.hongma.adapter.MyFragmentStatePagerAdapter;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.mvp.BaseActivity;
import com.melrotix.hongma.mvp.ui.fragment.FragmentOrder;

import java.util.ArrayList;
import java.util.List;

public class AllOrderActivity extends BaseActivity {

    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.tabTitle)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Kept index-aligned with mTitles: position i of both lists is the same tab.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private int orderPage;

    @Override
    protected void initData() {
        txtCenterTitle.setText("全部订单");
        // With no extra, orderPage becomes UNFOUND_ID and the pager stays on its first tab.
        orderPage = getIntent().getIntExtra("orderPage", MyConstant.UNFOUND_ID);
        mFragments.add(FragmentOrder.newInstance(MyConstant.ALLORDER));
        mFragments.add(FragmentOrder.newInstance(MyConstant.NOT_PAY));
        mFragments.add(FragmentOrder.newInstance(MyConstant.ORDERWAITOUT));
        mFragments.add(FragmentOrder.newInstance(MyConstant.ORDERWAITGET));
        mFragments.add(FragmentOrder.newInstance(MyConstant.ORDERCOMPLETE));
        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("待评价");
        MyFragmentStatePagerAdapter adapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
        // Moves the pager when a tab is picked; the unselect and reselect callbacks do nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Order type codes match the fragments' order: 163, 0, 164, 165, 166
        if (orderPage != MyConstant.UNFOUND_ID) {
            // Turns the order type back into the position where its fragment was added. For
            // example, ORDERWAITGET gives 3, the fourth tab, titled 待收货. A value that matches none
            // of the five constants leaves the pager where it is. This runs after setAdapter, so
            // the pages already exist.
            if (orderPage == MyConstant.ORDERWAITOUT) {
                mViewPager.setCurrentItem(2);
            } else if (orderPage == MyConstant.ORDERWAITGET) {
                mViewPager.setCurrentItem(3);
            } else if (orderPage == MyConstant.ORDERCOMPLETE) {
                mViewPager.setCurrentItem(4);
            } else if (orderPage == MyConstant.ALLORDER) {
                mViewPager.setCurrentItem(0);
            } else if (orderPage == MyConstant.NOT_PAY){
                mViewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        // Because of the id check, a view with any other id does nothing here.
        if(view.getId() == R.id.img_back_prev_level) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_all_order;
    }
}
