/*
 * Robolectric tests drive the app's account screens against a local ApiServer. The server is
 * started before each test and stopped after it, so it is already answering when the app launches
 * and sends its first requests. Each test clicks views by id and waits on conditions with
 * Jobs.waitFor. It then checks the server's tables, its tokens map (token to user id, with -1 for
 * a guest) and the values the app stored in Setting. The helpers open the Me tab, answer dialogs
 * and wait for toasts or finished requests, so each test reads as a sequence of user steps.
 */
package com.dravadex.zhangtengkeji;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.ChoseLoginActivity;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.ModifyUserInfoActivity;
import com.dravadex.zhangtengkeji.view.activity.SettingActivity;
import com.dravadex.zhangtengkeji.view.activity.login.ForgotPassWordActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.activity.login.RegisterAccountActivity;
import com.dravadex.zhangtengkeji.view.activity.login.SetPasswordActivity;
import com.dravadex.zhangtengkeji.view.activity.modify.ModifyOtherActivity;
import com.dravadex.zhangtengkeji.view.activity.modify.ModifyPWdActivity;
import com.dravadex.zhangtengkeji.view.activity.modify.ModifySingleActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apiserver.ApiServer;

/** Log in, register, reset and change the password, log out, forced logout, the Me tab, profile, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Assigned anew in serve before every test; tests change its tables, token map and config
     * freely.
     */
    private ApiServer server;

    /**
     * Runs before each test, ahead of any Jobs.launch, since the app contacts the server as soon
     * as it starts.
     */
    @Before
    public void serve() throws Exception {
        server = Jobs.serve();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The same store the app writes its user id, token, company and school to, read through the
     * Robolectric application.
     */
    private static Setting setting() {
        return Setting.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * setText replaces the field's content directly, with no key events; text watchers on the
     * field still see the change.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Takes any root view, so it also works on a dialog's decor view or on the Me tab's own root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Launches the app and taps the Me tab. */
    private MainActivity me() {
        MainActivity main = Jobs.launch();
        toMe(main);
        return main;
    }

    /** Taps the first tab, then the Me tab (the last). */
    private static void toMe(MainActivity main) {
        // The tab bar's first child holds the tabs. Clicking the first tab before the last forces
        // a real switch, so the Me tab is entered again and reloads even when it was already
        // selected. Several tests rely on that reload to send a fresh request.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_bottom)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        // The Me tab's list exists only once that tab's view has been built.
        Jobs.waitFor(() -> main.findViewById(R.id.user_my_list) != null);
    }

    private String lastSmsCode() {
        // The newest row is the code sent by the click just before; an earlier row would be a
        // stale code.
        JsonArray codes = server.table("smsCodes");
        return codes.get(codes.size() - 1).getAsJsonObject().get("smsCode").getAsString();
    }

    /** Waits until the app's requests have come back and their replies are handled. */
    private static void settle() {
        // Zero running calls on OkGo's shared OkHttp dispatcher means every request has returned.
        // The second, always-true wait gives Jobs.waitFor one more pass for the replies the app
        // handles after that.
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        Jobs.waitFor(() -> calls.runningCallsCount() == 0);
        Jobs.waitFor(() -> true);
    }

    private void waitForToast(String text) {
        // Only the latest toast is compared, so a later toast with different text hides the one
        // awaited.
        Jobs.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void confirm() {
        // Waits until the newest dialog is actually showing, then clicks the app's confirm button
        // inside it.
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_configm).performClick();
    }

    @Test
    public void loggingInWithTheRightPasswordShowsTheUserOnTheMeTab() {
        MainActivity main = me();
        // With no user signed in, this area opens the login screen.
        main.findViewById(R.id.user_logout_layout).performClick();
        LoginActivity login = Jobs.next(LoginActivity.class);
        // Pauses the Me tab by hand, as the login screen covering it would, so the later resume is
        // a real pause-then-resume.
        getInstrumentation().callActivityOnPause(main);
        type(login, R.id.login_num_edit, "zhangsan");
        type(login, R.id.login_password_edit, "654321");
        login.findViewById(R.id.login_enter_btn).performClick();
        // A wrong password has to leave the login screen open and show the error toast.
        waitForToast("账号或密码错误");
        type(login, R.id.login_password_edit, "123456");
        login.findViewById(R.id.login_enter_btn).performClick();
        Jobs.waitFor(login::isFinishing);
        assertEquals(1, setting().getUserId());
        // The server maps the token the app now holds to user 1; Long.valueOf is needed because
        // the map's values are Long.
        assertEquals(Long.valueOf(1), server.tokens.get(setting().getToken()));
        // A membership valid for one more day (86400000 ms is 24 hours). It is added only after
        // login, so the VIP mark can appear only through a fresh fetch on resume.
        server.table("memberships").add(server.gson.fromJson("{userId: 1, memberId: 2, endDate: " + (System.currentTimeMillis() + 86400000L) + ", buyLength: 1}", JsonObject.class));
        // The login screen closes: the Me tab shows again with the user, without switching tabs.
        getInstrumentation().callActivityOnResume(main);
        Jobs.waitFor(() -> "小张".equals(text(main.getWindow().getDecorView(), R.id.user_name)));
        Jobs.waitFor(() -> main.findViewById(R.id.user_vip).isShown());
    }

    @Test
    public void registeringWithAnSmsCodeLogsTheNewUserIn() {
        Jobs.launch();
        // Login is built directly instead of through the Me tab. The register button stays hidden
        // until the registration settings have arrived, hence the wait.
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        Jobs.waitFor(() -> login.findViewById(R.id.toolbar_register).getVisibility() == View.VISIBLE);
        login.findViewById(R.id.toolbar_register).performClick();
        RegisterAccountActivity register = Jobs.next(RegisterAccountActivity.class);
        type(register, R.id.login_num_edit, "13900000003");
        register.findViewById(R.id.login_validate_get).performClick();
        // the screen has taken the code the server sent
        Jobs.waitFor(() -> !"".equals(ReflectionHelpers.getField(register, "mCode")));
        type(register, R.id.login_validate_edit, lastSmsCode());
        type(register, R.id.login_password_edit, "abc123");
        register.findViewById(R.id.login_enter_btn).performClick();
        Jobs.waitFor(register::isFinishing);
        // Index 2 is the third row; the seeded table holds two users, as the username test's count
        // of 2 shows.
        JsonObject user = server.table("users").get(2).getAsJsonObject();
        assertEquals("13900000003", user.get("mobile").getAsString());
        assertEquals(user.get("id").getAsLong(), setting().getUserId());
        // the token the app now sends is the new user's, not the guest's
        assertEquals(user.get("id").getAsLong(), (long) server.tokens.get(setting().getToken()));
        // Finishing registration closes the login screen too.
        Jobs.waitFor(login::isFinishing);
    }

    @Test
    public void aUsernameLongerThanTheSixteenCharactersPromisedIsRefused() {
        // Phone registration is turned off and username registration on, so the screen uses the
        // username field.
        server.db.getAsJsonObject("registerConfig").addProperty("mobileRegister", false);
        server.db.getAsJsonObject("registerConfig").addProperty("usernameRegister", true);
        Jobs.launch();
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        Jobs.waitFor(() -> login.findViewById(R.id.toolbar_register).getVisibility() == View.VISIBLE);
        login.findViewById(R.id.toolbar_register).performClick();
        RegisterAccountActivity register = Jobs.next(RegisterAccountActivity.class);
        // Seventeen characters, one more than the allowed 16.
        type(register, R.id.login_username_edit, "abcdefghijklmnopq");
        type(register, R.id.login_password_edit, "abc123");
        register.findViewById(R.id.login_enter_btn).performClick();
        waitForToast("用户名只能以字母、数字、下划线的4~16个字符组成，并以字母开头");
        // Lets any request the click might have sent finish before counting, so the unchanged
        // count of 2 is final.
        settle();
        assertEquals(2, server.table("users").size());
    }

    @Test
    public void aForgottenPasswordIsResetBySmsAndTheNewOneLogsIn() {
        Jobs.launch();
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forgot_password_text).performClick();
        ForgotPassWordActivity forgot = Jobs.next(ForgotPassWordActivity.class);
        type(forgot, R.id.login_num_edit, "13800000002");
        forgot.findViewById(R.id.login_validate_get).performClick();
        // the screen has taken the code the server sent
        Jobs.waitFor(() -> !"".equals(ReflectionHelpers.getField(forgot, "mCode")));
        type(forgot, R.id.login_validate_edit, lastSmsCode());
        forgot.findViewById(R.id.login_enter_btn).performClick();
        SetPasswordActivity set = Jobs.next(SetPasswordActivity.class);
        type(set, R.id.login_password_edit, "newpass");
        type(set, R.id.login_confirm_edit, "newpass");
        set.findViewById(R.id.login_enter_btn).performClick();
        // Setting the new password closes the forgot-password screen and returns to the login
        // screen built earlier.
        Jobs.waitFor(forgot::isFinishing);
        type(login, R.id.login_num_edit, "13800000002");
        type(login, R.id.login_password_edit, "newpass");
        login.findViewById(R.id.login_enter_btn).performClick();
        Jobs.waitFor(login::isFinishing);
        assertEquals(2, setting().getUserId());
    }

    private static ViewGroup meView(MainActivity main) {
        // The Me tab's root is the list's parent; lookups from it stay inside that tab.
        return (ViewGroup) main.findViewById(R.id.user_my_list).getParent();
    }

    @Test
    public void loggingOutThenLeavingTheSchoolGoesBackToChoosingASchool() {
        Jobs.signIn(server, 1);
        MainActivity main = me();
        main.findViewById(R.id.toolbar_setting).performClick();
        SettingActivity settings = Jobs.next(SettingActivity.class);
        // While a user is signed in, this button logs them out after the confirm dialog.
        settings.findViewById(R.id.setting_logout_btn).performClick();
        confirm();
        // After logout the server maps the app's new token to -1, which is a guest token.
        Jobs.waitFor(() -> server.tokens.get(setting().getToken()) == -1);
        assertEquals(-1, setting().getUserId());
        // Logout also empties the stored user rows.
        assertEquals(0, YunApplation.getMDaoSession().getUserInfoDao().count());
        // Pressed again as a guest, the same button leaves the school: company id -1, schools
        // cleared, school choice opened.
        settings.findViewById(R.id.setting_logout_btn).performClick();
        confirm();
        Jobs.next(ChoseLoginActivity.class);
        assertEquals(-1, setting().getCompanyId());
        assertEquals(0, YunApplation.getMDaoSession().getSchoolDao().count());
    }

    /** What another device sends when the same account logs in there. */
    private void logInElsewhere(long userId) throws Exception {
        // Posts to the server the way a second device would, with its own uuid, so the server
        // treats it as the same user logging in somewhere else.
        HttpURLConnection http = (HttpURLConnection) new URL(server.root() + "company/getUserToken").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"companyId\":1001,\"userId\":" + userId + ",\"uuid\":\"another-phone\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
    }

    /** The forced-logout dialog: confirming it fetches a guest token and opens the login screen. */
    private void forcedOut() {
        // A one-element array, because a lambda can only capture effectively final locals but has
        // to hand back the dialog it found.
        Dialog[] exit = new Dialog[1];
        Jobs.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Several dialogs may have been shown; the match is the one that is showing and
                // whose text is about a login elsewhere. If more than one matches, the last one
                // wins.
                if (d.isShowing() && text(d.getWindow().getDecorView(), R.id.confirm_dialog_content).contains("其他位置登录")) {
                    exit[0] = d;
                }
            }
            return exit[0] != null;
        });
        // The user id is already -1 before the dialog is confirmed; confirming only opens login,
        // which then has a guest token.
        assertEquals(-1, setting().getUserId());
        exit[0].findViewById(R.id.confirm_dialog_configm).performClick();
        Jobs.next(LoginActivity.class);
        assertEquals(Long.valueOf(-1), server.tokens.get(setting().getToken()));
    }

    @Test
    public void loggingInOnAnotherDeviceSignsThisOneOutOverTheSocket() throws Exception {
        Jobs.signIn(server, 1);
        Jobs.launch();
        // Waits until the server records a socket client. Logging in elsewhere any earlier would
        // leave no socket for the push to reach.
        Jobs.waitFor(() -> server.db.has("socketClients"));
        logInElsewhere(1);
        forcedOut();
    }

    @Test
    public void aReplyWithFlagMinus2SignsTheUserOut() {
        Jobs.signIn(server, 1);
        MainActivity main = me();
        // the account logged in elsewhere, and this device missed the socket's message
        server.tokens.forEach((token, user) -> {
            if (user == 1) {
                server.revoked.add(token);
            }
        });
        toMe(main);
        forcedOut();
    }

    @Test
    public void anExpiredTokenIsRenewedAndTheRequestSentAgain() {
        Jobs.signIn(server, 1);
        MainActivity main = me();
        String old = setting().getToken();
        // Removing user 1's tokens makes the app's current token unknown to the server. The new
        // nickname shows only if the app renews its token and sends the request again.
        server.tokens.values().removeIf(user -> user == 1);
        server.find("users", 1).addProperty("nickName", "张老三");
        toMe(main);
        Jobs.waitFor(() -> "张老三".equals(text(meView(main), R.id.user_name)));
        // The renewed token differs from the old one and belongs to user 1.
        assertNotEquals(old, setting().getToken());
        assertEquals(Long.valueOf(1), server.tokens.get(setting().getToken()));
    }

    @Test
    public void theMeTabShowsTheEntriesTheSchoolTurnsOnInEachThemeMode() {
        // Turns one entry off, which the expected counts below take into account.
        server.db.getAsJsonObject("sysConfigService").addProperty("serviceQA", 0);
        // entries: mode one's grid of 8; modes two and three: a header row and 5 entries, mode three adds settings
        int[] rows = {8, 6, 7};
        // Each mode is set on the server before a fresh launch, and each activity is finished so
        // the next pass starts clean.
        for (int mode = 1; mode <= 3; mode++) {
            server.db.getAsJsonObject("templateStyle").addProperty("personalCenterTemplateStyle", mode);
            MainActivity main = me();
            RecyclerView list = main.findViewById(R.id.user_my_list);
            assertEquals(rows[mode - 1], list.getAdapter().getItemCount());
            // Only mode one has the separate logout area.
            assertEquals(mode == 1, main.findViewById(R.id.user_logout_layout) != null);
            main.finish();
        }
    }

    private ModifyUserInfoActivity profile() {
        Jobs.signIn(server, 1);
        MainActivity main = me();
        // The signed-in user's header on the Me tab opens the profile.
        meView(main).findViewById(R.id.user_login_layout).performClick();
        return Jobs.next(ModifyUserInfoActivity.class);
    }

    /** Opens the one-line edit from a row of the profile, types the value and hands the result back. */
    private static void editSingle(ModifyUserInfoActivity info, int row, String value) {
        info.findViewById(row).performClick();
        ModifySingleActivity single = Jobs.next(ModifySingleActivity.class);
        type(single, R.id.modify_singleLine_text, value);
        single.findViewById(R.id.toolbar_right).performClick();
        // Robolectric does not pass results between activities on its own, so the edit screen's
        // result code and intent are given to the profile by hand, keyed by the intent that
        // started it.
        shadowOf(info).receiveResult(single.getIntent(), shadowOf(single).getResultCode(), shadowOf(single).getResultIntent());
    }

    @Test
    public void theNicknameIsChangedOnTheServerAndTheRestOfTheProfileKept() {
        ModifyUserInfoActivity info = profile();
        editSingle(info, R.id.userInfo_nick_name_layout, "阿张");
        Jobs.waitFor(() -> "阿张".equals(text(info.getWindow().getDecorView(), R.id.userInfo_nick_name)));
        JsonObject user = server.find("users", 1);
        assertEquals("阿张", user.get("nickName").getAsString());
        // the rest of the profile is kept, the identity type too
        assertEquals("1", user.get("identityTypeCode").getAsString());
        assertEquals("北京", user.get("hkAddress").getAsString());
        // a new ID type and number are sent
        info.findViewById(R.id.userInfo_cer_layout).performClick();
        ModifyOtherActivity cer = Jobs.next(ModifyOtherActivity.class);
        type(cer, R.id.modify_type_text, "2");
        type(cer, R.id.modify_number_text, "E12345678");
        cer.findViewById(R.id.toolbar_right).performClick();
        // Hands the two-field edit's result to the profile, the same way editSingle does.
        shadowOf(info).receiveResult(cer.getIntent(), shadowOf(cer).getResultCode(), shadowOf(cer).getResultIntent());
        Jobs.waitFor(() -> "E12345678".equals(server.find("users", 1).get("identityId").getAsString()));
        // a later edit keeps the earlier ones: the email is changed, the new nickname and ID stay
        editSingle(info, R.id.userInfo_email_layout, "azhang@mail.example");
        Jobs.waitFor(() -> "azhang@mail.example".equals(server.find("users", 1).get("email").getAsString()));
        assertEquals("阿张", server.find("users", 1).get("nickName").getAsString());
        assertEquals("2", server.find("users", 1).get("identityTypeCode").getAsString());
        info.findViewById(R.id.userInfo_cer_layout).performClick();
        // Reopening the ID edit shows the number saved earlier, so the profile kept it across the
        // later email edit.
        assertEquals("E12345678", ((TextView) Jobs.next(ModifyOtherActivity.class).findViewById(R.id.modify_number_text)).getText().toString());
    }

    @Test
    public void aChangedEmailIsKeptByEditsMadeAfterTheAppStartsAgain() {
        ModifyUserInfoActivity info = profile();
        editSingle(info, R.id.userInfo_email_layout, "azhang@mail.example");
        // Waits for the success toast, so the email is stored before the session cache is dropped.
        Jobs.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A new process knows the user only from the database.
        YunApplation.getMDaoSession().clear();
        MainActivity main = me();
        meView(main).findViewById(R.id.user_login_layout).performClick();
        ModifyUserInfoActivity again = Jobs.next(ModifyUserInfoActivity.class);
        editSingle(again, R.id.userInfo_nick_name_layout, "阿张");
        Jobs.waitFor(() -> "阿张".equals(server.find("users", 1).get("nickName").getAsString()));
        assertEquals("azhang@mail.example", server.find("users", 1).get("email").getAsString());
    }

    @Test
    public void aPhotoTakenForTheAvatarIsUploaded() {
        // With camera permission granted, the take-photo button starts capture instead of asking
        // for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ModifyUserInfoActivity info = profile();
        info.findViewById(R.id.userInfo_modify_layout).performClick();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.userInfo_take_photo_btn).performClick();
        Intent[] capture = new Intent[1];
        // Each check takes the next started intent and stops at the image-capture one, skipping
        // any other intents started before it.
        Jobs.waitFor(() -> (capture[0] = shadowOf(info).getNextStartedActivity()) != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(capture[0].getAction()));
        // The camera is a device: it hands back its picture.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        shadowOf(info).receiveResult(capture[0], Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The avatar has been uploaded once the server's record points under /head/.
        Jobs.waitFor(() -> server.find("users", 1).get("headPicMax").getAsString().contains("/head/"));
    }

    @Test
    public void thePasswordIsChangedWithTheOldOne() {
        ModifyUserInfoActivity info = profile();
        info.findViewById(R.id.userInfo_modify_password_text).performClick();
        ModifyPWdActivity pwd = Jobs.next(ModifyPWdActivity.class);
        type(pwd, R.id.modify_old_pwd_text, "123456");
        type(pwd, R.id.modify_new_pwd_text, "abcdef");
        type(pwd, R.id.modify_confirm_text, "abcdef");
        // Taps the eye icon next to the old password field.
        Jobs.tap(pwd.findViewById(R.id.modify_old_pwd_visible));
        // After the tap the old password is shown as plain text.
        assertFalse(((EditText) pwd.findViewById(R.id.modify_old_pwd_text)).getTransformationMethod() instanceof PasswordTransformationMethod);
        pwd.findViewById(R.id.toolbar_right).performClick();
        Jobs.waitFor(pwd::isFinishing);
        // The server keeps a fixed hex string for the new password, not the password itself.
        assertEquals("e8d034891255c3290cfb2a369f7cf5a2", server.find("users", 1).get("password").getAsString());
    }

    @Test
    public void settingsStoreTheSwitchesClearTheCacheAndSwitchTheBranchSchool() throws Exception {
        // Turns on the branch-school option, so the settings screen shows the change-school entry.
        server.db.getAsJsonObject("sysConfigService").addProperty("serviceSchoolIndependence", 1);
        MainActivity main = me();
        // A 2048-byte file in the app's file directory stands for the cache that clearing should
        // delete.
        java.io.File cache = new java.io.File(com.dravadex.zhangtengkeji.data.DeviceInfoManager.getInstance(main).getFilePath(), "a.bin");
        cache.getParentFile().mkdirs();
        java.nio.file.Files.write(cache.toPath(), new byte[2048]);
        main.findViewById(R.id.toolbar_setting).performClick();
        SettingActivity settings = Jobs.next(SettingActivity.class);
        settings.findViewById(R.id.setting_unwifi_play_switch).performClick();
        assertTrue(setting().isUnWifiPlay());
        settings.findViewById(R.id.setting_clear_cache_layout).performClick();
        confirm();
        assertTrue(!cache.exists());
        // One more pass after the cache is cleared, for work the clear left queued.
        Jobs.waitFor(() -> true);
        long school = setting().getSchoolId();
        settings.findViewById(R.id.li_change_school).performClick();
        android.widget.NumberPicker[] found = new android.widget.NumberPicker[1];
        Jobs.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Goes through the shown dialogs and keeps the first wheel found; once one is
                // found it is not replaced.
                found[0] = d.isShowing() && found[0] == null ? findWheel(d.getWindow().getDecorView()) : found[0];
            }
            return found[0] != null;
        });
        android.widget.NumberPicker wheel = found[0];
        // The index of the school that is not current. For example, if the first stored school is
        // the current one, this picks index 1; otherwise it picks index 0.
        int other = YunApplation.getMDaoSession().getSchoolDao().loadAll().get(0).getId() == school ? 1 : 0;
        // Calls the wheel's listener directly, moving from the other index to the chosen one as a
        // scroll would.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 1 - other, other);
        // The wheel's parent's first child is the button bar; its second child applies the choice.
        ViewGroup bar = (ViewGroup) ((ViewGroup) wheel.getParent()).getChildAt(0);
        bar.getChildAt(1).performClick();
        assertEquals(YunApplation.getMDaoSession().getSchoolDao().loadAll().get(other).getId().longValue(), setting().getSchoolId());
        assertNotEquals(school, setting().getSchoolId());
    }

    /**
     * Depth-first search in child order; returns the first NumberPicker found, or null when the
     * tree has none.
     */
    private static android.widget.NumberPicker findWheel(View view) {
        if (view instanceof android.widget.NumberPicker) {
            return (android.widget.NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.NumberPicker found = findWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}




