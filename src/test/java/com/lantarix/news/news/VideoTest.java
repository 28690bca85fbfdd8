/*
 * Robolectric tests for video, both in the feed's video channel and on the video detail screen:
 * opening, playback, pausing, the mobile-data prompt, per-item sound, fullscreen handoff and the
 * error page. Before each test the network is set to mobile and RedDotManager's ready flag is
 * cleared; tests that need Wi-Fi switch it on before they build the feed. wifi swaps the active
 * network through the ConnectivityManager shadow. The playing helpers decide what counts as
 * "playing": a player is attached, playWhenReady is set, and its current media URI ends in the
 * expected file name.
 */
package com.lantarix.news.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.app.lanjing.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lantarix.app.news.binding.ItemNewsWhaleVideoBinding;
import com.lantarix.app.news.binding.NewsAdVideoItemBinding;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.data.RedDotManager;
import com.lantarix.news.model.News;
import com.lantarix.news.news.ui.NewsListFragment;
import com.lantarix.news.news.ui.WhaleVideoDetailActivity;
import com.lantarix.news.news.ui.WhaleVideoDetailFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** B8: video in the feed (its 视频 channel) and on the video detail screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * The network and the flag are reset here so that no test inherits Wi-Fi or a confirmed play
     * from an earlier one.
     */
    @Before
    public void mobileNetworkAndNoPlayConfirmedYet() {
        wifi(false);
        RedDotManager.getInstance().setReady(false);
    }

    @Test
    public void aVideoItemOpensItsDetailWithRelatedVideosAndShare() throws Exception {
        FeedScreen feed = new FeedScreen();
        // channel(3, "4") opens the video channel, and row "201" is a video item in it.
        ItemNewsWhaleVideoBinding row = FeedScreen.row(feed.channel(3, "4"), "201");
        // The detail screen opens from the item's bottom detail layout, not from its cover.
        row.bottomLayout.detailLayout.performClick();
        feed.screens.step();
        WhaleVideoDetailActivity detail = (WhaleVideoDetailActivity) feed.screens.top();
        // Related videos load after the screen opens, so the test waits up to 15000 ms for one of
        // their titles.
        Screens.settle(15000, () -> Screens.texts(detail).contains("分析师解读本周市场"));
        assertTrue(Screens.texts(detail).containsAll(List.of("三分钟看懂芯片制造", "分析师解读本周市场")));

        player(detail).findViewById(R.id.btn_share).performClick();
        Fragment page = detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The share sheet belongs to the detail fragment in fragment_container, so it is looked up
        // in that fragment's child manager.
        DialogFragment sheet = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("shareDialog");
        assertTrue(sheet.requireDialog().isShowing());
    }

    @Test
    public void theDetailPlaysTheItemsVideoAndPausesWhenTheScreenStops() {
        // The expected URL is fetched straight from the service, so the check does not depend on
        // what the screen shows.
        String url = TestSession.<News>await(cb -> new AdServiceImpl().getArticle("201", cb)).getVideoUrl();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WhaleVideoDetailActivity.class).putExtra("id", "201");
        // setup brings the activity to resumed; the controller is kept so the test can pause and
        // stop it later.
        ActivityController<WhaleVideoDetailActivity> screen = Robolectric.buildActivity(WhaleVideoDetailActivity.class, intent).setup();
        PlayerView view = player(screen.get());
        // Media is handed to the player asynchronously, so the test waits until the player has a
        // current item.
        Screens.settle(15000, () -> view.getPlayer().getCurrentMediaItem() != null);
        Player player = view.getPlayer();
        assertEquals(url, player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(player.getPlayWhenReady());

        // The player captured before stopping is the one checked afterwards: once stopped, it must
        // no longer want to play.
        screen.pause().stop();
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void offWifiTheFeedAsksBeforePlayingUntilOnePlayIsConfirmed() {
        NewsListFragment videos = new FeedScreen().channel(3, "4");
        // the ad video at the top does not start by itself either
        NewsAdVideoItemBinding ad = FeedScreen.row(videos, "170");
        // On mobile data the ad's player is not playing ad170.wav; playing also returns false when
        // no player is attached.
        assertFalse(playing(ad.playerView, "ad170.wav"));

        ItemNewsWhaleVideoBinding row = FeedScreen.row(videos, "201");
        // A first tap on mobile data shows the continue prompt with its data-use text and attaches
        // no player.
        row.coverView.performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, row.bottomLayout.btnContinuePlay.getVisibility());
        assertTrue(Screens.texts(row.getRoot()).contains("当前为非Wi-Fi网络，播放将消耗流量"));
        assertNull(row.bottomLayout.playerView.getPlayer());

        // Cancel hides the prompt and still attaches no player.
        row.bottomLayout.btnCancelPlay.performClick();
        Screens.settle();
        assertEquals(View.GONE, row.bottomLayout.btnContinuePlay.getVisibility());
        assertNull(row.bottomLayout.playerView.getPlayer());

        row.coverView.performClick();
        Screens.settle();
        // Tapping continue hides the prompt and plays v201.wav in this cell.
        row.bottomLayout.btnContinuePlay.performClick();
        Screens.settle();
        assertEquals(View.GONE, row.bottomLayout.btnContinuePlay.getVisibility());
        assertTrue(playing(row, "201"));

        // once confirmed, the next video plays on a tap
        ItemNewsWhaleVideoBinding next = FeedScreen.row(videos, "202");
        // Item 202 plays on a single tap, without a prompt, because the confirmation given for 201
        // carries over.
        next.coverView.performClick();
        Screens.settle();
        assertEquals(View.GONE, next.bottomLayout.btnContinuePlay.getVisibility());
        assertTrue(playing(next, "202"));
    }

    @Test
    public void onWifiTheAdPlaysByItselfMutedAndAVideoPlaysOnATap() {
        wifi(true);
        NewsListFragment videos = new FeedScreen().channel(3, "4");
        NewsAdVideoItemBinding ad = FeedScreen.row(videos, "170");
        // On Wi-Fi the ad starts by itself, so the test waits up to 10000 ms for it.
        Screens.settle(10000, () -> playing(ad.playerView, "ad170.wav"));
        assertTrue(playing(ad.playerView, "ad170.wav"));
        // A delta of 0 requires the volume to be exactly 0, that is, muted.
        assertEquals(0f, ((SimpleExoPlayer) ad.playerView.getPlayer()).getVolume(), 0f);
        // REPEAT_MODE_ONE loops the ad's single item.
        assertEquals(Player.REPEAT_MODE_ONE, ad.playerView.getPlayer().getRepeatMode());

        ItemNewsWhaleVideoBinding row = FeedScreen.row(videos, "201");
        row.coverView.performClick();
        Screens.settle();
        // On Wi-Fi a cover tap plays at once and the prompt never shows.
        assertEquals(View.GONE, row.bottomLayout.btnContinuePlay.getVisibility());
        assertTrue(playing(row, "201"));
    }

    @Test
    public void eachVideoKeepsItsOwnSoundSettingIntoTheDetail() throws Exception {
        wifi(true);
        FeedScreen feed = new FeedScreen();
        NewsListFragment videos = feed.channel(3, "4");
        ItemNewsWhaleVideoBinding first = FeedScreen.row(videos, "201");
        first.coverView.performClick();
        Screens.settle();
        // A video starts muted; btn_volume inside the cell's player view turns the sound on for
        // this item.
        assertTrue(muted(first));
        first.bottomLayout.playerView.findViewById(R.id.btn_volume).performClick();
        assertFalse(muted(first));

        ItemNewsWhaleVideoBinding second = FeedScreen.row(videos, "202");
        second.coverView.performClick();
        Screens.settle();
        // Item 202 still starts muted, so turning on 201's sound did not change the default for
        // other items.
        assertTrue(muted(second));

        first = FeedScreen.row(videos, "201");
        first.coverView.performClick();
        Screens.settle();
        // Going back to 201 brings back its unmuted setting.
        assertFalse(muted(first));

        first.bottomLayout.detailLayout.performClick();
        feed.screens.step();
        WhaleVideoDetailActivity detail = (WhaleVideoDetailActivity) feed.screens.top();
        Screens.settle(15000, () -> player(detail).getPlayer() != null);
        // The detail screen's player also has sound, so 201's setting followed it out of the feed.
        assertTrue(((SimpleExoPlayer) player(detail).getPlayer()).getVolume() > 0f);
    }

    @Test
    public void fullscreenTakesThePlayerAndHandsItBack() {
        wifi(true);
        NewsListFragment videos = new FeedScreen().channel(3, "4");
        ItemNewsWhaleVideoBinding row = FeedScreen.row(videos, "201");
        row.coverView.performClick();
        Screens.settle();
        // The player is kept so the test can check that the same instance moves, rather than a new
        // one being made.
        Player player = row.bottomLayout.playerView.getPlayer();

        row.bottomLayout.playerView.findViewById(R.id.exo_fullscreen_button).performClick();
        Screens.settle();
        // The fullscreen dialog is tagged "fullscreen" in the activity's fragment manager.
        DialogFragment fullscreen = (DialogFragment) videos.requireActivity().getSupportFragmentManager().findFragmentByTag("fullscreen");
        PlayerView big = fullscreen.requireDialog().findViewById(R.id.player_view);
        assertSame(player, big.getPlayer());
        // The cell's view lets go of the player while the dialog holds it.
        assertNull(row.bottomLayout.playerView.getPlayer());

        big.findViewById(R.id.exo_fullscreen_button).performClick();
        Screens.settle();
        // The dialog's own fullscreen button hands the same instance back, and it keeps playing
        // 201.
        assertSame(player, row.bottomLayout.playerView.getPlayer());
        assertTrue(playing(row, "201"));
    }

    @Test
    public void aVideoTheServerDoesNotHaveShowsTheErrorPageWhoseBackCloses() {
        // Item "999" is one the server has no video for, so the screen shows its network error
        // layout.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WhaleVideoDetailActivity.class).putExtra("id", "999");
        WhaleVideoDetailActivity detail = new Screens().start(WhaleVideoDetailActivity.class, intent);
        Screens.settle(15000, () -> detail.findViewById(R.id.network_error_include).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.network_error_include).getVisibility());
        // go_back on the error layout finishes the activity.
        detail.findViewById(R.id.go_back).performClick();
        assertTrue(detail.isFinishing());
    }

    private static PlayerView player(WhaleVideoDetailActivity detail) {
        return detail.findViewById(R.id.player);
    }

    /** The cell shows the shared player, which was handed this item's video. */
    private static boolean playing(ItemNewsWhaleVideoBinding row, String id) {
        // For example, id "201" becomes "v201.wav".
        return playing(row.bottomLayout.playerView, "v" + id + ".wav");
    }

    private static boolean playing(PlayerView view, String file) {
        Player player = view.getPlayer();
        // Matching on "/" + file means only a whole last path segment counts, so "v201.wav" does
        // not match a path ending in "xv201.wav".
        return player != null && player.getPlayWhenReady() && player.getCurrentMediaItem() != null
                && player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/" + file);
    }

    private static boolean muted(ItemNewsWhaleVideoBinding row) {
        // The cast to SimpleExoPlayer is there to read the volume; only exactly 0 counts as muted.
        return ((SimpleExoPlayer) row.bottomLayout.playerView.getPlayer()).getVolume() == 0f;
    }

    private static void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is reported as connected and available, of type Wi-Fi or mobile, with
        // subtype 0.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }
}
