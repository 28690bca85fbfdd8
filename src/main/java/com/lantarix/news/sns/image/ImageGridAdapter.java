/*
 * Grid of picked image Uris, with one extra add cell while fewer than four images are held. Cells
 * with a Uri load their image through Glide and report preview and delete taps by position. The
 * null-Uri cell reports add requests. All of these go to the ImageActionListener given at
 * construction.
 */
package com.lantarix.news.sns.image;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.app.lanjing.R;
import com.bumptech.glide.Glide;
import com.lantarix.app.news.binding.ImageItemBinding;
import com.lantarix.news.search.adapter.BaseListAdapter;
import com.lantarix.news.search.adapter.BindingViewHolder;
import com.midenia.framework.util.FileUtil;

public class ImageGridAdapter extends BaseListAdapter<Uri, BindingViewHolder> {

    private ImageActionListener listener;

    public ImageGridAdapter(Context context, ImageActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // 0 to 3 images give size + 1 cells, the last being the add cell, e.g. 3 images give 4.
        // 4 or more give one cell per image, with no add cell.
        return  items == null ? 0 : items.size() < 4 ? items.size() + 1 : items.size();
    }

    @Override
    protected BindingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(DataBindingUtil.inflate(mLayoutInflater,
                R.layout.item_image,
                parent,
                false));
    }

    @Override
    protected void onBindItem(BindingViewHolder holder, Uri uri, int position) {
        final ImageItemBinding binding = (ImageItemBinding) holder.getBinding();
        // A null uri marks the add cell, which is styled with a centred icon on a tinted
        // background.
        if (uri == null) {
            // no image: this cell acts as the "add" button
            binding.imageContent.setOnClickListener(this::onAddClick);
            binding.imageContent.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            binding.imageContent.setBackgroundResource(R.color.bg_add_image);
            binding.imageContent.setImageResource(R.drawable.icon_add);
        } else {
            // Positions are captured at bind time, so the listener receives the adapter position
            // as of the last bind.
            binding.imageContent.setOnClickListener(v -> onImageClicked(position, v));
            // Delete taps come from a separate view inside the cell and report the same captured
            // position.
            binding.imageView.setOnClickListener(v -> onDeleteClicked(position, v));
            binding.imageContent.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide loads the file path resolved from the uri rather than the uri itself.
            Glide.with(binding.imageContent.getContext())
                    .load(FileUtil.getPathFromUri(uri))
                    .into(binding.imageContent);
        }
        ((ImageItemBinding) holder.getBinding()).setUri(uri);
        // Applies the uri binding now instead of on the next frame, so a recycled cell does not
        // briefly show the previous item.
        holder.getBinding()
                .executePendingBindings();
    }

    /**
     * These handlers call listener without a null check, so the constructor must be given a
     * non-null listener.
     */
    private void onAddClick(View view) {
        listener.onAddRequested();
    }

    private void onImageClicked(int position, View view) {
        listener.onPreviewImage(position);
    }

    private void onDeleteClicked(int position, View view) {
        listener.onRemoveImage(position);
    }

    public interface ImageActionListener {
        void onPreviewImage(int position);

        void onRemoveImage(int position);

        void onAddRequested();
    }
}
