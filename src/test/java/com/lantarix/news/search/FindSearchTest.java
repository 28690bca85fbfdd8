/*
 * Starts the app through AppRun as a logged-out returning user with empty search history, opens
 * the 发现 tab and waits for its column list to fill from the server. Helpers find the Find page's
 * view, lay out its list to read row titles, open SearchActivity from the search flag, type into
 * the search bar and read either the visible history list or the resumed result page. The tests
 * cover the Find page's content and load-more, search results per tab, the history's order, cap
 * and clearing, blank queries, and hot keywords. app.close runs after every test.
 */
package com.lantarix.news.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lantarix.app.news.R;
import com.lantarix.news.Screens;
import com.lantarix.news.my.ui.ColumnDetailActivity;
import com.lantarix.news.search.ui.FindMainFragment;
import com.lantarix.news.search.ui.SearchActivity;
import com.lantarix.news.search.ui.SearchHistoryFragment;
import com.lantarix.news.search.ui.SearchResultMainFragment;
import com.lantarix.news.subscription.AppRun;
import com.lantarix.news.ui.MainActivity;
import com.lantarix.news.util.SharedPrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** C1 Find tab and C2 search, started as a returning user starts them: Splash -> MainActivity -> 发现. */
@RunWith(RobolectricTestRunner.class)
public class FindSearchTest {
    private final AppRun app = new AppRun();
    /**
     * The same Screens that AppRun drives, so step and top see the activities the app starts.
     */
    private final Screens screens = app.screens;
    private MainActivity main;

    @Before
    public void openFindTab() throws Exception {
        AppRun.logOut();
        // Empty history so every test starts with none recorded.
        SharedPrefsHelper.getInstance().putString2("search_history", "");
        main = app.start();
        app.openTab("发现");
        // Waits up to 10 seconds for the list to hold more than two items before any test reads
        // it.
        Screens.settle(10000, () -> columnList().getAdapter().getItemCount() > 2);
    }

    @After
    public void close() throws Exception {
        app.close();
    }

