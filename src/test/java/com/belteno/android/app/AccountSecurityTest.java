/*
 * Each test logs a fresh user in on a device the account never used, walks the screens through the
 * AppTest helpers, and then checks both what the stub server's store now holds for that user and
 * what the screen shows. SMS codes come from the store's last code for the mobile, read before the
 * tap that sends one so that a new code can be told apart from the old. The private helpers at the
 * end share the ways into account security and the main-device screen.
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.mvp.device.DeviceManager;
import com.belteno.android.app.mvp.mine.personalcenter.BindAliAccount;
import com.belteno.android.app.mvp.mine.personalcenter.PersonalCenterActivity;
import com.belteno.android.app.mvp.mine.setting.SettingCenter;
import com.belteno.android.app.mvp.mine.setting.account.AccountSecurity;
import com.belteno.android.app.mvp.mine.setting.account.modifymobile.ModifyMobileActivity;
import com.belteno.android.app.mvp.mine.setting.bank.BindBankActivity;
import com.belteno.android.app.mvp.password.CheckPassWordActivity;
import com.belteno.android.app.mvp.password.SettingPassWord;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * Account security, from the Mine tab's settings: bind an Alipay account behind an SMS code, bind
 * a bank card and change the mobile; set the black-diamond pay password after the login
 * password; make this device the main device, or unbind it, with an SMS code.
 */
public class AccountSecurityTest extends AppTest {
    @Test
    public void bindAlipayAccountWithSmsCode() throws Exception {
        // The personal centre opens from the head image on the home screen that the login ends on.
        Store.User user = logInOnNewDevice("13600001111");
        tap(R.id.user_head_img);
        waitFor(PersonalCenterActivity.class);
        tap(R.id.bind_ali_account);
        waitFor(BindAliAccount.class);

        type(R.id.phone, "13600001111");
        type(R.id.code, tapForCode(R.id.send_code, "13600001111"));
        type(R.id.ali_name, "张三");
        type(R.id.ali_account, "zhangsan@alipay.example");
        tap(R.id.bind);

        waitFor(PersonalCenterActivity.class);
        // Success is judged both on the server's stored fields and on the row's right-hand text
        // back on the personal centre.
        assertEquals("zhangsan@alipay.example", user.info.getString("alipay_account"));
        assertEquals("张三", user.info.getString("alipay_name"));
        assertEquals("zhangsan@alipay.example", ((SuperTextView) view(R.id.bind_ali_account)).getRightString());
    }

    @Test
    public void wrongSmsCodeBindsNoAlipayAccount() throws Exception {
        Store.User user = logInOnNewDevice("13600002222");
        tap(R.id.user_head_img);
        waitFor(PersonalCenterActivity.class);
        tap(R.id.bind_ali_account);
        waitFor(BindAliAccount.class);

        type(R.id.phone, "13600002222");
        String code = tapForCode(R.id.send_code, "13600002222");
        // Types a code that is sure to differ from the one sent: 111111 if the real code happens
        // to be 000000, otherwise 000000.
        type(R.id.code, code.equals("000000") ? "111111" : "000000");
        type(R.id.ali_name, "张三");
        type(R.id.ali_account, "zhangsan@alipay.example");
        tap(R.id.bind);

        // A rejected bind leaves the form open and stores no account.
        waitFor(BindAliAccount.class);
        assertNull(user.info.getString("alipay_account"));
    }

    @Test
    public void changeMobileWithSmsCode() throws Exception {
        Store.User user = logInOnNewDevice("13600003333");
        toAccountSecurity();
        tap(R.id.mobile);
        waitFor(ModifyMobileActivity.class);

        // The code goes to the new number, so that is the number tapForCode watches.
        type(R.id.telephone, "13600004444");
        type(R.id.code, tapForCode(R.id.send_code, "13600004444"));
        type(R.id.password, PASSWORD);
        tap(R.id.modify);

        waitFor(AccountSecurity.class);
        assertEquals("13600004444", user.mobile());
    }

    @Test
    public void bindBankCard() throws Exception {
        Store.User user = logInOnNewDevice("13600005555");
        toAccountSecurity();
        tap(R.id.blank_card);
        waitFor(BindBankActivity.class);

        type(R.id.card_number, "6222020200001234567");
        type(R.id.real_name, "张三");
        type(R.id.bank_name, "工商银行");
        tap(R.id.choose_city_data);
        // Confirming the city picker's latest dialog takes whatever city it shows; the test only
        // checks that some city was stored.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tap(R.id.bind_blank);

        assertTrue(texts(dialog()).contains("恭喜您，绑定成功"));
        assertEquals("6222020200001234567", user.info.getString("plus_bank_cardno"));
        assertEquals("张三", user.info.getString("plus_bank_username"));
        assertTrue(!user.info.getString("plus_city").isEmpty());
    }

