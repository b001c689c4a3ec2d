/*
 * Builds a profile-style list in a RecyclerView from MineBean rows, where each row's own view type
 * picks one of four layouts: head, order summary, title or list item. Order counts are set
 * separately through setOrderStatisticsBean and drawn as number badges on the order row during
 * binding. All taps go to one OnItemClickListener. Title and item rows report their current layout
 * position, while the order row reports a fixed tab index from 0 to 4, or -1 for the all-orders
 * area. In every case the third argument is the row's view type.
 */
package com.melrotix.hongma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.R;
import com.melrotix.hongma.entity.MineBean;
import com.melrotix.hongma.entity.OrderStatisticsBean;

import java.util.ArrayList;
import java.util.List;

public class MineAdapter extends RecyclerView.Adapter<MineAdapter.BaseMineHolder> {
    /**
     * These values are compared with MineBean.getViewType(); the create and bind switches send any
     * value other than 1, 2 or 3 to the list-item layout, not only 4.
     */
    public static final int VIEW_TYPE_HEAD = 1;
    public static final int VIEW_TYPE_ORDER = 2;
    public static final int VIEW_TYPE_TITLE = 3;

    public static final int VIEW_TYPE_ITEM = 4;

    /**
     * Stays null until setOrderStatisticsBean is called.
     */
    private OrderStatisticsBean.DataEntity orderStatisticsBean;

    /**
     * Only position 0 is redrawn, so the new counts appear at once only when the order row sits
     * first; otherwise they show on that row's next bind.
     */
    public void setOrderStatisticsBean(OrderStatisticsBean.DataEntity dataEntity) {
        this.orderStatisticsBean = dataEntity;
        notifyItemChanged(0);
    }

