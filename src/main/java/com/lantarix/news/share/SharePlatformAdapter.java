/*
 * Shows share channels as a RecyclerView list: each row inflates item_share_layout, and
 * onBindViewHolder maps the row's platform to a label and an icon through two switch tables, then
 * sends clicks to the listener given at construction. The list and the listener are set once in
 * the constructor and after that are only read.
 */
package com.lantarix.news.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.app.lanjing.lib.share.ShareInfo;

import java.util.List;

/**
 * 分享渠道列表适配器
 */
public class SharePlatformAdapter extends RecyclerView.Adapter<SharePlatformAdapter.PlatformViewHolder> {
    /**
     * May be null, in which case getItemCount reports 0 rows and nothing is bound.
     */
    private List<ShareInfo.SharePlatform> platforms;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list only
     * show after the caller notifies the adapter.
     */
    SharePlatformAdapter(Context context,
                         OnItemClickListener listener,
                         List<ShareInfo.SharePlatform> platforms) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.platforms = platforms;
    }

    @NonNull
    @Override
    public PlatformViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlatformViewHolder(inflater.inflate(R.layout.item_share_layout,
                parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlatformViewHolder holder, int position) {
        ShareInfo.SharePlatform platform = platforms.get(position);
        holder.textView.setText(getLabelRes(platform));
        holder.iconView.setImageResource(getIconRes(platform));
        // The lambda captures the platform bound now, so a recycled holder gets a fresh listener
        // on each bind and a click reports the row's current platform.
        holder.itemView.setOnClickListener(view -> handleItemClick(platform, view));
    }

    private void handleItemClick(ShareInfo.SharePlatform platform, View view) {
        // A null listener turns clicks into no-ops instead of failing.
        if (listener != null) {
            listener.onItemClick(platform);
        }
    }

    @Override
    public int getItemCount() {
        return platforms == null ? 0 : platforms.size();
    }

    @DrawableRes
    private int getIconRes(ShareInfo.SharePlatform platform) {
        // Any platform not listed falls back to the QQ icon, matching the QQ label fallback in
        // getLabelRes, so every row gets some image.
        switch (platform) {
            case QQ:
                return R.drawable.icon_share_qq;
            case WECHAT:
                return R.drawable.icon_share_chat;
            case WECHAT_MOMENT:
                return R.drawable.icon_share_moment;
            case WEIBO:
                return R.drawable.icon_share_weibo;
            case BLUE_WHALE:
                return R.drawable.icon_share_bluewhale;
            case SHARE_POSTER:
                return R.drawable.icon_share_poster;
            case SAVE_PIC:
                return R.drawable.icon_share_image;
            default:
                return R.drawable.icon_share_qq;
        }
    }

    @StringRes
    private int getLabelRes(ShareInfo.SharePlatform platform) {
        // Must cover the same platforms as getIconRes, or a row would show a label that disagrees
        // with its icon.
        switch (platform) {
            case QQ:
                return R.string.tv_share_platform_QQ;
            case WECHAT:
                return R.string.tv_share_platform_WCHAT;
            case WECHAT_MOMENT:
                return R.string.tv_share_platform_WECHAT_MOMENT;
            case WEIBO:
                return R.string.tv_share_platform_WEIBO;
            case BLUE_WHALE:
                return R.string.tv_share_platform_LANTARIX;
            case SHARE_POSTER:
                return R.string.tv_share_platform_SHARE_POSTER;
            case SAVE_PIC:
                return R.string.tv_share_platform_SAVE_PIC;
            default:
                return R.string.tv_share_platform_QQ;
        }
    }

    interface OnItemClickListener {
        void onItemClick(ShareInfo.SharePlatform platform);
    }

    static class PlatformViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView textView;

        /**
         * Looks up the icon and text views once per holder, so binding does not search the view
         * tree each time.
         */
        PlatformViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_share_platform);
            textView = itemView.findViewById(R.id.item_share_platform_text);
        }
    }
}
