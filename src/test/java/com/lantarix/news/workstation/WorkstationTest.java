/*
 * Exercises the workstation and the gold history. Some accounts get the workstation bottom tab,
 * and its tool grid comes from the server. The acquisition pool is reached through a deep link,
 * and a person can be searched and opened. On the person detail, seeing a contact costs 2 gold and
 * needs enough gold. A new record with a card photo earns 5 gold, a record can be edited from its
 * detail screen, and feedback earns 1 gold. The add form limits input length and checks its fields
 * in a fixed order. Gold is always read from the server before and after an action, so each check
 * compares server balances. PushHost is installed before each test and its session is released
 * after it.
 */
package com.lantarix.news.workstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.google.android.material.tabs.TabLayout;
import com.lantarix.lib.ExpendedEditText;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.model.AcquisitionHistory;
import com.lantarix.news.model.Person;
import com.lantarix.news.model.response.DataList;
import com.lantarix.news.my.ui.WealthDetailActivity;
import com.lantarix.news.push.PushHost;
import com.lantarix.news.ui.MainActivity;
import com.lantarix.news.view.SearchBar;
import com.lantarix.news.workstation.ui.AcquisitionPersonDetailActivity;
import com.lantarix.news.workstation.ui.EditAddressBookActivity;
import com.lantarix.news.workstation.ui.InterviewPersonListFragment;
import com.lantarix.news.workstation.ui.WorkstationAcquisitionActivity;
import com.lantarix.news.workstation.ui.WorkstationMainFragment;
import com.lantarix.news.workstation.ui.WorkstationSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The workstation (G1-G3) and the gold history (G4), from the screens the user starts them on. */
@RunWith(RobolectricTestRunner.class)
public class WorkstationTest {
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        // Paired with releaseSession in tearDown, so each test starts with a fresh push host.
        PushHost.install();
    }

    @After
    public void tearDown() {
        PushHost.releaseSession();
    }

    private static List<String> tabTitles(MainActivity main) {
        // Collects every text of every tab's custom view. The list index equals the tab index only
        // while each tab yields exactly one text, and selectTab relies on that.
        TabLayout tabs = main.findViewById(R.id.bottombar);
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.addAll(Screens.texts(tabs.getTabAt(i).getCustomView()));
        }
        return titles;
    }

    private static void selectTab(MainActivity main, String title) {
        TabLayout tabs = main.findViewById(R.id.bottombar);
        // A missing title gives indexOf -1. getTabAt then returns null, and the select call
        // throws.
        tabs.getTabAt(tabTitles(main).indexOf(title)).select();
        Screens.settle();
    }

    private static RecyclerView list(Fragment fragment) {
        // The list id comes from the framework library's base list layout, which these fragments
        // share.
        return fragment.getView().findViewById(com.midenia.framework.R.id.cv_fragment_list_base);
    }

    /** Clicks the row of a list that shows the text. */
    private static void clickRow(RecyclerView list, String text) {
        // Only attached rows are scanned, and the first row that shows the text is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + Screens.texts(list));
    }

    private WorkstationAcquisitionActivity openAcquisition() throws Exception {
        // The deep link is routed through MainActivity, which then opens the acquisition pool.
        // run(3) lets those steps happen before the top screen is checked.
        screens.start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("lantarix://scheme_interview")));
        Activity top = screens.run(3);
        assertTrue(top instanceof WorkstationAcquisitionActivity);
        Screens.settle();
        return (WorkstationAcquisitionActivity) top;
    }

    private static long gold() {
        // Asks the server each time, so the value reflects what actions really charged or paid.
        return TestSession.<com.lantarix.news.model.User>await(cb -> new AdServiceImpl().getCurrentUser(cb)).getGold();
    }

    @Test
    public void toolsGridShowsTheServersToolsAndOpensOne() throws Exception {
        // This account has the workstation tab. The test in the next method shows that another
        // account lacks it.
        TestSession.login("13800000001");
        MainActivity main = screens.start(MainActivity.class, new Intent());
        Screens.settle();
        selectTab(main, "工作台");
        // get() throws if MainActivity holds no workstation fragment, meaning the tab did not
        // appear.
        Fragment grid = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkstationMainFragment).findFirst().get();
        // One tool title from the server shows that the grid has loaded. Clicking a different tool
        // must open the acquisition pool.
        assertTrue(Screens.settle(10000, () -> Screens.texts(grid.getView()).contains("通讯录")));
        clickRow(list(grid), "人脉征集");
        Activity top = screens.run(3);
        assertTrue("got " + top, top instanceof WorkstationAcquisitionActivity);
    }

    @Test
    public void onlyPremiumUsersHaveTheWorkstationTab() {
        TestSession.login("13800000004");
        MainActivity main = screens.start(MainActivity.class, new Intent());
        Screens.settle();
        assertTrue(tabTitles(main).contains("我的"));
        assertFalse(tabTitles(main).contains("工作台"));
    }

    @Test
    public void searchFindsAPersonWhoseContactCostsGoldToSee() throws Exception {
        TestSession.login("13800000001");
        // The search bar's id comes from the platform.push library's resources, not the app's.
        openAcquisition().findViewById(platform.push.R.id.search_bar).performClick();
        WorkstationSearchActivity search = (WorkstationSearchActivity) screens.run(3);
        ((SearchBar) search.findViewById(platform.push.R.id.search_bar)).setText("李四");
        Fragment results = search.getSupportFragmentManager().findFragmentById(R.id.fragment_search_result);
        assertTrue(Screens.settle(10000, () -> Screens.texts(results.getView()).contains("李四")));
        assertFalse(Screens.texts(results.getView()).contains("张三"));

        clickRow(list(results), "李四");
        Activity detail = screens.run(3);
        assertTrue(detail instanceof AcquisitionPersonDetailActivity);
        assertTrue(Screens.settle(10000, () -> Screens.texts(detail).contains("某基金")));
        assertTrue("no interview records yet", Screens.texts(detail).contains("暂无采访记录"));
        // email_text is the view that shows the contact number. It stays empty until gold is paid.
        TextView phone = detail.findViewById(R.id.email_text);
        assertEquals("no contact before paying", "", phone.getText().toString());
        long before = gold();
        // birthday_text is the paid reveal button. A successful reveal shows the number, takes
        // exactly 2 gold, and hides the button.
        detail.findViewById(R.id.birthday_text).performClick();
        assertTrue(Screens.settle(10000, () -> "13900000012".equals(phone.getText().toString())));
        assertEquals(before - 2, gold());
        assertEquals(View.GONE, detail.findViewById(R.id.birthday_text).getVisibility());
    }

    @Test
    public void seeingAContactWithoutEnoughGoldIsRefused() {
        // This account has 0 gold, so the reveal must be refused without any charge.
        TestSession.login("13800000002");
        assertEquals(0, gold());
        // Opens the detail screen directly, with the person's uid as an extra, with no list in
        // front of it.
        Activity detail = screens.start(AcquisitionPersonDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AcquisitionPersonDetailActivity.class).putExtra("uid", "1001"));
        assertTrue(Screens.settle(10000, () -> Screens.texts(detail).contains("张三")));
        // The record's text has two spaces between its parts, as the detail screen renders it.
        assertTrue("the interview records show", Screens.settle(10000, () -> Screens.texts(detail).contains("已联系  沟通顺利")));
        assertTrue(Screens.texts(detail).contains("查看联系方式"));
        // After the refused click, the contact is still empty, the button is still shown, and the
        // balance is still 0.
        detail.findViewById(R.id.birthday_text).performClick();
        Screens.settle();
        assertEquals("", ((TextView) detail.findViewById(R.id.email_text)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.birthday_text).getVisibility());
        assertEquals(0, gold());
    }

    /** The user picks a photo from the gallery in the picture picker. */
    private static void pickCardPhoto(Activity edit) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a gallery activity with an ACTION_PICK filter in the default category for
        // content URIs, so the picker's intent resolves to it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComponentName gallery = new ComponentName("gallery", "gallery.Pick");
        IntentFilter picks = new IntentFilter(Intent.ACTION_PICK);
        picks.addCategory(Intent.CATEGORY_DEFAULT);
        picks.addDataScheme("content");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, picks);
        // A four-byte temp file is enough; only its URI goes back in the pick result.
        File photo = File.createTempFile("card", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});

        edit.findViewById(R.id.button_layout).performClick();
        Screens.settle();
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // getView builds the row straight from the adapter, because the dialog's ListView may not
        // have laid out its children.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        Screens.settle();
        // The recorded pick intent is answered with the file URI, as a gallery would answer it.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.settle();
    }

    @Test
    public void newRecordWithCardPhotoIsStoredWithItsRewardAndShowsInTheGoldHistory() throws Exception {
        TestSession.login("13800000003");
        WorkstationAcquisitionActivity acquisition = openAcquisition();
        shadowOf(acquisition).clickMenuItem(R.id.action_workstation_acquisition_add);
        // The add menu item opens the edit form with a single step.
        Activity edit = screens.run(1);
        assertTrue(edit instanceof EditAddressBookActivity);
        ((EditText) edit.findViewById(R.id.company_edit)).setText("王五");
        ((EditText) edit.findViewById(R.id.name_edit)).setText("某券商");
        ((EditText) edit.findViewById(R.id.address_edit)).setText("分析师");
        ((EditText) edit.findViewById(R.id.email_edit)).setText("13900000013");
        ExpendedEditText remark = edit.findViewById(R.id.remark_edit);
        // The remark is set before the photo pick, so the test can check below that the result
        // does not reset the form.
        remark.setText("可约周五");
        pickCardPhoto(edit);
        assertEquals("the remark stays when the photo comes", "可约周五", remark.getText());
        // The picked photo is shown in avatar_image.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.avatar_image).getVisibility());
        long before = gold();

        // Saving finishes the form, raises a reward toast, and pays 5 gold. The app then returns
        // to the pool on the my-records tab.
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(Screens.settle(10000, edit::isFinishing));
        assertEquals("提交人脉，金币+5", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 5, gold());
        assertTrue("back on the pool, on the tab of my records", screens.run(3) instanceof WorkstationAcquisitionActivity);
        // The my-records list is found as the resumed fragment of type MY, so it must be the tab
        // in view.
        Fragment mine = myRecords(acquisition);
        assertTrue(Screens.settle(10000, () -> Screens.texts(mine.getView()).contains("王五")));
        clickRow(list(mine), "王五");
        Activity detail = screens.run(3);
        // The detail screen of the new record shows the remark that was saved with it.
        assertTrue(Screens.settle(10000, () -> Screens.texts(detail).contains("可约周五")));

        // the gold history, from the "my" page, after spending some of it too
        TestSession.<com.lantarix.news.model.Person>await(cb -> new AdServiceImpl().getUserByName("1001", cb));
        // A fresh MainActivity is started on top of the stack to reach the "我的" page.
        MainActivity main = screens.start(MainActivity.class, new Intent());
        Screens.settle();
        selectTab(main, "我的");
        // tv_whale opens the gold history screen.
        main.findViewById(R.id.tv_whale).performClick();
        Activity wealth = screens.run(3);
        assertTrue(wealth instanceof WealthDetailActivity);
        assertTrue(Screens.settle(10000, () -> Screens.texts(wealth).contains("提交人脉")));
        assertTrue(Screens.texts(wealth).toString(), Screens.texts(wealth).containsAll(java.util.Arrays.asList("+5", "查看联系方式", "-2")));
        // The balance shown must equal the server's gold, written as a decimal string.
        assertEquals(String.valueOf(gold()), ((TextView) wealth.findViewById(R.id.amount_text)).getText().toString());
    }

    private static Fragment myRecords(WorkstationAcquisitionActivity acquisition) {
        return acquisition.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InterviewPersonListFragment && f.isResumed()
                        && f.getArguments().getInt(InterviewPersonListFragment.TYPE_KEY) == InterviewPersonListFragment.TYPE.MY.getValue())
                .findFirst().get();
    }

    private static MenuItem titleMenu(Activity activity, int id) {
        // Looks the item up in the toolbar's menu. Its visibility tells which actions the detail
        // screen offers to this user.
        return ((Toolbar) activity.findViewById(R.id.titlebar)).getMenu().findItem(id);
    }

    @Test
    public void ownRecordIsEditedFromItsDetailScreen() throws Exception {
        TestSession.login("13800000001");
        WorkstationAcquisitionActivity acquisition = openAcquisition();
        ((TabLayout) acquisition.findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        Fragment mine = myRecords(acquisition);
        assertTrue(Screens.settle(10000, () -> Screens.texts(mine.getView()).contains("张三")));
        clickRow(list(mine), "张三");
        Activity detail = screens.run(3);
        assertTrue(Screens.settle(10000, () -> Screens.texts(detail).contains("市场总监")));
        // The edit action shows only to the record's owner, which test 679 checks from the other
        // side.
        assertTrue(titleMenu(detail, R.id.action_person_edit).isVisible());

        shadowOf(detail).clickMenuItem(R.id.action_person_edit);
        Activity edit = screens.run(1);
        assertTrue(edit instanceof EditAddressBookActivity);
        EditText job = edit.findViewById(R.id.address_edit);
        // The form fills from the server asynchronously, so the test waits until the job field is
        // loaded before editing it.
        assertTrue(Screens.settle(10000, () -> "市场总监".contentEquals(job.getText())));
        job.setText("销售总监");
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(Screens.settle(10000, edit::isFinishing));
        // Saving returns to the same detail screen, which must reload and show the new job. The
        // server's record must show it too.
        assertEquals(detail, screens.run(3));
        assertTrue(Screens.settle(10000, () -> Screens.texts(detail).contains("销售总监")));
        assertEquals("销售总监", TestSession.<Person>await(cb -> new AdServiceImpl().getPersonInfo("1001", cb)).getJob());
    }

    @Test
    public void interviewFeedbackIsGivenOnceTheContactIsShown() {
        // This account does not own record 1001, so neither feedback nor edit may show at first.
        TestSession.login("13800000004");
        Activity detail = screens.start(AcquisitionPersonDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AcquisitionPersonDetailActivity.class).putExtra("uid", "1001"));
        assertTrue(Screens.settle(10000, () -> Screens.texts(detail).contains("张三")));
        assertFalse("not before the contact is shown", titleMenu(detail, R.id.action_person_feedback).isVisible());
        assertFalse("nor is another's record to be edited", titleMenu(detail, R.id.action_person_edit).isVisible());
        detail.findViewById(R.id.birthday_text).performClick();
        // Feedback becomes available only after the contact has been revealed.
        assertTrue(Screens.settle(10000, () -> titleMenu(detail, R.id.action_person_feedback).isVisible()));
        long before = gold();

        shadowOf(detail).clickMenuItem(R.id.action_person_feedback);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView types = dialog.getListView();
        // Picks feedback type 2 and types the content into the dialog's custom view, whose first
        // child is the text field. The positive button submits. The newest history entry (index 0)
        // must then carry that type's label and the content, and the reward is 1 gold.
        types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2);
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("已换公司");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.settle(10000, () -> !dialog.isShowing()));
        assertEquals("反馈人脉，金币+1", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, gold());
        AcquisitionHistory feedback = TestSession.<DataList<AcquisitionHistory>>await(
                cb -> new AdServiceImpl().getAcquisitionHistory("1001", cb)).getList().get(0);
        assertEquals("联系人已离职", feedback.getType());
        assertEquals("已换公司", feedback.getContent());
    }

    @Test
    public void editTextsLimitTheirInputAndTheFormChecksItsFields() {
        // Runs without a login. Every check below must stop the form before anything is sent.
        Activity edit = screens.start(EditAddressBookActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditAddressBookActivity.class));
        EditText name = edit.findViewById(R.id.company_edit);
        // Commits one character at a time, as a keyboard would. Of 25 commits the field keeps 20,
        // and a toast names the limit.
        android.view.inputmethod.InputConnection typing = name.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        for (int i = 0; i < 25; i++) {
            typing.commitText("字", 1);
        }
        assertEquals("typing stops at the limit", 20, name.getText().length());
        assertEquals("姓名最多20个字", ShadowToast.getTextOfLatestToast());
        // Deleting one character leaves 19. Committing two characters would make 21, so the whole
        // commit is refused and the length stays 19.
        name.getText().delete(0, 1);
        typing.commitText("张三", 1);
        assertEquals("a word that would pass the limit is refused", 19, name.getText().length());
        ExpendedEditText remark = edit.findViewById(R.id.remark_edit);
        // 150 characters are cut to 100, and the counter under the field shows 0 remaining.
        remark.setText(new String(new char[150]).replace('\0', '备'));
        assertEquals(100, remark.getText().length());
        assertEquals("0", ((TextView) remark.findViewById(fj.edittextcount.lib.R.id.tvNum)).getText().toString());

        View submit = edit.findViewById(R.id.btn_save);
        name.setText("王五");
        // Validation runs field by field. A missing unit is reported first, then a 7-digit phone,
        // then a malformed email.
        submit.performClick();
        assertEquals("请输入单位", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.name_edit)).setText("某券商");
        ((EditText) edit.findViewById(R.id.address_edit)).setText("分析师");
        ((EditText) edit.findViewById(R.id.email_edit)).setText("1390000");
        submit.performClick();
        assertEquals("联系电话格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.email_edit)).setText("13900000013");
        ((EditText) edit.findViewById(R.id.phone_edit)).setText("wangwu@");
        submit.performClick();
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        Screens.settle();
        // The form is still open, which shows that no submission went through.
        assertFalse("nothing was sent", edit.isFinishing());
    }
}
