/*
 * Holds one banner page: an image with rounded corners, a title and a marker shown for NewsBanner
 * items that are ad specials. bind loads the image with a placeholder for both the loading and the
 * error state. A click reports the position and item captured when the holder was bound to the
 * listener, if there is one.
 */
package com.lantarix.news.view.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.lantarix.news.model.NewsBanner;
import com.lantarix.news.util.ImageLoadBuilder;

class BannerViewHolder<T extends BannerItem> extends RecyclerView.ViewHolder {
    private ImageView imageView;
    private TextView titleView;
    private TextView specialView;

    BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_banner_image);
        titleView = itemView.findViewById(R.id.tv_banner_text);
        specialView = itemView.findViewById(R.id.tv_special);
    }

    void bind(int position, T item, @Nullable BannerAdapter.OnBannerItemClickListener<T> listener) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder drawable is used both while loading and when loading fails.
        ImageLoadBuilder.with(itemView.getContext())
                .setRoundRadius(4)
                .setUrl(item.getImage())
                .setPlaceholder(R.drawable.placeholder_banner)
                .setError(R.drawable.placeholder_banner)
                .into(imageView);

        titleView.setText(item.getText());
        // The lambda captures this bind's position and item, so a click reports the values from
        // the most recent bind.
        itemView.setOnClickListener(v -> dispatchClick(listener, position, item, v));
        // Only NewsBanner items change the marker; for other item types its visibility stays as
        // the previous binding left it.
        if (item instanceof NewsBanner) {
            boolean isAdSpecial = ((NewsBanner) item).isAdSpecial();
            specialView.setVisibility(isAdSpecial ? View.VISIBLE : View.GONE);
        }
    }

    private static void dispatchClick(BannerAdapter.OnBannerItemClickListener listener, int position, BannerItem item, View view) {
        // A null listener turns the click into a no-op; the clicked view itself is not used.
        if (listener != null) {
            listener.onBannerItemClick(position, item);
        }
    }
}