    /**
     * For title and item rows, index is the holder's layout position; for the order row it is 0 to
     * 4 for the five tabs or -1 for all orders; the third argument always receives the view type,
     * not a position.
     */
    public interface OnItemClickListener {
        void onClick(View view, int index, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The given list reference itself is stored, so later changes to it are visible to the adapter
     * without a notify; passing null makes getItemCount throw NullPointerException.
     */
    public void setData(List<MineBean> dataList) {
        this.list = dataList;
        notifyDataSetChanged();
    }

    private Context context;
    private List<MineBean> list;

    /**
     * Starts with an empty list so getItemCount returns 0 before setData is called.
     */
    public MineAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    @Override
    public BaseMineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are inflated with attachToRoot false so they get the parent's layout params while
        // RecyclerView stays in charge of attaching them.
        View view = null;
        BaseMineHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_HEAD:
                view = LayoutInflater.from(context).inflate(R.layout.recycler_item_mine_head, parent, false);
                viewHolder = new MineHeadHolder(view);
                break;
            case VIEW_TYPE_ORDER:
                view = LayoutInflater.from(context).inflate(R.layout.recycler_item_mine_order, parent, false);
                viewHolder = new MineOrderHolder(view);
                break;
            case VIEW_TYPE_TITLE:
                view = LayoutInflater.from(context).inflate(R.layout.recycler_item_mine_title, parent, false);
                viewHolder = new MineTitleHolder(view);
                // viewHolder is assigned more than once, so the lambda cannot capture it; this
                // final copy can be captured, and getLayoutPosition is read at click time so moved
                // rows report their current position.
                final BaseMineHolder tmpViewHolder = viewHolder;
                view.setOnClickListener(view1 -> {
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(view1, tmpViewHolder.getLayoutPosition(), viewType);
                });
                break;
            // any other view type is shown as a list item
            default:
                view = LayoutInflater.from(context).inflate(R.layout.recycler_item_mine_list, parent, false);
                viewHolder = new MineItemHolder(view);
                // Same capture pattern as the title case, for list-item rows.
                final BaseMineHolder tmpViewHolder2 = viewHolder;
                view.setOnClickListener(view1 -> {
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(view1, tmpViewHolder2.getLayoutPosition(), viewType);
                });
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseMineHolder holder, int position) {
        // The bean is fetched for every type, though only the title and item branches read it.
        final MineBean bean = list.get(position);
        // The type is read from the bean again rather than from the holder, so the bean's type and
        // the created holder must match or the casts below fail.
        int viewType = getItemViewType(position);
        switch (viewType) {
            // The head layout is static; nothing is bound.
            case VIEW_TYPE_HEAD:
                break;
            case VIEW_TYPE_ORDER:
                final MineOrderHolder orderHolder = (MineOrderHolder) holder;
                // Badges are hidden in the MineOrderHolder constructor. This block hides the four
                // count badges, then shows those whose count is non-null and positive; a null
                // statistics object leaves them as they are.
                if (orderStatisticsBean != null) {
                    orderHolder.tvNonPaymentBadge.setVisibility(View.GONE);
                    orderHolder.tvSendingBadge.setVisibility(View.GONE);
                    orderHolder.tvSentBadge.setVisibility(View.GONE);
                    orderHolder.tvCommentBadge.setVisibility(View.GONE);
                    // The null check has to come first, because comparing a null boxed count with
                    // > 0 would throw NullPointerException on unboxing.
                    if (orderStatisticsBean.getUnpay() != null) {
                        if (orderStatisticsBean.getUnpay() > 0) {
                            orderHolder.tvNonPaymentBadge.setVisibility(View.VISIBLE);
                            orderHolder.tvNonPaymentBadge.setText("" + orderStatisticsBean.getUnpay());
                            // Counts from 1 to 9 use the single-digit drawable; for example 7
                            // gives shape_badge_red_single, while 10 or 12 gives shape_badge_red.
                            if (orderStatisticsBean.getUnpay() < 10) {
                                orderHolder.tvNonPaymentBadge.setBackgroundResource(R.drawable.shape_badge_red_single);
                            } else {
                                orderHolder.tvNonPaymentBadge.setBackgroundResource(R.drawable.shape_badge_red);
                            }
                        }
                    }
                    // The paid count feeds the sending badge, with the same positive-only rule and
                    // under-10 drawable choice.
                    if (orderStatisticsBean.getPadyed() != null) {
                        if (orderStatisticsBean.getPadyed() > 0) {
                            orderHolder.tvSendingBadge.setVisibility(View.VISIBLE);
                            orderHolder.tvSendingBadge.setText("" + orderStatisticsBean.getPadyed());
                            if (orderStatisticsBean.getPadyed() < 10) {
                                orderHolder.tvSendingBadge.setBackgroundResource(R.drawable.shape_badge_red_single);
                            } else {
                                orderHolder.tvSendingBadge.setBackgroundResource(R.drawable.shape_badge_red);
                            }
                        }
                    }
                    // The consignment count feeds the sent badge.
                    if (orderStatisticsBean.getConsignment() != null) {
                        if (orderStatisticsBean.getConsignment() > 0) {
                            orderHolder.tvSentBadge.setVisibility(View.VISIBLE);
                            orderHolder.tvSentBadge.setText("" + orderStatisticsBean.getConsignment());
                            if (orderStatisticsBean.getConsignment() < 10) {
                                orderHolder.tvSentBadge.setBackgroundResource(R.drawable.shape_badge_red_single);
                            } else {
                                orderHolder.tvSentBadge.setBackgroundResource(R.drawable.shape_badge_red);
                            }
                        }
                    }
                    // The confirm count feeds the comment badge.
                    if (orderStatisticsBean.getConfirm() != null) {
                        if (orderStatisticsBean.getConfirm() > 0) {
                            orderHolder.tvCommentBadge.setVisibility(View.VISIBLE);
                            orderHolder.tvCommentBadge.setText("" + orderStatisticsBean.getConfirm());
                            if (orderStatisticsBean.getConfirm() < 10) {
                                orderHolder.tvCommentBadge.setBackgroundResource(R.drawable.shape_badge_red_single);
                            } else {
                                orderHolder.tvCommentBadge.setBackgroundResource(R.drawable.shape_badge_red);
                            }
                        }
                    }
                }

                // Listeners are set again on every bind, replacing the earlier ones so they do not
                // pile up; the tab indexes run 0 to 4 in layout order.
                orderHolder.lltNotPayment.setOnClickListener(view -> {
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(view, 0, viewType);
                });
                orderHolder.lltSending.setOnClickListener(view -> {
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(view, 1, viewType);
                });
                orderHolder.lltSent.setOnClickListener(view -> {
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(view, 2, viewType);
                });
                orderHolder.lltComment.setOnClickListener(view -> {
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(view, 3, viewType);
                });
                orderHolder.lltRefund.setOnClickListener(view -> {
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(view, 4, viewType);
                });
                // The all-orders area reports -1 so it can be told apart from the five tabs.
                orderHolder.rltAllOrder.setOnClickListener(view -> {
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(view, -1, viewType);
                });
                break;
            case VIEW_TYPE_TITLE:
                MineTitleHolder titleHolder = (MineTitleHolder) holder;
                titleHolder.tvTitle.setText(bean.getTitle());
                // An icon of 0 skips setImageResource, so the ImageView keeps whatever image it
                // already shows.
                if (bean.getIcon() != 0) {
                    titleHolder.ivIcon.setImageResource(bean.getIcon());
                }
                break;
            default:
                MineItemHolder itemHolder = (MineItemHolder) holder;
                itemHolder.tvTitle.setText(bean.getTitle());
                if (bean.getIcon() != 0) {
                    itemHolder.ivIcon.setImageResource(bean.getIcon());
                }
                break;
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each row's layout choice comes from its bean, so the data list alone decides the screen's
     * structure.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getViewType();
    }

    /**
     * Returns false only for VIEW_TYPE_ITEM (4); head, order, title and any other type return
     * true.
     */
    public boolean isSingle(int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ITEM:
                return false;
            default:
                return true;
        }
    }

