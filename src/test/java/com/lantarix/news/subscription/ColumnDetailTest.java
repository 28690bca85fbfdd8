/*
 * Drives the column page end to end under Robolectric, starting each test from the splash screen
 * as a returning user. The first test logs in as the column's owner and opens the column from the
 * "我的" tab. It picks a gallery image through the background dialog, crops it, and compares the
 * bytes the server stores with the cropped file. The second test logs in as another user and
 * reaches the column from the "发现" tab. It checks that no background control works for that user,
 * and it toggles follow while the server's focus flag tracks each click. The session is app-wide,
 * so every test starts and ends logged out.
 */
package com.lantarix.news.subscription;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarix.app.news.R;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.data.NewsApi;
import com.lantarix.news.model.Column;
import com.lantarix.news.my.ui.ColumnDetailActivity;
import com.lantarix.news.my.viewmodel.ColumnDetailViewModel;
import com.lantarix.news.ui.CropImageActivity;
import com.lantarix.news.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** D3 the column page: the owner changes its background (pick, crop, upload); others may only follow. */
@RunWith(RobolectricTestRunner.class)
public class ColumnDetailTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppRun and
     * Screens stack.
     */
    private final AppRun app = new AppRun();
    /**
     * Reads server state directly, apart from the UI, so the tests can check what the UI actually
     * stored.
     */
    private final NewsApi api = new AdServiceImpl();

    @Before
    public void logOut() {
        // Clears any session left by an earlier test class, so the splash screen decides its route
        // from a known state.
        AppRun.logOut();
    }

    @After
    public void close() throws Exception {
        // The screens are destroyed before logging out, so they do not react to the logout of this
        // test's session.
        app.close();
        AppRun.logOut();
    }

    @Test
    public void theOwnerPicksCropsAndUploadsANewBackground() throws Exception {
        // The login must happen before start(), so the splash screen routes to MainActivity as a
        // logged-in user.
        TestSession.login("13800000001");
        MainActivity main = app.start();
        app.openTab("我的");
        main.findViewById(R.id.tv_circle).performClick();
        // step lets Screens pick up the column page that the click started, so top() returns it.
        app.screens.step();
        Activity column = app.screens.top();
        assertTrue(column instanceof ColumnDetailActivity);
        // The page loads asynchronously. Waiting for both the second feed item and the "全部2" count
        // makes the full check below see a finished page.
        Screens.settle(5000, () -> Screens.texts(column).contains("新能源汽车出口持续增长") && Screens.texts(column).contains("全部2"));
        assertTrue(Screens.texts(column).toString(), Screens.texts(column).containsAll(java.util.Arrays.asList(
                "科技小编", "认证记者", "关注科技与资本市场", "全部2", "芯片产业链迎来新一轮扩产", "新能源汽车出口持续增长")));
        // title_text is the follow toggle, as the second test shows. It stays hidden on the
        // owner's own column.
        assertEquals(View.GONE, column.findViewById(R.id.title_text).getVisibility());

        // the gallery of the device, and the storage permission the user grants
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers a resolver for the image pick intent, so the package manager finds an activity
        // to handle it.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        shadowOf(column.getPackageManager()).addResolveInfoForIntent(pickIntent, gallery);

        // The icon opens a list dialog. Item 1 is the option that must start ACTION_PICK, as the
        // assertion below checks.
        column.findViewById(R.id.category_icon).performClick();
        Screens.settle();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getChildAt(1), 1, 1);
        Screens.settle();
        // Robolectric records activities started for a result instead of running them, so the test
        // takes the recorded intent and answers it itself.
        ShadowActivity.IntentForResult pick = shadowOf(column).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File photo = new File(column.getCacheDir(), "photo.png");
        // A 750x600 blank PNG in the cache directory stands in for the gallery photo. It is
        // returned as a file URI in the result's data, the way a gallery answers.
        ImageIO.write(new BufferedImage(750, 600, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(column).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Handling the pick result starts CropImageActivity on top of the column.
        app.screens.step();
        Activity crop = app.screens.top();
        assertTrue(crop instanceof CropImageActivity);
        // The first child of the crop view is used as a loading indicator. Cropping is confirmed
        // only after it is gone, which means the image has loaded.
        View progress = ((ViewGroup) crop.findViewById(R.id.cropImageView)).getChildAt(0);
        Screens.settle(5000, () -> progress.getVisibility() == View.GONE);

        crop.findViewById(R.id.tv_right).performClick();
        // Confirming the crop finishes the crop screen. step then brings the column page back to
        // the top.
        Screens.settle(5000, crop::isFinishing);
        app.screens.step();
        // ViewModelProviders returns the view model instance the activity already holds, so the
        // test reads the same column LiveData the page shows.
        ColumnDetailViewModel shown = ViewModelProviders.of((ColumnDetailActivity) column).get(ColumnDetailViewModel.class);
        Screens.settle(5000, () -> shown.column.getValue().getBgImage().endsWith(".jpg"));

        // At this point bgImage is a local path ending in .jpg, which is the cropped file before
        // or after upload.
        File cropped = new File(shown.column.getValue().getBgImage());
        // The server's column 1 now carries a URL. Identical bytes show that the upload sent the
        // cropped file unchanged.
        Column stored = TestSession.await(cb -> api.getColumnDetail(1, cb));
        try (InputStream in = new URL(stored.getBgImage()).openStream()) {
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void anotherUserMayFollowTheColumnButNotChangeItsBackground() throws Exception {
        TestSession.login("13800000004");
        MainActivity main = app.start();
        app.openTab("发现");
        RecyclerView hotMen = main.findViewById(R.id.recycler_view_top);
        // Exactly two hot authors are expected. Scrolling to position 1 makes its view holder
        // bound, because findViewHolderForAdapterPosition returns null for positions that are not
        // laid out.
        Screens.settle(5000, () -> hotMen.getAdapter() != null && hotMen.getAdapter().getItemCount() == 2);
        hotMen.scrollToPosition(1);
        Screens.settle();
        hotMen.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.avatar_image).performClick();
        app.screens.step();
        Activity column = app.screens.top();
        // The column has loaded once the author's name appears.
        Screens.settle(5000, () -> Screens.texts(column).contains("千禾分析师"));

        assertEquals(View.GONE, column.findViewById(R.id.category_icon).getVisibility());
        // performClick runs the listener even on a GONE view, so this also proves that clicking
        // the icon opens no dialog.
        column.findViewById(R.id.category_icon).performClick();
        Screens.settle();
        // getLatestDialog can be null when no dialog was ever made, or it can be an older dialog
        // that is already closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        android.widget.TextView follow = column.findViewById(R.id.title_text);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        Screens.settle(5000, () -> "已关注".contentEquals(follow.getText()));
        assertEquals("已关注", follow.getText().toString());
        // The server's focus flag for column 3 must follow the UI: 1 after following.
        assertEquals(1, TestSession.<Column>await(cb -> api.getColumnDetail(3, cb)).getIsFocus());

        // Unfollowing also puts column 3 back to its seed state of 0 for later tests.
        follow.performClick();
        Screens.settle(5000, () -> "关注".contentEquals(follow.getText()));
        assertEquals(0, TestSession.<Column>await(cb -> api.getColumnDetail(3, cb)).getIsFocus());
        assertFalse(Screens.texts(column).contains("已关注"));
    }
}
