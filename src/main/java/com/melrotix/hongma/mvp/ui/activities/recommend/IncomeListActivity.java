/*
 * Shows a list of income entries in one of three modes chosen by the integer "type" extra: 1 is
 * withdrawn income, 2 is withdrawable income, and any other value, including the default 0 when
 * the extra is absent, is all income. initData sets the title and asks the presenter for the
 * matching list and amount. The results arrive in onUserIncomeListRequest and in one of three
 * amount callbacks. The list callback groups entries by the first ten characters of their creation
 * time, fills the RecyclerView with date headers and per-day totals, and the amount callbacks fill
 * the summary line.
 */
package com.melrotix.hongma.mvp.ui.activities.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.di.component.DaggerUserComponent;
import com.melrotix.hongma.di.module.UserModule;
import com.melrotix.hongma.entity.UserIncome;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.UserContract;
import com.melrotix.hongma.mvp.presenter.UserPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeListActivity extends BaseMVPActivity<UserPresenter> implements UserContract.IUserView {
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.rc_content)
    RecyclerView rcContent;
    @BindView(R.id.txt_store_name)
    TextView tvStoreName;
    @BindView(R.id.txt_store_head_img)
    CircleImageView userLogo;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    /**
     * Read once from the intent in initData and used only to pick the mode.
     */
    int type;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_recommend_content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setupComponent() {
        // Builds a user component on top of the app-wide component, with UserModule given this
        // activity, and injects the presenter into this activity.
        DaggerUserComponent.builder().appComponent(MyApp.sInstance.getAppComponent()).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        tvStoreName.setVisibility(View.GONE);
        Glide.with(this).load(MySPUtils.getUserAvatar()).into(userLogo);
        // A missing "type" extra yields 0, so the screen falls into the all-income branch.
        if (type == 1) {
            txtCenterTitle.setText("已提收益");
            mPresenter.requestUserYetList();
            mPresenter.requestAmount();

        } else if (type == 2) {
            txtCenterTitle.setText("可提收益");
            mPresenter.requestUserMayList();
            mPresenter.requestMayAmount();

        } else {
            txtCenterTitle.setText("我的收益");
            mPresenter.requestUserIncomeList();
            mPresenter.requestTotalIncome();


        }


    }

    @Override
    public void onUserIncomeListRequest(List<UserIncome> incomes) {
        // A null or empty list returns without attaching an adapter, so the list area stays empty.
        if (incomes != null && incomes.size() > 0) {
            // Per-day totals; the first entry of a day shows the date header, the last one shows the day's total
            final Map<String, Double> map = new HashMap<>();
            for (int i = 0; i < incomes.size(); i++) {
                UserIncome userIncome = incomes.get(i);


                // The first ten characters of createTime serve as the day key, and a shorter
                // string throws StringIndexOutOfBoundsException.
                String header = userIncome.getCreateTime().substring(0, 10);
                Double dayTotal = map.get(header);
                // Only a day with no entry yet marks this entry as the header.
                if (dayTotal == null) {
                    map.put(header, userIncome.getAmount());
                    userIncome.setHeader(true);
                } else {
                    map.put(header, userIncome.getAmount() + dayTotal);
                }
                // An entry is a footer when it is the last one or the next entry has a different
                // day key. For example, days A, A, B give headers true, false, true and footers
                // false, true, true. Grouping assumes entries of one day are adjacent, while the
                // map sums every entry of a day wherever it appears.
                if (i + 1 < incomes.size()) {
                    UserIncome next = incomes.get(i + 1);
                    String footerDate = next.getCreateTime().substring(0, 10);
                    if (header.equals(footerDate)) {
                        userIncome.setFooter(false);
                    } else {
                        userIncome.setFooter(true);
                    }
                } else {
                    userIncome.setFooter(true);
                }
            }
            rcContent.setLayoutManager(new LinearLayoutManager(this));
            rcContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            // Each row inflates layout_recomend_incomelist_item. The map is captured by the
            // adapter so footers can read the day totals computed above.
            BaseQuickAdapter<UserIncome, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<UserIncome, BaseViewHolder>(R.layout.layout_recomend_incomelist_item) {
                @Override
                protected void convert(BaseViewHolder helper, UserIncome item) {
                    if (!item.isHeader()) {
                        helper.getView(R.id.tv_header).setVisibility(View.GONE);
                    } else {
                        String date = item.getCreateTime().substring(0, 10);
                        helper.getView(R.id.tv_header).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_header, date);
                    }
                    if (!item.isFooter()) {
                        helper.getView(R.id.tv_footer).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_footer).setVisibility(View.VISIBLE);
                        String header = item.getCreateTime().substring(0, 10);
                        Double dayTotal = map.get(header);
                        // Rounds half-up to two places, then doubleValue drops trailing zeros. For
                        // example, a total of 0.1+0.2, held as 0.30000000000000004, shows as 0.3,
                        // and 12.50 shows as 12.5.
                        helper.setText(R.id.tv_footer, "总收益:" + new BigDecimal(dayTotal).setScale(2, RoundingMode.HALF_UP).doubleValue());
                    }
                    // The entry amount is shown unrounded, prefixed with a plus sign.
                    helper.setText(R.id.tv_amount, "+" + item.getAmount());
                    String time = item.getCreateTime();
                    helper.setText(R.id.tv_create_time, time);
                    helper.setText(R.id.tv_amount_type, item.getRemark());
                }
            };

            // bindToRecyclerView sets this adapter on rcContent, and addData then appends the
            // entries.
            baseQuickAdapter.bindToRecyclerView(rcContent);
            baseQuickAdapter.addData(incomes);
        }
    }


    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, in the view binding.
        if (view.getId() == R.id.img_back_prev_level) {
            finish();
        }
    }


    @Override
    public void onTotalIncomeRequest(String totalInCome) {
        // The three amount callbacks all write tvTotalIncome, and each mode requests only one of
        // them.
        tvTotalIncome.setText("总收益:" +  totalInCome);
    }

    @Override
    public void onRequestPersonUserAmount(String amount) {
        tvTotalIncome.setText("已提收益:" + amount);
    }

    @Override
    public void onRequestPersonUserMayAmount(String MayAmount) {
        tvTotalIncome.setText("可提收益:" + MayAmount);
    }
}
