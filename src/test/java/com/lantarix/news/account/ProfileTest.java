/*
 * Drives the profile edit screen end to end under Robolectric and checks what reaches the server.
 * Each test starts logged out, then either creates a fresh account with Captcha.newAccount or logs
 * in a fixed number with TestSession.login. It opens the editor from the My tab's header avatar
 * through editScreen and acts on it with Ui's taps and typing. Results are read back with
 * serverUser, so assertions compare against the server's copy rather than the screen. The shared
 * screens instance brings up started activities, and main, set by editScreen, is reused to check
 * the My page afterwards.
 */
package com.lantarix.news.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.app.lanjing.R;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.model.User;
import com.lantarix.news.my.ui.EditUserInfoActivity;
import com.lantarix.news.my.ui.EditUserInfoBlueWhaleActivity;
import com.lantarix.news.my.ui.IndustryActivity;
import com.lantarix.news.ui.CropImageActivity;
import com.lantarix.news.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** E4: the profile edit screen, chosen by role, and what it saves. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Shared by editScreen and the tests: run(3) is called after each tap that opens or closes a
     * screen, and the tests take the Activity it returns as the one now in front.
     */
    private final Screens screens = new Screens();
    /**
     * Set only by editScreen, so tests that check the My page after saving rely on editScreen
     * having run first.
     */
    private MainActivity main;

    @Before
    public void loggedOut() throws Exception {
        // Runs before every test, so each test must log in or create an account itself before
        // opening the editor.
        Ui.reset();
    }

    /** My tab -> the avatar in the header. */
    private Activity editScreen() throws Exception {
        main = Ui.myTab(screens);
        Ui.click(main, R.id.img_header);
        // The avatar tap only starts the editor; run(3) brings it up, and settle lets its loading
        // finish before the caller acts.
        Activity edit = screens.run(3);
        Screens.settle();
        return edit;
    }

    private static User serverUser() {
        // Blocks until the callback answers and reads the profile from the server rather than the
        // screen, so assertions see what the save stored.
        return TestSession.await(new AdServiceImpl()::getCurrentUser);
    }

    @Test
    public void nicknameSexAndAreaReachTheServerAndMyPage() throws Exception {
        Captcha.newAccount();
        Activity edit = editScreen();
        // A fresh account gets the plain editor; the fixed account in the last test gets a
        // different activity class.
        assertTrue(edit instanceof EditUserInfoActivity);
        Ui.type(edit, R.id.real_name_edit, "新昵称");
        Ui.click(edit, R.id.tv_sex);
        // The sex picker is an AlertDialog list; item 0 is checked to be 男 before clicking it, and
        // the server check below expects sex code 1 for that choice.
        ListView sexes = ((AlertDialog) Ui.dialog()).getListView();
        assertEquals("男", sexes.getAdapter().getItem(0));
        sexes.performItemClick(null, 0, 0);
        Screens.settle();
        Ui.click(edit, R.id.tv_address);
        // The city picker fills in asynchronously, so wait up to 3 seconds for the dialog with its
        // title; no wheel is moved, so the province saved is the one the picker shows first,
        // asserted below.
        Screens.settle(3000, () -> Ui.dialog().isShowing() && Screens.texts(Ui.dialog().getWindow().getDecorView()).contains("城市选择"));
        Ui.click(Ui.dialog().getWindow().getDecorView(), "确定");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // The save is asynchronous and the editor finishes once it is done, so isFinishing is the
        // sign to stop waiting.
        Screens.settle(5000, edit::isFinishing);

        User saved = serverUser();
        assertEquals("新昵称", saved.getNickName());
        assertEquals(1, saved.getSex());
        assertEquals("北京市", saved.getProvince());
        // Going back to MainActivity lets the My page show the saved nickname.
        screens.run(3);
        assertTrue(Screens.texts(main).contains("新昵称"));
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        Captcha.newAccount();
        Activity edit = editScreen();
        // Granted before the tap so the gallery option proceeds as for a user who already allowed
        // storage.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        // Robolectric's package manager resolves no activity for ACTION_PICK by default;
        // registering a gallery gives the pick intent a target so it is started for result.
        shadowOf(edit.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);

        Ui.click(edit, R.id.image_header);
        ListView options = ((AlertDialog) Ui.dialog()).getListView();
        assertEquals("从相册选择", options.getAdapter().getItem(1));
        // Item 1 is the album option checked above; it starts the pick intent read back on the
        // next lines.
        options.performItemClick(null, 1, 1);
        Screens.settle();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // The chosen photo is a 40x30 PNG written to the cache dir and handed back as a file Uri
        // through receiveResult on the pick request.
        File photo = new File(edit.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The pick result makes the editor start the cropper, which run(3) brings up.
        Activity crop = screens.run(3);
        assertTrue(crop instanceof CropImageActivity);
        Ui.click(crop, "确认");
        // The cropper finishes once 确认 is handled, and the next run(3) returns to the editor
        // before saving.
        Screens.settle(5000, crop::isFinishing);
        screens.run(3);
        shadowOf(edit).clickMenuItem(R.id.action_save);
        Screens.settle(5000, edit::isFinishing);

        assertTrue(edit.isFinishing());
        // The stored avatar must be a URL under the images endpoint built from the
        // lantarix.api.baseUrl system property.
        assertTrue(serverUser().getAvatar().startsWith(System.getProperty("lantarix.api.baseUrl") + "api/v1/images/single"));
    }

    @Test
    public void anInvalidNicknameIsRefused() throws Exception {
        User user = Captcha.newAccount();
        Activity edit = editScreen();
        // One character is below the two-character minimum that the toast below states.
        Ui.type(edit, R.id.real_name_edit, "a");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        Screens.settle();

        // The save is refused on the device: the editor stays open and the server keeps the
        // nickname the account was created with.
        assertEquals("昵称为2-16个字符，支持中英文、数字、下划线", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(user.getNickName(), serverUser().getNickName());
    }

    @Test
    public void blueWhaleUsersGetTheirScreenAndPickIndustries() throws Exception {
        // A preexisting account whose profile carries the name and certification label asserted on
        // the My page below.
        TestSession.login("13800000001");
        Activity edit = editScreen();
        // main is the My page that editScreen set up, so its texts show the logged-in user's name
        // and label.
        assertTrue(Screens.texts(main).containsAll(java.util.Arrays.asList("王编", "海豚认证用户")));
        assertTrue(edit instanceof EditUserInfoBlueWhaleActivity);
        assertTrue(Screens.texts(edit).contains("王编"));

        Ui.click(edit, R.id.industry_text);
        Activity industries = screens.run(3);
        assertTrue(industries instanceof IndustryActivity);
        // The industry list loads asynchronously, so wait for 媒体 to appear before tapping.
        Screens.settle(3000, () -> Screens.texts(industries).contains("媒体"));
        Ui.click(industries, "金融");
        Ui.click(industries, "媒体");
        shadowOf(industries).clickMenuItem(R.id.action_save);
        // Saving the industries closes that screen and must return to the same editor instance.
        assertEquals(edit, screens.run(3));
        // Both picks appear joined with 、; the assertion message prints the editor's texts on
        // failure.
        assertTrue(Screens.texts(edit).toString(), Screens.texts(edit).contains("金融、媒体"));
    }
}