    /**
     * Shared supertype so onCreateViewHolder can return every layout through one type.
     */
    public static class BaseMineHolder extends RecyclerView.ViewHolder {
        public BaseMineHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Wraps the head layout without looking up any child views.
     */
    public static class MineHeadHolder extends BaseMineHolder {


        public MineHeadHolder(View itemView) {
            super(itemView);
        }
    }

    public static class MineItemHolder extends BaseMineHolder {
        public ImageView ivIcon;
        public TextView tvTitle;

        public MineItemHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public static class MineTitleHolder extends BaseMineHolder {
        public ImageView ivIcon;
        public TextView tvTitle;

        public MineTitleHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Child views are looked up once here, so binding only sets values and listeners.
     */
    public static class MineOrderHolder extends BaseMineHolder {
        public View lltNotPayment;
        public View lltSending;
        public View lltSent;
        public View lltComment;
        public View lltRefund;
        public View rltAllOrder;
        public TextView tvNonPaymentBadge;
        public TextView tvSendingBadge;
        public TextView tvSentBadge;
        public TextView tvCommentBadge;
        public TextView tvRefundBadge;


        public MineOrderHolder(View itemView) {
            super(itemView);
            lltNotPayment = itemView.findViewById(R.id.llt_non_payment);
            lltSending = itemView.findViewById(R.id.llt_sending);
            lltSent = itemView.findViewById(R.id.llt_sent);
            lltComment = itemView.findViewById(R.id.llt_comment);
            lltRefund = itemView.findViewById(R.id.llt_refund);
            rltAllOrder = itemView.findViewById(R.id.rlt_all_order);

            tvNonPaymentBadge = itemView.findViewById(R.id.tv_non_payment_badge);
            tvSendingBadge = itemView.findViewById(R.id.tv_sending_badge);
            tvSentBadge = itemView.findViewById(R.id.tv_sent_badge);
            tvCommentBadge = itemView.findViewById(R.id.tv_comment_badge);
            tvRefundBadge = itemView.findViewById(R.id.tv_refund_badge);

            // Badges start hidden, so an order row bound before any statistics arrive shows none.
            tvNonPaymentBadge.setVisibility(View.GONE);
            tvSendingBadge.setVisibility(View.GONE);
            tvSentBadge.setVisibility(View.GONE);
            tvCommentBadge.setVisibility(View.GONE);
            tvRefundBadge.setVisibility(View.GONE);
        }
    }
}
