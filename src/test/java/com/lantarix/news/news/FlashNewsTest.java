/*
 * Covers flash news: the feed's flash entrance opens the finance flash list, the title bar
 * switches to the list of all flashes, and rows are grouped by day. shownList waits for the
 * visible, loaded FlashNewsListFragment after each switch. groupStarts tells a day header from a
 * plain divider by the height of the decoration above each row. The second test opens the list
 * directly, checks that tapping a row's cover shows a share card dialog, and that a long press
 * copies the summary and time.
 */
package com.lantarix.news.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.ItemFlashNewsBinding;
import com.lantarix.news.Screens;
import com.lantarix.news.news.ui.FlashNewsListActivity;
import com.lantarix.news.news.ui.FlashNewsListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B6: flash news, reached from the feed's flash entrance. */
@RunWith(RobolectricTestRunner.class)
public class FlashNewsTest {

    @Test
    public void theEntranceOpensTheFlashListAndAllFlashesAreGroupedByDay() throws Exception {
        FeedScreen feed = new FeedScreen();
        // The entrance id may sit on a child of the clickable view, so the loop climbs parents
        // until one has a click listener; it relies on some ancestor having one.
        View entrance = FeedScreen.list(feed.page("1")).findViewById(R.id.switch_flash_news_entrance);
        while (!entrance.hasOnClickListeners()) {
            entrance = (View) entrance.getParent();
        }
        // the entrance shows the newest flash, a 财经 one, and opens that channel
        entrance.performClick();
        // step lets the launched activity start so top can return it.
        feed.screens.step();
        FlashNewsListActivity activity = (FlashNewsListActivity) feed.screens.top();
        FlashNewsListFragment finance = shownList(activity);
        assertEquals("财经快讯", title(activity));
        assertEquals(List.of("401", "403"), FeedScreen.ids(finance));
        // 401 and 403 fall on the same day, so only the first row opens a group.
        assertEquals(List.of(true, false), groupStarts(finance));

        ((TextView) activity.findViewById(R.id.tv_titlebar_title)).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_flash_news_channel_0).performClick();
        FlashNewsListFragment all = shownList(activity);
        assertEquals("全部快讯", title(activity));
        assertEquals(List.of("401", "402", "403", "404"), FeedScreen.ids(all));
        // 404 is from the day before: a new group starts there
        assertEquals(List.of(true, false, false, true), groupStarts(all));
    }

    @Test
    public void aFlashCanBeSharedAsACardAndCopied() {
        // The channel is passed as an int extra, so the list opens without going through the feed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlashNewsListActivity.class).putExtra("channelId", 1);
        FlashNewsListActivity activity = new Screens().start(FlashNewsListActivity.class, intent);
        FlashNewsListFragment list = shownList(activity);
        ItemFlashNewsBinding row = FeedScreen.row(list, "401");

        // The cover tap shows a DialogFragment tagged "share" in the list's child fragment
        // manager.
        row.coverImage.performClick();
        Screens.settle();
        DialogFragment card = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("share");
        assertTrue(Screens.texts(card.requireDialog().getWindow().getDecorView()).contains("某公司发布三季度财报"));

        row.summaryText.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text must contain both the summary and the time as the row displays them.
        assertTrue(copied, copied.contains(row.summaryText.getText()) && copied.contains(row.timeText.getText()));
    }

    private static String title(FlashNewsListActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_titlebar_title)).getText().toString();
    }

    /** The list the activity shows now, once its items came. */
    private static FlashNewsListFragment shownList(FlashNewsListActivity activity) {
        // An array lets the lambda hand the found fragment back.
        FlashNewsListFragment[] shown = new FlashNewsListFragment[1];
        Screens.settle(15000, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Hidden and still-empty fragments are skipped; if several qualify, the last in
                // manager order wins, and on timeout the result is null.
                if (f instanceof FlashNewsListFragment && !f.isHidden() && !((FlashNewsListFragment) f).getCurrentList().isEmpty()) {
                    shown[0] = (FlashNewsListFragment) f;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /** Per row: whether a day header sits above it (more room than a divider line). */
    private static List<Boolean> groupStarts(FlashNewsListFragment list) {
        RecyclerView rv = FeedScreen.list(list);
        List<Boolean> starts = new ArrayList<>();
        for (int i = 0; i < list.getCurrentList().size(); i++) {
            // Each row is scrolled to and settled first so its view holder exists to measure.
            rv.scrollToPosition(i);
            Screens.settle();
            // A divider adds at most 1 of height above a row, so anything larger counts as a day
            // header: true for the first row of each day.
            starts.add(rv.getLayoutManager().getTopDecorationHeight(rv.findViewHolderForAdapterPosition(i).itemView) > 1);
        }
        return starts;
    }
}
