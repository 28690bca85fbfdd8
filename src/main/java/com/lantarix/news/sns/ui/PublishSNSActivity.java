/*
 * Composes a new post with text and picked images, or forwards a post when a positive tid extra is
 * present. Picked paths build up in imagePaths alongside thumbnails inserted before the add
 * button, and tapping a thumbnail removes both. publish() checks the input and hands the text,
 * paths and forwardId to PostListViewModel. When its published LiveData emits, the activity
 * returns RESULT_OK and finishes.
 */
package com.lantarix.news.sns.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.ActivityPublishSnsBinding;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.sns.view.PostContentView;
import com.lantarix.news.sns.viewmodel.PostListViewModel;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.lantarix.news.util.ImageLoadBuilder;
import com.lantarix.news.util.IntentUtils;
import com.midenia.framework.util.FileUtil;
import com.midenia.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布瞬间 (文字和最多 9 张图片), 或转发一条瞬间; 成功后以 RESULT_OK 结束
 */
public class PublishSNSActivity extends TwoWayDataBindingActivity<PostListViewModel, ActivityPublishSnsBinding> {

    private static final String EXTRA_TID = "tid";
    private static final String EXTRA_CONTENT = "content";
    private static final String EXTRA_FORWARDS = "forwards";
    private static final int MAX_IMAGES = 9;

    /**
     * Paths in the order they were picked, passed as-is to viewModel.publish. Picking the same
     * path twice stores it twice, and tapping either thumbnail removes the first occurrence.
     */
    private final List<String> imagePaths = new ArrayList<>();
    private EditText contentEdit;
    private LinearLayout imageLayout;
    private View addImageButton;
    /**
     * Zero when the tid extra is absent, which means a new post. A positive value switches the
     * screen to forward mode.
     */
    private long forwardId;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PublishSNSActivity.class), requestCode);
    }

    /**
     * 转发: tid 为被转发的瞬间, content 为预览显示的原帖, forwards 为已有的转发链
     */
    public static void startForResult(Activity activity, long tid, Post.Content content,
                                      ArrayList<Post.ForwardContent> forwards, int requestCode) {
        Intent intent = new Intent(activity, PublishSNSActivity.class)
                .putExtra(EXTRA_TID, tid)
                .putExtra(EXTRA_CONTENT, content)
                .putParcelableArrayListExtra(EXTRA_FORWARDS, forwards);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_publish_sns;
    }

    @Override
    public Class<PostListViewModel> getViewModelClass() {
        return PostListViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull PostListViewModel viewModel, @NonNull ActivityPublishSnsBinding binding) {
        forwardId = getIntent().getLongExtra(EXTRA_TID, 0);
        contentEdit = findViewById(R.id.et_publish_content);
        imageLayout = findViewById(R.id.layout_publish_images);
        addImageButton = findViewById(R.id.btn_publish_add_image);
        PostContentView forwardView = findViewById(R.id.tv_publish_forward);
        if (forwardId > 0) {
            setTitle(R.string.title_forward_post);
            Post.Content content = getIntent().getParcelableExtra(EXTRA_CONTENT);
            // Positional arguments: show the author, keep the text colour, expandable, no news
            // link, at most 3 lines, not clickable.
            PostContentView.bindContent(forwardView, content, true, null, true, false, 3, false);
            contentEdit.setText(buildForwardText(getIntent().getParcelableArrayListExtra(EXTRA_FORWARDS)));
            // 转发不能带图片
            addImageButton.setVisibility(View.GONE);
        } else {
            setTitle(R.string.title_publish_sns);
            forwardView.setVisibility(View.GONE);
            addImageButton.setOnClickListener(v -> IntentUtils.pickPicture(this, this::onPicturePicked));
        }
        findViewById(R.id.btn_publish_send).setOnClickListener(v -> publish());
        // The emitted value is not inspected, so any emission sets RESULT_OK and closes the
        // screen.
        viewModel.published.observe(this, success -> onPublished());
    }

    /**
     * 已有的转发链显示为 "//@昵称：内容", 光标在最前面
     */
    private static String buildForwardText(List<Post.ForwardContent> forwards) {
        // Entries are joined with no separator. Forwards by A saying "hi" and by B saying "ok"
        // give "//@A：hi//@B：ok", and a null list gives an empty string.
        StringBuilder text = new StringBuilder();
        if (forwards != null) {
            for (Post.ForwardContent forward : forwards) {
                text.append("//@").append(forward.getUserNickname()).append("：").append(forward.getContent());
            }
        }
        return text.toString();
    }

    private void onPicturePicked(boolean success, Uri uri) {
        // A failed pick, a null Uri or a path that cannot be resolved adds nothing.
        String path = success && uri != null ? FileUtil.resolveUriPath(this, uri) : null;
        if (TextUtils.isEmpty(path)) {
            return;
        }
        imagePaths.add(path);
        ImageView imageView = new ImageView(this);
        // The thumbnail is an 80dp square with a margin of a tenth of that. At density 3 that is
        // 240px with a 24px right margin.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = size / 10;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 加在添加按钮的前面
        int index = imageLayout.indexOfChild(addImageButton);
        // If the add button is not a child of the layout (index -1), the thumbnail is appended at
        // the end instead.
        imageLayout.addView(imageView, index < 0 ? imageLayout.getChildCount() : index, params);
        ImageLoadBuilder.with(this).setUrl(path).into(imageView);
        // 点击图片移除
        imageView.setOnClickListener(v -> {
            imagePaths.remove(path);
            imageLayout.removeView(v);
            // Removing any image drops the count below nine, so the add button is shown again.
            addImageButton.setVisibility(View.VISIBLE);
        });
        // Reaching nine images hides the add button, which stops further picks.
        if (imagePaths.size() >= MAX_IMAGES) {
            addImageButton.setVisibility(View.GONE);
        }
    }

    private void publish() {
        String content = contentEdit.getText().toString().trim();
        // An empty forward uses the forward title as its text, so a forward always passes the
        // empty check below.
        if (TextUtils.isEmpty(content) && forwardId > 0) {
            content = getString(R.string.title_forward_post);
        }
        // A new post needs text or at least one image. Images with blank text are accepted.
        if (TextUtils.isEmpty(content) && imagePaths.isEmpty()) {
            ToastUtil.show(R.string.toast_publish_sns_empty);
            return;
        }
        viewModel.publish(content, imagePaths, forwardId);
    }

    private void onPublished() {
        setResult(RESULT_OK);
        finish();
    }
}
