/*
 * Displays picked images as a RecyclerView grid and appends one add cell after them while fewer
 * than maxImgCount are picked. setImages copies the list, recomputes the showAddCell flag and
 * refreshes the view. getItemCount and onBindViewHolder both read that flag, so whenever the add
 * cell shows, it is the item at index mData.size(). Clicks go to the single listener, which is
 * looked up at the moment of the tap, so one set after binding still receives them.
 */
package com.melrotix.hongma.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images, followed by an "add" cell while fewer than maxImgCount are picked. A tap
 * reports the image's position, or -1 for the "add" cell.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {
    private final Context mContext;
    private final int maxImgCount;
    private ArrayList<ImageItem> mData;
    private boolean showAddCell;
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setImages(List<ImageItem> data) {
        // The list is copied so that edits to the caller's list cannot change the item count
        // without a refresh. A null list throws here.
        mData = new ArrayList<>(data);
        // With maxImgCount 9, three images give true and four items, while nine images give false
        // and nine items. A limit of 0 or less never shows the add cell.
        showAddCell = mData.size() < maxImgCount;
        notifyDataSetChanged();
    }

    /**
     * The picked images, without the "add" cell.
     */
    public List<ImageItem> getImages() {
        // The adapter's own list is copied out so that callers cannot edit it behind showAddCell.
        return new ArrayList<>(mData);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return showAddCell ? mData.size() + 1 : mData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // This is the fallback cell height of 80dp converted to pixels, for example 160 px at
        // density 2.0.
        int side = (int) (80 * mContext.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) parent).getLayoutManager();
        // Before layout the parent width is 0, so the dp fallback stays. After layout, a 1080 px
        // wide grid with 4 spans gives 270 px tall cells.
        if (layoutManager instanceof GridLayoutManager && parent.getWidth() > 0) {
            side = parent.getWidth() / ((GridLayoutManager) layoutManager).getSpanCount();
        }
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        // The add cell can only be the last position, because it is counted after all mData
        // entries.
        boolean addCell = showAddCell && position == mData.size();
        if (addCell) {
            imageView.setImageResource(android.R.drawable.ic_input_add);
        } else {
            Glide.with(mContext).load(mData.get(position).path).into(imageView);
        }
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the click happens, so it reflects any moves made since
                // binding.
                listener.onItemClick(v, addCell ? -1 : holder.getAdapterPosition());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
