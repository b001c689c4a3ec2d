/*
 * Binds a list of image paths to a RecyclerView. Each row is inflated from list_item_image, and
 * Glide loads the path appended to a fixed base URL into the row's ImageView.
 */
package com.melrotix.hongma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melrotix.hongma.R;

import java.util.List;

public class CommentImageAdapter extends RecyclerView.Adapter<CommentImageAdapter.ViewHolder> {

    /**
     * Relative paths; the base URL is added to each one in onBindViewHolder.
     */
    private List<String> mImageUrls;
    private Context mContext;
    /**
     * Overwritten by every onCreateViewHolder call, so it only ever holds the most recently
     * inflated row.
     */
    private View mItemView;

    public CommentImageAdapter(List<String> mImageUrls, Context mContext) {
        this.mImageUrls = mImageUrls;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return mImageUrls.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(mContext).load("http://files.example/" + mImageUrls.get(position)).into(holder.imageView);
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView's default, which returns NO_ID unless it is overridden.
        return super.getItemId(position);
    }

    @Override
    public CommentImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mItemView = LayoutInflater.from(mContext).inflate(R.layout.list_item_image, parent, false);
        return new ViewHolder(mItemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }
}
