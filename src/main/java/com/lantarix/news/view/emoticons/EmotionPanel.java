/*
 * Builds an emoticon keyboard in code: a seven-column grid that fills the spare height, then a
 * send button aligned to the end. The grid lists EmoticonParser's codes plus one extra cell for
 * delete. A tap on any cell or on send reaches the registered callback; with no callback set, the
 * tap does nothing.
 */
package com.lantarix.news.view.emoticons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.lantarix.news.util.DensityUtils;

import java.util.List;

/**
 * Grid of the emoticons that EmoticonParser knows, followed by a delete key, and a send button
 * below it.
 */
public class EmotionPanel extends LinearLayout {

    /**
     * Icon value passed to onEmotionInput for the delete key.
     */
    public static final int DELETE = Integer.MIN_VALUE;
    private static final int COLUMNS = 7;

    @Nullable
    private EmotionPanelCallback callback;

    public EmotionPanel(Context context) {
        this(context, null);
    }

    public EmotionPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The codes are read once here, so codes added later are not shown.
        List<String> codes = EmoticonParser.getInstance(context).getCodes();
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        grid.setAdapter(new IconAdapter(codes));
        // Height 0 with weight 1 lets the grid take all the height left after the send button.
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        TextView send = new TextView(context);
        send.setText(R.string.send);
        send.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dip2px(context, 10);
        // Puts 20 dp on each side and 10 dp above and below the label.
        send.setPadding(padding * 2, padding, padding * 2, padding);
        send.setOnClickListener(v -> {
            if (callback != null) {
                callback.onSend();
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        addView(send, params);
    }

    public void setEmotionPanelCallback(@Nullable EmotionPanelCallback callback) {
        this.callback = callback;
    }

    /**
     * The single path from the cells to the callback, so the missing-callback case is checked in
     * one place.
     */
    private void dispatch(int iconRes, @Nullable String code) {
        if (callback != null) {
            callback.onEmotionInput(iconRes, code);
        }
    }

    /**
     * Holds one cell more than there are codes: positions 0 to size-1 are emoticons, and position
     * size is the delete key.
     */
    private class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> codes;

        IconAdapter(List<String> codes) {
            this.codes = codes;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView icon = new ImageView(parent.getContext());
            // Each cell is 44 dp tall with 8 dp padding and spans its whole column width.
            int size = DensityUtils.dip2px(parent.getContext(), 44);
            int padding = DensityUtils.dip2px(parent.getContext(), 8);
            icon.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            icon.setPadding(padding, padding, padding, padding);
            // ViewHolder is abstract, so an empty anonymous subclass is created.
            return new RecyclerView.ViewHolder(icon) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView icon = (ImageView) holder.itemView;
            // With 3 codes, position 3 is the delete key; it sends DELETE with a null code.
            if (position == codes.size()) {
                icon.setImageResource(android.R.drawable.ic_input_delete);
                icon.setOnClickListener(v -> dispatch(DELETE, null));
            } else {
                String code = codes.get(position);
                // The image and listener are set on every bind because a recycled view still
                // carries the previous cell's ones.
                int res = EmoticonParser.getInstance(icon.getContext()).getIcon(code);
                icon.setImageResource(res);
                // res and code are captured per bind, so the listener sends this cell's own
                // values.
                icon.setOnClickListener(v -> dispatch(res, code));
            }
        }

        @Override
        public int getItemCount() {
            // The extra item is the delete key.
            return codes.size() + 1;
        }
    }

    public interface EmotionPanelCallback {

        /**
         * @param iconRes the emoticon's drawable, or DELETE for the delete key
         * @param code    the emoticon code to insert, such as [smile]
         */
        void onEmotionInput(int iconRes, String code);

        /**
         * The panel's send button. Screens with their own send button keep this default.
         */
        default void onSend() {
        }
    }
}