    /**
     * Throws AssertionError when no FindMainFragment is attached.
     */
    private View findPage() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindMainFragment) return f.getView();
        }
        throw new AssertionError("no Find page");
    }

    private RecyclerView columnList() {
        return findPage().findViewById(R.id.cv_fragment_list_base);
    }

    /** Titles of the Find page's column list (the rows below the header). */
    private List<String> columnTitles() {
        RecyclerView list = columnList();
        // Measures and lays out the list at 320 by 4000 pixels so the RecyclerView binds its rows
        // as children; only bound children are read, and rows without title_view, such as the
        // header, are skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title_view);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    private SearchActivity openSearch() throws Exception {
        findPage().findViewById(R.id.tv_search_flag).performClick();
        // The click starts SearchActivity; step runs the start, and the cast fails if another
        // screen ends up on top.
        screens.step();
        return (SearchActivity) screens.top();
    }

    private static void type(Activity search, String text) {
        // The text field is taken as the first child of search_bar.
        EditText input = (EditText) ((ViewGroup) search.findViewById(R.id.search_bar)).getChildAt(0);
        input.setText(text);
        // Settling lets the screen react to the new text before the caller looks.
        Screens.settle();
    }

    /**
     * Returns null when no SearchHistoryFragment is visible, meaning results are shown, and a
     * list, possibly empty, when the history is shown; the blank-query test relies on that
     * difference.
     */
    private static List<String> history(Activity search) {
        for (Fragment f : ((SearchActivity) search).getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchHistoryFragment && f.isVisible()) {
                return Screens.texts(f.getView().findViewById(R.id.recyclerview));
            }
        }
        return null;
    }

    @Test
    public void findPageShowsTheServersSectionsAndOpensAColumn() throws Exception {
        List<String> texts = Screens.texts(findPage());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("聚焦半导体", "油价", "芯片产业链迎来新一轮扩产",
                "新能源汽车出口持续增长", "科技小编", "关注")));
        assertEquals(Arrays.asList("芯片产业链迎来新一轮扩产", "A股三大指数集体收涨", "央行公布最新货币政策报告", "新能源汽车出口持续增长"),
                columnTitles());

        findPage().findViewById(R.id.avatar_image).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ColumnDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1L, started.getLongExtra("uid", -1));
    }

    @Test
    public void loadingMoreColumnsContinuesAfterTheFirstPage() {
        // Scrolling to the last item binds the load-more footer so it can be found and clicked.
        columnList().scrollToPosition(columnList().getAdapter().getItemCount() - 1);
        Screens.settle();
        TextView footer = columnList().findViewById(R.id.tv_load_more_footer);
        footer.performClick();
        Screens.settle(5000, () -> "没有更多了".contentEquals(footer.getText()));

        assertEquals("没有更多了", footer.getText().toString());
        // Still four titles after loading more: the next page added no columns.
        assertEquals(4, columnTitles().size());
    }

    @Test
    public void searchShowsMatchesInEachTabAndRecordsTheQuery() throws Exception {
        Activity search = openSearch();
        // No history is recorded before the first query.
        assertEquals(new ArrayList<>(), history(search));

        type(search, "芯片");
        Screens.settle(5000, () -> Screens.texts(search).contains("三分钟看懂芯片制造"));
        List<String> all = Screens.texts(search.findViewById(R.id.content_layout));
        assertTrue(all.toString(), all.containsAll(Arrays.asList("芯片产业链迎来新一轮扩产", "三分钟看懂芯片制造")));
        // A title without the query word must not be among the results.
        assertFalse(all.toString(), all.contains("A股三大指数集体收涨"));

        TabLayout tabs = search.findViewById(R.id.tabs_search_main);
        assertEquals("综合 文章 快报 视频 作者", tabTitles(tabs));
        // Tab 1 shows only the article match, and tab 3 must contain the video title.
        tabs.getTabAt(1).view.performClick();
        Screens.settle();
        assertEquals(Arrays.asList("芯片产业链迎来新一轮扩产"), titles(currentPage(search)));
        tabs.getTabAt(3).view.performClick();
        Screens.settle();
        assertTrue(Screens.texts(currentPage(search)).contains("三分钟看懂芯片制造"));

        // A new query is typed, then tab 4 must list the matching author and leave out the other.
        type(search, "科技");
        tabs.getTabAt(4).view.performClick();
        Screens.settle(5000, () -> Screens.texts(currentPage(search)).contains("王编"));
        List<String> authors = Screens.texts(currentPage(search));
        assertTrue(authors.toString(), authors.contains("王编"));
        assertFalse(authors.contains("李析"));

        type(search, "");
        // Clearing the text returns to the history, newest query first.
        assertEquals(Arrays.asList("科技", "芯片"), history(search));
    }

    private static String tabTitles(TabLayout tabs) {
        StringBuilder b = new StringBuilder();
        // Joins the tab texts with single spaces, giving for example "综合 文章 快报 视频 作者".
        for (int i = 0; i < tabs.getTabCount(); i++) b.append(i > 0 ? " " : "").append(tabs.getTabAt(i).getText());
        return b.toString();
    }

    /** The result tab on screen: the pager resumes only its current page. */
    private static View currentPage(Activity search) {
        for (Fragment f : ((SearchActivity) search).getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchResultMainFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page.isResumed()) return page.getView();
                }
            }
        }
        throw new AssertionError("no result page");
    }

    /**
     * Reads R.id.title, not title_view, from the page's current children, without laying the list
     * out again.
     */
    private static List<String> titles(View page) {
        List<String> out = new ArrayList<>();
        RecyclerView list = page.findViewById(R.id.cv_fragment_list_base);
        for (int j = 0; j < list.getChildCount(); j++) {
            TextView title = list.getChildAt(j).findViewById(R.id.title);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    @Test
    public void theArticleTabLoadsMoreAfterItsLastItem() throws Exception {
        Activity search = openSearch();
        type(search, "芯片");
        ((TabLayout) search.findViewById(R.id.tabs_search_main)).getTabAt(1).view.performClick();
        // Waits until the article tab shows its single match before loading more.
        Screens.settle(5000, () -> titles(currentPage(search)).size() == 1);

        TextView footer = currentPage(search).findViewById(R.id.tv_load_more_footer);
        footer.performClick();
        Screens.settle(5000, () -> "没有更多了".contentEquals(footer.getText()));
        assertEquals("没有更多了", footer.getText().toString());
        // Loading more ends the list without adding a second article.
        assertEquals(Arrays.asList("芯片产业链迎来新一轮扩产"), titles(currentPage(search)));
    }

    @Test
    public void historyKeepsTheNewestTenOnceEachAndIsClearedOnConfirm() throws Exception {
        Activity search = openSearch();
        // Records 11 queries, 词0 to 词10; with a cap of ten, the oldest, 词0, is dropped.
        for (int i = 0; i <= 10; i++) {
            type(search, "词" + i);
        }
        // Typing 词5 again moves it to the front instead of adding a second copy, which gives the
        // order checked below.
        type(search, "词5");
        type(search, "");

        assertEquals(Arrays.asList("词5", "词10", "词9", "词8", "词7", "词6", "词4", "词3", "词2", "词1"), history(search));

        search.findViewById(R.id.img_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels, leaving all ten entries.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertEquals(10, history(search).size());

        search.findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals(new ArrayList<>(), history(search));
        assertEquals("", SharedPrefsHelper.getInstance().getString("search_history", ""));
    }

    @Test
    public void aBlankQueryIsNotRecordedAndClearingReturnsToHistory() throws Exception {
        Activity search = openSearch();
        assertTrue(history(search) != null);

        type(search, "   ");
        // A query of spaces hides the history page, so history returns null.
        assertEquals(null, history(search));
        type(search, "");
        assertEquals(new ArrayList<>(), history(search));
        // The blank query was never stored.
        assertEquals("", SharedPrefsHelper.getInstance().getString("search_history", ""));
    }

    @Test
    public void hotKeywordOpensSearchWithItsWord() throws Exception {
        View hotKeys = findPage().findViewById(R.id.recycler_view_bottom);
        ((RecyclerView) hotKeys).getChildAt(1).performClick();
        screens.step();
        Activity search = screens.top();
        assertTrue(search instanceof SearchActivity);
        Screens.settle(5000, () -> Screens.texts(search).contains("国际油价小幅上涨"));
        // Checked again after the wait so the failure message lists what the search screen showed.
        assertTrue(Screens.texts(search).toString(), Screens.texts(search).contains("国际油价小幅上涨"));
    }
}
