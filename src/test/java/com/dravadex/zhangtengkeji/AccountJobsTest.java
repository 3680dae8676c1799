package com.dravadex.zhangtengkeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apiserver.ApiServer;

/** Jobs J4 to J12: log in, register, reset and change the password, log out, forced logout, the Me tab, profile, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private ApiServer server;

    @Before
    public void serve() throws Exception {
        server = Jobs.serve();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Setting setting() {
        return Setting.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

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
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_bottom)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        Jobs.waitFor(() -> main.findViewById(R.id.user_my_list) != null);
    }

    private String lastSmsCode() {
        JsonArray codes = server.table("smsCodes");
        return codes.get(codes.size() - 1).getAsJsonObject().get("smsCode").getAsString();
    }

    private void waitForToast(String text) {
        Jobs.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void confirm() {
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_configm).performClick();
    }

    @Test
    public void loggingInWithTheRightPasswordShowsTheUserOnTheMeTab() {
        MainActivity main = me();
        main.findViewById(R.id.user_logout_layout).performClick();
        LoginActivity login = Jobs.next(LoginActivity.class);
        type(login, R.id.login_num_edit, "zhangsan");
        type(login, R.id.login_password_edit, "654321");
        login.findViewById(R.id.login_enter_btn).performClick();
        waitForToast("账号或密码错误");
        type(login, R.id.login_password_edit, "123456");
        login.findViewById(R.id.login_enter_btn).performClick();
        Jobs.waitFor(login::isFinishing);
        assertEquals(1, setting().getUserId());
        assertEquals(Long.valueOf(1), server.tokens.get(setting().getToken()));
        toMe(main);
        Jobs.waitFor(() -> "小张".equals(text(main.getWindow().getDecorView(), R.id.user_name)));
    }

    @Test
    public void registeringWithAnSmsCodeLogsTheNewUserIn() {
        Jobs.launch();
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        Jobs.waitFor(() -> login.findViewById(R.id.toolbar_register).getVisibility() == View.VISIBLE);
        login.findViewById(R.id.toolbar_register).performClick();
        RegisterAccountActivity register = Jobs.next(RegisterAccountActivity.class);
        type(register, R.id.login_num_edit, "13900000003");
        register.findViewById(R.id.login_validate_get).performClick();
        Jobs.waitFor(() -> server.db.has("smsCodes"));
        type(register, R.id.login_validate_edit, lastSmsCode());
        type(register, R.id.login_password_edit, "abc123");
        register.findViewById(R.id.login_enter_btn).performClick();
        Jobs.waitFor(register::isFinishing);
        JsonObject user = server.table("users").get(2).getAsJsonObject();
        assertEquals("13900000003", user.get("mobile").getAsString());
        assertEquals(user.get("id").getAsLong(), setting().getUserId());
        // the token the app now sends is the new user's, not the guest's
        assertEquals(user.get("id").getAsLong(), (long) server.tokens.get(setting().getToken()));
        Jobs.waitFor(login::isFinishing);
    }

    @Test
    public void aForgottenPasswordIsResetBySmsAndTheNewOneLogsIn() {
        Jobs.launch();
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forgot_password_text).performClick();
        ForgotPassWordActivity forgot = Jobs.next(ForgotPassWordActivity.class);
        type(forgot, R.id.login_num_edit, "13800000002");
        forgot.findViewById(R.id.login_validate_get).performClick();
        Jobs.waitFor(() -> server.db.has("smsCodes"));
        type(forgot, R.id.login_validate_edit, lastSmsCode());
        forgot.findViewById(R.id.login_enter_btn).performClick();
        SetPasswordActivity set = Jobs.next(SetPasswordActivity.class);
        type(set, R.id.login_password_edit, "newpass");
        type(set, R.id.login_confirm_edit, "newpass");
        set.findViewById(R.id.login_enter_btn).performClick();
        Jobs.waitFor(forgot::isFinishing);
        type(login, R.id.login_num_edit, "13800000002");
        type(login, R.id.login_password_edit, "newpass");
        login.findViewById(R.id.login_enter_btn).performClick();
        Jobs.waitFor(login::isFinishing);
        assertEquals(2, setting().getUserId());
    }
}