    @Test
    public void setPayPasswordAfterLoginPassword() throws Exception {
        Store.User user = logInOnNewDevice("13600006666");
        toAccountSecurity();
        // The row offers setup because this user has no pay password yet.
        assertEquals("去设置", ((SuperTextView) view(R.id.pay_password)).getRightString());
        tap(R.id.pay_password);
        waitFor(CheckPassWordActivity.class);

        // A wrong login password keeps the check screen open and leads no further.
        type(R.id.login_password, "wrong123");
        tap(R.id.submit);
        waitFor(CheckPassWordActivity.class);

        type(R.id.login_password, PASSWORD);
        tap(R.id.submit);
        waitFor(SettingPassWord.class);
        // Both grids empty set no password.
        tap(R.id.submit);
        waitForToast("两次输入的密码不正确,请重新输入");
        assertNull(user.info.getString("plus_password"));
        // Matching digits in both grids are what lets the save go through.
        typeGrid(R.id.pswView1, "123456");
        typeGrid(R.id.pswView2, "123456");
        tap(R.id.submit);

        waitFor(AccountSecurity.class);
        assertEquals("123456", user.info.getString("plus_password"));
        // The app's Hawk cache of the user's black-card info must reflect the new password too.
        assertTrue(((UserVipPlusInfo) Hawk.get("vip_plus_info")).isPlus_password_is_set());
    }

    @Test
    public void setThisDeviceAsMainDevice() throws Exception {
        Store.User user = logInOnNewDevice("13600007777");
        toAccountSecurity();
        tapText(top().getWindow().getDecorView(), "设置为主设备");
        waitFor(DeviceManager.class);
        assertEquals("设置为主设备", ((TextView) view(R.id.tv_submit)).getText().toString());

        // tv_submit sends the code, which is then tapped digit by digit on the dialog's keypad.
        String code = tapForCode(R.id.tv_submit, "13600007777");
        enter(dialog(), code);

        waitFor(DeviceManager.class);
        assertEquals(deviceId(), user.mainDevice());
        assertTrue(((TextView) view(R.id.title)).getText().toString().endsWith("账户绑定设备"));
    }

    @Test
    public void unbindMainDeviceBoundOverAMonthAgo() throws Exception {
        // 31 days in milliseconds is 2,678,400,000, past the int range, so the L makes the product
        // a long; this sets the binding back over a month.
        Store.User user = toMainDeviceBoundAt("13600008888", System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000);

        tap(R.id.tv_submit);
        // Here the code is sent by confirming in the dialog, not by the first tap, so the last
        // code is read between the two taps.
        String before = server.store().lastCode("13600008888");
        tapText(dialog(), "确认解除");
        String code = codeSentTo("13600008888", before);
        enter(dialog(), code);

        waitFor(DeviceManager.class);
        assertNull(user.mainDevice());
        assertEquals("设置为主设备", ((TextView) view(R.id.tv_submit)).getText().toString());
    }

    @Test
    public void unbindCountdownStopsWithItsScreen() throws Exception {
        // Bound just now, the button counts down instead of unbinding.
        toMainDeviceBoundAt("13600008889", System.currentTimeMillis());
        final TextView submit = (TextView) view(R.id.tv_submit);
        waitUntil("the month's countdown", () -> submit.getText().toString().endsWith("后可解除"));

        // Closing the screen and letting time pass must leave the last label untouched: a
        // countdown still running would change it even though its screen is gone.
        top().finish();
        waitFor(AccountSecurity.class);
        String left = submit.getText().toString();
        Thread.sleep(1500);
        step();
        assertEquals(left, submit.getText().toString());
    }

    /** Logs the user in on a new device, made its main device at this time, and opens 主设备管理. */
    private Store.User toMainDeviceBoundAt(String mobile, long boundAt) throws Exception {
        Store.User user = logInOnNewDevice(mobile);
        JSONObject main = new JSONObject();
        // The main device is put in the store after login and before the screens that show it are
        // opened.
        main.put("id", deviceId());
        user.info.put("mainDevice", main);
        user.mainBoundAt = boundAt;
        toAccountSecurity();
        tapText(top().getWindow().getDecorView(), "主设备管理");
        waitFor(DeviceManager.class);
        return user;
    }

    private void toAccountSecurity() throws Exception {
        // The settings entry is tapped on the home screen that the login left on top; press then
        // finds the clickable view around the text.
        tap(R.id.setting);
        SettingCenter settings = waitFor(SettingCenter.class);
        press(settings.getWindow().getDecorView(), "账号、设备安全");
        waitFor(AccountSecurity.class);
    }

    /** Types digits into a password grid, whose input is its EditText. */
    private void typeGrid(int id, String digits) throws Exception {
        ViewGroup grid = (ViewGroup) view(id);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Only the grid's EditText takes the digits; its other children are skipped.
            if (grid.getChildAt(i) instanceof EditText) {
                ((EditText) grid.getChildAt(i)).setText(digits);
            }
        }
        step();
    }
}
