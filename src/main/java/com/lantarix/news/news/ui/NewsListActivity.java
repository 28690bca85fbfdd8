/*
 * Opens a news list for one channel, with an optional parent channel, and records a channel-visit
 * event. start packs both channels as parcelables. initData finishes at once when the channel is
 * missing. Otherwise it sets the title, puts a NewsListFragment built from both channels into the
 * list container, and commits a UserAction event labelled with the channel path.
 */
package com.lantarix.news.news.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.lanjing.R;
import com.lantarix.news.model.NewsChannel;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.BaseActivity;
import com.lantarix.news.util.IntentUtils;

public class NewsListActivity extends BaseActivity {

    private static final String NEWS_CHANNEL_KEY = "newsChannel";
    private static final String PARENT_CHANNEL_KEY = "parentChannel";

    public static void start(@NonNull Context context, @Nullable NewsChannel parentChannel, NewsChannel channel) {
        IntentUtils.IntentBuilder.newBuilder(context)
                .target(NewsListActivity.class)
                .withParcelable(PARENT_CHANNEL_KEY, parentChannel)
                .withParcelable(NEWS_CHANNEL_KEY, channel)
                .start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    public void initView(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        NewsChannel channel = getIntent().getParcelableExtra(NEWS_CHANNEL_KEY);
        // The parent may be null. It is passed to the fragment either way, and appears in the
        // event label only when present.
        NewsChannel parentChannel = getIntent().getParcelableExtra(PARENT_CHANNEL_KEY);
        if (channel == null) {
            finish();
            return;
        }

        setTitle(channel.getName());

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding the new list.
        transaction.replace(R.id.fragment_news_list, NewsListFragment.newInstance(channel, parentChannel));
        transaction.commit();

        // The label is a fixed prefix, then "-" and the parent name if there is a parent, then "-"
        // and the channel name. For example, parent "A" and channel "B" give prefix-A-B.
        StringBuilder event = new StringBuilder("\u65b0\u95fb\u9891\u9053");
        if (parentChannel != null) {
            event.append("-").append(parentChannel.getName());
        }
        event.append("-").append(channel.getName());
        UserAction.NEWS_CHANNEL.setEventLabel(event.toString()).commit();
    }
}
