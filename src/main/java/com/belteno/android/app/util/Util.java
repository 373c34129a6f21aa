/*
 * Static helpers shared across the app: preference storage where each key gets its own file, phone
 * and password checks, masking of ID and card numbers, date and money formatting, TabLayout tab
 * sizing through reflection, and network calls. The network helpers post through RetrofitManager,
 * parse the JSON reply with fastjson, and answer with a toast, a bus event or a new activity, so
 * callers get no return value. onAutoLogin and LoginOut write and clear the same preference keys
 * and the Hawk user_info entry. Static fields cache the screen width and pass a TabLayout and
 * margin to a runnable that runs after layout.
 */
package com.belteno.android.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.github.florent37.fiftyshadesof.FiftyShadesOf;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.bus.RefreshInformationEvent;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseApplication;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.city.City;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.exchange.BlackCardExchangeMall;
import com.belteno.android.app.mvp.exchange.ExchangeConfirmationOrder;
import com.belteno.android.app.mvp.home.distributor.Vip592DistributorDetail;
import com.belteno.android.app.mvp.home.distributor.order.DistributorConfirmationActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.BlackDrillRechargeActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.BlackHomeMall;
import com.belteno.android.app.mvp.home.plus.blackCard.order.PlusOrder;
import com.belteno.android.app.mvp.mine.setting.LoginOutTask;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.shoppingcart.vo.PreviewCartVo;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.mcxiaoke.bus.Bus;
import com.orhanobut.hawk.Hawk;
import com.sobot.chat.SobotApi;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.tortenix.spanbuilder.Spans;
import com.tortenix.spanbuilder.TextStyle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Cookie;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class Util {
    /**
     * 判断是否是UI线程
     */
    public static boolean isOnMainThread() {
        // True when the calling thread's Looper is the main Looper; a background thread without a
        // Looper gets null from myLooper and so false.
        return Looper.myLooper() == Looper.getMainLooper();
    }


    /**
     * 保存数据
     *
     * @param context
     */
    public static void saveSharedPreferences(Context context, String key, String value) {
        // Each helper opens a preferences file named after the key itself and stores the entry
        // under that same key, so every key lives in its own private file and readers must pass
        // the same key. commit writes to disk synchronously on the calling thread, and its boolean
        // result is ignored.
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Same one-key-per-file layout as the String overload; onAgree stores its flag as 1L through
     * this overload.
     */
    public static void saveSharedPreferences(Context context, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void saveSharedPreferences(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Removes the entry from the key's own file; the file itself stays. onAutoLogin and LoginOut
     * clear stored login data through this.
     */
    public static void removeKeySharedPreferences(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Returns null when the key was never saved, so callers that parse the value must handle null.
     */
    public static String getSharedPreferences(Context context, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, null);
    }

    public static long getSharedPreferencesLong(Context context, String key) {
        // The -1 default lets callers tell a missing value from a stored 0 or 1.
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getLong(key, -1l);
    }

    public static boolean getSharedPreferencesBoolean(Context context, String key) {
        // Keys that were never saved read as false.
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * 检查手机号是否符合规范
     */
    public static boolean checkMobileNumber(String phone) {
        boolean flag = false;

        // Any exception, including the NullPointerException from matching a null phone, leaves
        // flag false.
        try {
            // Eleven characters: a leading 1, one character from the class, then nine digits;
            // "13800000000" matches, while a ten-digit number or one with a +86 prefix does not.
            String regex = "^1[3|4|5|6|7|8|9][0-9]{9}$";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(phone);

            flag = m.matches();
        } catch (Exception e) {
        }

        return flag;
    }

    /**
     * 检查手机号是否符合号段规范
     */
    public static boolean isMobileNO(String mobile) {
        // Null or empty input returns false before the regex runs.
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        // Accepts an allowed three-character prefix followed by exactly eight digits, eleven
        // characters in all, e.g. "13912345678"; a prefix such as 140 is rejected because 0 is not
        // in the 14 group.
        String regex = "^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8])|(16[0,1,3,5,6,7,8])|(19[0,1,3,5,6,7,8]))\\d{8}$";
        return mobile.matches(regex);
    }

    /**
     * 检查密码是否符合规范，英文字母大小写，数字，特殊字符，六到十八位算法
     *
     * @return
     */
    public static boolean CheckPwd(String PassWord) {

        boolean flag = false;

        // A null PassWord throws inside the try and yields false.
        try {

            // Six to eighteen characters, each a letter, a digit or one of the listed ASCII and
            // full-width symbols; no mix of kinds is required, so "123456" passes, while a space
            // or a nineteenth character fails.
            String regex = "^([A-Z]|[a-z]|[0-9]|[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]){6,18}$";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(PassWord);

            flag = m.matches();
        } catch (Exception e) {
        }

        return flag;

    }

    public static String groupByFour(String CardNo) {
        // Inserts a space after every fourth character: "1234567890" gives "1234 5678 90". Input
        // shorter than four characters returns an empty string, not the input.
        String CarNumber = "";

        if (CardNo.length() >= 4) {
            for (int i = 0; i < CardNo.length(); i++) {
                CarNumber += CardNo.charAt(i);
                if ((i + 1) % 4 == 0) {
                    CarNumber += " ";
                }
            }
            // When the length is a multiple of four the loop leaves a trailing space, so
            // "12345678" becomes "1234 5678 " before this trims it to "1234 5678".
            if (CarNumber.endsWith(" ")) {
                CarNumber = CarNumber.substring(0, CarNumber.length() - 1);
            }
        }

        return CarNumber;
    }

    /**
     * 身份证号脱敏
     *
     * @param idCard
     * @return
     */
    public static String idCardReplaceWithStar(String idCard) {
        // Null or empty input returns null rather than an empty string.
        if (idCard != null && !idCard.isEmpty()) {
            // Masks each digit that has at least four digits before it and one after it, keeping
            // the first four digits and the last: "123456789" becomes "1234****9".
            return replaceAction(idCard, "(?<=\\d{4})\\d(?=\\d{1})");
        }

        return null;
    }

    /**
     * 以正则表达式的方式做脱敏处理
     *
     * @param data
     * @param regularExpression
     * @return
     */
    public static String replaceAction(String data, String regularExpression) {
        String newStr = "";
        // replaceAll treats the second argument of this method as a regular expression, and each
        // match becomes a single star, so one-character patterns keep the input length.
        newStr = data.replaceAll(regularExpression, "*");
        return newStr;
    }

    /**
     * 姓名脱敏
     *
     * @param name
     * @return
     */
    public static final String nameReplaceWithStar(String name) {
        if (name != null && !name.isEmpty()) {
            // Each non-digit that follows another non-digit is masked, and the empty lookahead
            // always holds, so for a name of letters only the first character stays: a
            // three-character name becomes its first character plus "**". Digits are left as they
            // are.
            return replaceAction(name, "(?<=\\D{1})\\D(?=\\D{0})");
        }
        return null;
    }

    /**
     * 银行卡脱敏
     *
     * @param bankCardNo
     * @return
     */
    public static final String bankCardReplaceWithStar(String bankCardNo) {
        if (bankCardNo != null && !bankCardNo.isEmpty()) {
            // The empty lookbehind always holds, and a digit is masked when four digits follow it,
            // so all but the last four digits become stars: "1234567890123456" becomes twelve
            // stars then "3456".
            return replaceAction(bankCardNo, "(?<=\\d{0})\\d(?=\\d{4})");
        }
        return null;
    }

    /**
     * 把格式如"yyyy-MM-dd HH:mm:ss"的日期串转成Date
     *
     * @param strTime
     * @return
     * @throws ParseException
     */
    public static Date StringToDate(String strTime) throws ParseException {
        // Throws ParseException when the text does not fit the pattern; a new formatter per call
        // keeps threads from sharing a SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = formatter.parse(strTime);
        return d;
    }

    /**
     * 字符串转日期格式
     */
    public static Date strToDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        // Unlike StringToDate, parsing with a ParsePosition returns null instead of throwing when
        // the text does not fit, and text after a matching prefix is ignored.
        Date strToDate = sdf.parse(dateStr, pos);
        return strToDate;
    }

    /**
     * 判断字符串是否是json
     *
     * @param str
     * @return
     */
    public static boolean isJSON(String str) {
        //首串
        char firstChar = str.substring(0, 1).toCharArray()[0];
        // Only the first character is checked, so "{abc" counts as JSON while "[1,2]" or text with
        // leading whitespace does not; isJSONorArray delegates to JSONTypeUtil instead.
        if (firstChar == '{') {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 把Date转成字符串格式，如：2016-03-30 16:20:00
     *
     * @return
     */
    public static String StampToDate(Date time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(time);
    }

    /**
     * 按指定格式把时间戳转成字符串
     */
    public static String longToString(long time, String pattern) {
        // Formats epoch milliseconds in the device's default time zone and locale; pattern follows
        // SimpleDateFormat rules, and an invalid pattern throws IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 按指定格式把Date转成字符串
     */
    public static String dateToString(Date date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }

    /**
     * 按指定格式把日期串转成时间戳
     */
    public static long stringToLong(String strTime, String pattern) throws ParseException {
        // Inverse of longToString; text that does not fit the pattern throws ParseException.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date = formatter.parse(strTime);
        if (date == null) {
            return 0;
        }
        return date.getTime();
    }

    public static String StatToDateHourMinute(Date time) {
        // Minute precision: the seconds of the Date are dropped from the output.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(time);
    }

    /**
     * 保留两位小数
     *
     * @param money
     * @return
     */
    public static String twoString(String money){
        // Parses the string as a double and rounds to two decimals with DecimalFormat's default
        // half-even mode: "3.456" gives "3.46" and "5" gives "5.00"; non-numeric text throws
        // NumberFormatException.
        DecimalFormat dfAfterpoint = new DecimalFormat("##0.00");
        String s = dfAfterpoint.format(Double.parseDouble(money));
        return s;
    }

    /**
     * 把Date转成时分格式，如：16时20分
     *
     * @return
     */
    public static String ToDateHourMinute(Date time) {
        // Uses the 24-hour clock, so a quarter past three in the afternoon gives 15时15分.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH时mm分");
        return simpleDateFormat.format(time);
    }

    /**
     * 把Date转成字符串格式，如：2016年03月30日 16时20分
     *
     * @param time
     * @return
     */
    public static String ToDateYearMonthHourMinute(Date time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        return simpleDateFormat.format(time);
    }

    /**
     * 把格式如"yyyy-MM-dd HH:mm"的日期串转成Date
     *
     * @param strTime
     * @return
     * @throws ParseException
     */
    public static Date StatToDateHourMinute(String strTime) throws ParseException {
        // Minute-precision counterpart of StringToDate; parse(String) reads only the leading
        // match, so a seconds part after the minutes is ignored.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = formatter.parse(strTime);
        return d;
    }

    /**
     * 数字不足两位时前面补0
     */
    public static String intToString(int value) {
        String str = String.valueOf(value);
        // Pads on the left until two characters long: 5 gives "05", 12 stays "12", 123 stays
        // "123", and -5 is already two characters so stays "-5".
        while (str.length() < 2) {
            str = "0" + str;
        }
        return str;
    }

    /**
     * Restricts an EditText to a price with at most two decimals. The view must be an EditText or
     * the cast throws ClassCastException. Each setText inside onTextChanged fires this watcher
     * again, but the rewritten text already passes every check, so the second pass changes
     * nothing.
     */
    public static void setPricePoint(final View editText) {

        ((EditText) editText).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Digits after the point are counted as length minus point index minus one;
                    // for "12.345" that is 3, so the text is cut at index plus 3, giving "12.34",
                    // and the cursor moves to its end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);

                        ((EditText) editText).setText(s);
                        ((EditText) editText).setSelection(s.length());

                    }
                }
                // A lone point becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    ((EditText) editText).setText(s);
                    ((EditText) editText).setSelection(2);
                }

                // A leading zero followed by anything but a point is cut back to "0", so "05"
                // becomes "0" while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        ((EditText) editText).setText(s.subSequence(0, 1));
                        ((EditText) editText).setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Joda's getDayOfWeek runs from 1 for Monday to 7 for Sunday; any other value would leave the
     * empty string.
     */
    public static String getWeek(DateTime date) {
        String week = "";
        // 获得一个日期所在的星期 7-周日 1-周一
        switch (date.getDayOfWeek()) {
            case 1:
                System.out.println("星期一");
                week = "周一";
                break;
            case 2:
                System.out.println("星期二");
                week = "周二";
                break;
            case 3:
                System.out.println("星期三");
                week = "周三";
                break;
            case 4:
                System.out.println("星期四");
                week = "周四";
                break;
            case 5:
                System.out.println("星期五");
                week = "周五";
                break;
            case 6:
                System.out.println("星期6");
                week = "周六";
                break;
            case 7:
                week = "周日";
                break;
        }
        return week;
    }

    /**
     * 把时间戳转成字符串格式，如：1449761392990
     *
     * @return
     */
    public static String StampToDate(String lt2) {
        // The argument is epoch milliseconds written as decimal text, so "0" gives the epoch in
        // the default time zone; non-numeric text throws NumberFormatException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Long lt = new Long(lt2);
        Date date = new Date(lt);
        String res = simpleDateFormat.format(date);
        return res;
    }

    public static String StamToYearMonthDay(String lt2) {
        // Same millisecond-string input as StampToDate(String), rendered as a dot-separated date
        // only.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        Long lt = new Long(lt2);
        Date date = new Date(lt);
        String res = simpleDateFormat.format(date);
        return res;
    }

    public static String StamToYearMonthDay(Date date) {
        // The pattern ends in a space, so this overload's output carries a trailing space that the
        // String overload's does not.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd ");
        String res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 逗号分隔的字符串转列表
     */
    public static List<String> convertStrToArray(String data) {
        // String.split drops trailing empty pieces, so "a,b,," gives [a, b]; the Arrays.asList
        // result is fixed-size, so add or remove throws UnsupportedOperationException.
        List<String> jsonList = Arrays.asList(data.split(","));
        return jsonList;
    }

    public static ArrayList<String> getRemark(String remark) {

        ArrayList<String> list = new ArrayList<>();
        // The bar is escaped because split takes a regex, where a bare | would split between every
        // character. "a|b" gives [a, b], and unlike convertStrToArray the result is a growable
        // ArrayList.
        String[] split = remark.split("\\|");

        for (int i = 0; i < split.length; i++) {

            list.add(split[i]);

        }

        return list;
    }

    /**
     * 保留2位小数
     */
    public static String decimalFormat(double arg) {
        // Always two decimals and no currency sign: 3.5 gives "3.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//format 返回的是字符串
        String p = decimalFormat.format(arg);
        return p;
    }

    /**
     * 保留2位小数（带货币标识）
     */
    public static String decimalFormatWith(double arg) {
        // Same digits as decimalFormat with a leading ￥, so 3.5 gives "￥3.50".
        DecimalFormat decimalFormat = new DecimalFormat("￥0.00");//format 返回的是字符串
        String p = decimalFormat.format(arg);
        return p;
    }

    /**
     * 保留2位小数（带货币标识）
     */
    public static String decimalForPoint(double arg) {
        // Same pattern as decimalFormatWith, so both give identical text for the same number.
        DecimalFormat decimalFormat = new DecimalFormat("￥0.00");//format 返回的是字符串
        String p = decimalFormat.format(arg);
        return p;
    }

    /**
     * 保留2位小数（中国货币标识）
     */
    public static String decimalFormatMoney(double arg) {
        // Symbol, placement and grouping come from the currency data for Locale.CHINA rather than
        // a fixed pattern, so large amounts get thousands separators, unlike the patterns above.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.CHINA);
        String format1 = format.format(arg);
        return format1;
    }


    public static int getScreenWidth(Context mContex) {
        // The width is read once and cached in the static screenWidth; later calls return the
        // cached value even after a rotation. A value of 0 counts as not yet read, so it is
        // fetched again.
        if (screenWidth == 0) {
            WindowManager wm = (WindowManager) mContex.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            screenWidth = point.x;
        }
        return screenWidth;
    }

    /**
     * Cache for getScreenWidth, 0 until the first read.
     */
    private static int screenWidth;
    private static int screenHeight;

    /**
     * 判断是否联网
     *
     * @return
     */
    public static boolean isNetworkAvailable() {
        try {
            // Uses the application instance, so no caller context is needed; any exception is
            // logged and reported as offline.
            ConnectivityManager connectivity = (ConnectivityManager) BaseApplication.getInstance()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                // Requires an active network that is both connected and in the CONNECTED state; no
                // active network gives null info and false.
                if (info != null && info.isConnected()
                        && info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Tab margin in dp for the shared runnable, overwritten by each reflex(TabLayout, float) call.
     */
    static float sp;
    /**
     * Slot read and cleared by the shared runnable; it keeps the TabLayout reachable until that
     * runnable runs.
     */
    public static TabLayout tabLayouts;

    /**
     * 获取缓存路径
     *
     * @param userId
     * @param fileName
     * @return
     */
    public static File getFileByPath(String userId, String fileName) {

        // The folder is external storage, then jszb, then userId; only the folder is created here,
        // so the returned File may not exist yet.
        String path = Environment.getExternalStorageDirectory() + File.separator + "jszb" + File.separator + userId;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        path += File.separator + fileName;
        File f = new File(path);
        return f;
    }

    public static void reflex(final TabLayout tabLayouts, float sp) {
        // Both values go into static fields rather than into the runnable, so the posted runnable
        // uses whatever the latest call stored.
        Util.sp = sp;
        Util.tabLayouts = tabLayouts;
        //了解源码得知 线性布局的 mTabStrip
        tabLayouts.post(runnable);
    }

    /**
     * Runs once the TabLayout has been laid out, so tabs report real widths. It reads the static
     * sp and tabLayouts fields only when it runs and then clears tabLayouts, so when two reflex
     * calls come before the first post runs, the first run uses the values from the later call
     * and the second finds nothing to do.
     */
    private static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //拿到tabLayout的mTabStrip属性
            LinearLayout mTabStrip = null;
            TabLayout tabLayouts = Util.tabLayouts;
            Util.tabLayouts = null;
            if (tabLayouts == null) {
                return;
            }
            try {
                // The TabLayout's first child is taken as the LinearLayout that holds the tab
                // views; another layout there would throw ClassCastException, which these catches
                // do not handle.
                mTabStrip = (LinearLayout) tabLayouts.getChildAt(0);
                // The dp margin is converted to pixels once and reused for every tab.
                int tabMargin = DisplayUtil.dip2px(BaseApplication.getInstance(), sp);
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View tabView = mTabStrip.getChildAt(i);

                    //拿到tabView的mTextView属性
                    Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                    // mTextView is a private field of the tab view class, so it is read by
                    // reflection; a missing field lands in the NoSuchFieldException catch and
                    // leaves the remaining tabs as they were.
                    mTextViewField.setAccessible(true);

                    TextView mTextView = (TextView) mTextViewField.get(tabView);
                    mTextView.setMaxLines(1);

                    tabView.setPadding(0, 0, 0, 0);
                    //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度

                    int width = mTextView.getWidth();
                    // A width of 0 means the text has not been laid out yet; measure(0, 0) passes
                    // unspecified specs, so the text reports its natural width.
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }
                    //设置tab左右间距 注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // Worked example: a 40 px label with a tabMargin of 8 px gives a 40 px tab
                    // plus 16 px of margins, 56 px of the strip.
                    params.width = width;
                    params.leftMargin = tabMargin;
                    params.rightMargin = tabMargin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();

                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }


        }
    };

    /**
     * 根据名称动态获取mipmap下的图片资源id
     *
     * @param name
     * @return
     */
    public static int ImageRecourseId(String name) {
        // Returns 0 when the name is empty or no mipmap field matches; 0 is not a valid resource
        // id, so callers can test for it.
        int resourceId = 0;
        if (!TextUtils.isEmpty(name)) {
            // Lowercased with spaces removed, so "Ic Home" looks up R.mipmap.ichome.
            name = name.toLowerCase().replaceAll(" ", "");
            try {
                // The field is static, so the object passed to getInt is ignored.
                resourceId = R.mipmap.class.getField(name).getInt(name);
            } catch (NoSuchFieldException e) {
            } catch (IllegalAccessException e1) {
            }
        }
        return resourceId;
    }


    /**
     * Variant of the shared runnable with a fixed 10 dp margin and its own captured tabLayout, so
     * overlapping calls do not share the static hand-off; it does not force single-line text.
     */
    public static void reflex(Context context, TabLayout tabLayout) {
        //了解源码得知 线性布局的 mTabStrip

        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // 10 dp converted once per run with the given context's density.
                    int dp10 = DensityUtil.dp2px(context, 10);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度

                        int width = mTextView.getWidth();
                        // Same fallback as the shared runnable: an unlaid-out text reports 0, so
                        // its natural width is measured instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距 注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();

                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Unlike reflex, this changes the tabs at once rather than after layout, and it spreads them
     * evenly instead of fitting each to its text.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads the TabLayout's private mTabStrip field; if the class has no such field the
            // method logs and returns without changing anything.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Margins are converted with the system display metrics from Resources.getSystem(), not an
        // app context: 8 dip at density 2.0 gives 16 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes every tab take an equal share of the strip, less its own
            // margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    /**
     * Starts the FiftyShadesOf effect in the given color and stops it after 2000 ms. new Handler()
     * binds to the calling thread's Looper, so this must run on a thread that has one, normally
     * the main thread.
     */
    public static void load(Context context, final int color) {
        final FiftyShadesOf fiftyShadesOf = FiftyShadesOf.with(context)
                .on(color)
                .start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fiftyShadesOf.stop();
            }
        }, 2000);
    }

    /**
     * @param dateOne
     * @param dateTwo
     * @return int
     * @describe 默认dateOne是早的时间
     * @method 计算两个时间点相差的天数
     */
    public static int calDateToDay(DateTime dateOne, DateTime dateTwo) {
        // Both instants are cut to local dates first, so the time of day is ignored: 23:00 on one
        // day to 01:00 the next gives 1, and a later dateOne gives a negative count.
        return Days.daysBetween(new LocalDate(dateOne), new LocalDate(dateTwo)).getDays();
    }

    /**
     * @param address
     * @return java.lang.String
     * @method 获取地址id
     */
    public static String getCityId(String address) {
        // Takes the first six characters, so "123456789" gives "123456"; shorter input throws
        // StringIndexOutOfBoundsException.
        return address.substring(0, 6);
    }

    public static void onSubmit(final Context cx, String goodsList, final String plus) {

        // cx must be an Activity because the loading dialog casts it; the dialog is closed in
        // onError or onComplete.
        ProgressDialogUtil.showLoading((Activity) cx);
        Map<String, Object> params = new HashMap<>();
        params.put("goodslist", goodsList);

        RetrofitManager.getInstance().postForm("order/shopCartAccount", params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    // string() reads the whole body once; that text is parsed twice, first
                    // generically for success and status, then as PreviewCartVo.
                    String string = value.string();
                    JSONObject parseObject = JSON.parseObject(string);
                    if (parseObject.getBoolean("success")) {
                        // 启动详情接口
                        PreviewCartVo previewCartVo = JSON.parseObject(string, PreviewCartVo.class);
                        // An empty plus routes by shop: id "998" goes to
                        // ExchangeConfirmationOrder, any other shop to
                        // DistributorConfirmationActivity. A non-empty plus always opens PlusOrder
                        // and is passed on as order_type.
                        if (TextUtils.isEmpty(plus)) {
                            // 如果shopid等于998，则是黑卡接龙商城的商品，进入订单预览页面需要加以区分
                            if (previewCartVo.getMap().getShop().getId().equals("998")) {
                                Intent intent = new Intent(cx, ExchangeConfirmationOrder.class);
                                Bundle mBundle = new Bundle();
                                mBundle.putParcelable("previewVo", previewCartVo);
                                intent.putExtras(mBundle);
                                cx.startActivity(intent);
                            } else {
                                Intent intent = new Intent(cx, DistributorConfirmationActivity.class);
                                Bundle mBundle = new Bundle();
                                mBundle.putParcelable("previewVo", previewCartVo);
                                intent.putExtras(mBundle);
                                cx.startActivity(intent);
                            }
                        } else if (!TextUtils.isEmpty(plus)) {
                            // 表示plus订单
                            Intent intent = new Intent(cx, PlusOrder.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putParcelable("previewVo", previewCartVo);
                            intent.putExtras(mBundle);
                            intent.putExtra("order_type", plus);
                            cx.startActivity(intent);
                        }

                    } else {
                        // Statuses 001, 002 and 003, and any status not listed, open the login
                        // screen; 553 shows the server's result text with an over-limit message
                        // and 168 shows that the merchant is resting.
                        String status = parseObject.getString("status");
                        if (status.equals("001") || status.equals("002") || status.equals("003")) {
                            Intent intent = new Intent(cx, LoginActivity.class);
                            cx.startActivity(intent);
                        } else if (status.equals("553")) {
                            ToastUtils.show(parseObject.getString("result") + "已超出允许购买数量，请确认后重试");
                        } else if (TextUtils.equals("168", status)) {
                            ToastUtils.show("商家休息中");
                        } else {
                            Intent intent = new Intent(cx, LoginActivity.class);
                            cx.startActivity(intent);
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog is closed here, since RxJava calls onError instead of
                // onComplete.
                ProgressDialogUtil.dismiss((Activity) cx);
                ToastUtils.show("网络异常,请稍后再试");
            }

            @Override
            public void onComplete() {
                // On success the loading dialog is dismissed here, once the stream completes.
                ProgressDialogUtil.dismiss((Activity) cx);
            }
        });
    }


    /**
     * 黑钻结账
     *
     * @param cx
     * @param goodsList
     * @param plus
     */
    public static void onRegBlackCardSubmit(final Context cx, String goodsList, final String plus) {

        // Like onSubmit but against order/shopCartAccountForPlusReg, and a successful preview
        // always opens PlusOrder whatever the shop.
        ProgressDialogUtil.showLoading((Activity) cx);
        Map<String, Object> params = new HashMap<>();
        params.put("goodslist", goodsList);

        RetrofitManager.getInstance().postForm("order/shopCartAccountForPlusReg", params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String string = value.string();
                    JSONObject parseObject = JSON.parseObject(string);
                    if (parseObject.getBoolean("success")) {
                        // 启动详情接口
                        PreviewCartVo previewCartVo = JSON.parseObject(string, PreviewCartVo.class);
                        Intent intent = new Intent(cx, PlusOrder.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putParcelable("previewVo", previewCartVo);
                        intent.putExtras(mBundle);
                        intent.putExtra("order_type", plus);
                        cx.startActivity(intent);
                    } else {
                        String status = parseObject.getString("status");
                        // Status handling is the same as in onSubmit.
                        if (status.equals("001") || status.equals("002") || status.equals("003")) {
                            Intent intent = new Intent(cx, LoginActivity.class);
                            cx.startActivity(intent);
                        } else if (status.equals("553")) {
                            ToastUtils.show(parseObject.getString("result") + "已超出允许购买数量，请确认后重试");
                        } else if (TextUtils.equals("168", status)) {
                            ToastUtils.show("商家休息中");
                        } else {
                            Intent intent = new Intent(cx, LoginActivity.class);
                            cx.startActivity(intent);
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ProgressDialogUtil.dismiss((Activity) cx);
                ToastUtils.show("网络异常,请稍后再试");
            }

            @Override
            public void onComplete() {
                ProgressDialogUtil.dismiss((Activity) cx);
            }
        });
    }


    /**
     * @param resultCode
     * @return java.lang.String
     * @method 获取快递名称
     */
    public static String getLogisticName(String resultCode) {

        // Unknown or null codes fall through to this default.
        String logisticName = "其他";

        // name and code are parallel arrays matched by index and the loop runs over name.length,
        // so a new carrier must go at the same position in both.
        String[] name = {"顺丰速运", "百世快递", "中通快递", "申通快递", "圆通速递", "韵达速递", "邮政快递", "EMS",
                "天天快递", "京东物流", "全峰快递", "圆通快递", "优速快递", "德邦", "快捷", "宅急送"};
        String[] code = {"SF", "HTKY", "ZTO", "STO", "YTO", "YD", "YZPY", "EMS",
                "HHTT", "JD", "QFKD", "GTO", "UC", "DBL", "FAST", "ZJS"};

        Map<String, String> stringStringMap = new HashMap<>();
        for (int i = 0; i < name.length; i++) {

            stringStringMap.put(code[i], name[i]);
        }

        // The map is rebuilt on every call and scanned entry by entry; at most one key equals
        // resultCode, so "ZTO" gives 中通快递.
        Set<Map.Entry<String, String>> entries = stringStringMap.entrySet();
        for (Map.Entry<String, String> entry : entries) {

            String key = entry.getKey(); //获得key
            if (key.equals(resultCode)) {

                String value = entry.getValue();//获得value
                logisticName = value;
            }
        }
        return logisticName;
    }

    /**
     * 余额不足对话框
     *
     * @param cx
     * @return
     */
    public static AlertView getAlertView(Context cx) {
        // Builds the low-balance dialog without showing it, so the caller must call show().
        // Position 0 is the single 去充值 entry and opens BlackDrillRechargeActivity; other positions
        // do nothing here.
        AlertView mAlertView = new AlertView("系统提示", "黑钻当前账户黑钻余额不足,无法进行支付", "确定",
                new String[]{"去充值"}, null, cx, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    Intent intent = new Intent(cx, BlackDrillRechargeActivity.class);
                    cx.startActivity(intent);
                }
            }
        }).setCancelable(true);
        return mAlertView;
    }


    public static void userRedirectRefund(String order_no) {

        Map<String, Object> params = new HashMap<>();
        params.put("order_no", order_no);

        // Success shows 申请成功, statuses 206 to 208 show their own reason, other statuses stay
        // silent, and a network failure shows that the refund channel is blocked.
        RetrofitManager.getInstance().post("order/userRedirectRefund", params, new com.belteno.android.app.net.StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject parseObject = JSON.parseObject(result);
                boolean success = parseObject.getBoolean("success");
                if (success) {

                    ToastUtils.show("申请成功");

                } else {
                    String status = parseObject.getString("status");
                    switch (status) {
                        case "206":
                            ToastUtils.show("订单不是直接可退款状态");
                            break;
                        case "207":
                            ToastUtils.show("订单支付类型不支持退款");
                            break;
                        case "208":
                            ToastUtils.show("订单第三方退款失败");
                            break;
                        default:
                            break;
                    }

                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable ex) {
                ToastUtils.show("申请退款通道阻塞,请稍后再试");
            }
        });

    }

    /**
     * 申请远程通知商家发货
     *
     * @param order_no
     */
    public static void userRemindShopSend(String order_no) {

        Map<String, Object> params = new HashMap<>();
        params.put("order_no", order_no);

        // A false success flag and a network failure show the same failure toast.
        RetrofitManager.getInstance().post("order/userRemindShopSend", params, new com.belteno.android.app.net.StringObserver() {

            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject parseObject = JSON.parseObject(result);
                boolean success = parseObject.getBoolean("success");
                if (success) {
                    ToastUtils.show("提醒商家发货信息成功");
                } else {
                    ToastUtils.show("提醒商家发货信息失败");
                }

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable ex) {
                ToastUtils.show("提醒商家发货信息失败");
            }
        });

    }

    /**
     * 获取原生的Android_id
     */

    public static String getDevice() {
        // Reads ANDROID_ID through the application's ContentResolver; onAutoLogin sends the same
        // value as device_id.
        return Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 提交评论
     *
     * @param articleid      资讯文章id
     * @param comment
     * @param main_commentid 主评论的id
     * @param type           1：发布评论，2：回复普通评论，3：回复回复的评论
     * @param reid           回复人的id
     */
    public static void submitInformation(int articleid, String comment, String main_commentid, String type, String reid) {

        Map<String, Object> params = new HashMap<>();
        params.put("articleid", articleid);
        params.put("comment", comment);
        params.put("main_commentid", main_commentid);
        params.put("type", type);
        params.put("reid", reid);

        // On success a RefreshInformationEvent goes onto the bus so subscribed screens reload; a
        // network failure is silent.
        RetrofitManager.getInstance().post("article/addArticleComment", params, new com.belteno.android.app.net.StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject parseObject = JSON.parseObject(result);
                boolean success = parseObject.getBoolean("success");
                //发布评论成功出发消息总线
                if (success) {
                    RefreshInformationEvent refreshInformationEvent = new RefreshInformationEvent();
                    Bus.getDefault().post(refreshInformationEvent);
                } else {
                    ToastUtils.show("评论失败");
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable ex) {

            }
        });

    }

    /**
     * 根据shopType判断跳转的店铺页面
     */
    public static void onIntentShopDetail(final String shopid, final Context activity, View... view) {

        Map<String, Object> params = new HashMap();
        params.put("shopid", shopid);
        // The server reports which screen suits the shop; each start uses FLAG_ACTIVITY_NEW_TASK,
        // so a non-Activity context such as the application also works. A false success flag opens
        // nothing.
        RetrofitManager.getInstance().post("shop/getGoShopType", params, new com.belteno.android.app.net.StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject parseObject = JSON.parseObject(result);
                boolean success = parseObject.getBoolean("success");
                if (success) {
                    JSONObject result1 = JSONObject.parseObject(parseObject.getString("result"));
                    // A success with no result object falls back to ShopDetail.
                    if (result1 != null) {
                        String shop_type = result1.getString("shop_type");
                        String reserve_shop = result1.getString("reserve_shop");
                        // Checks run in this order: shop_type "5", then reserve_shop "2", then
                        // shop id "998", else ShopDetail. For shop_type 5, a user whose
                        // VipPlus.getUserPlus() is above 0 only gets a toast.
                        if (shop_type.equals("5")) {
                            //黑钻者（可能没有黑钻会员）及以上不可进入黑钻龙商城
                            boolean userPlus = VipPlus.getUserPlus() > 0;
                            if (userPlus) {
                                ToastUtils.show("您已是黑钻尊贵用户");
                            } else {
                                Intent intent = new Intent(activity, BlackHomeMall.class);
                                intent.putExtra("shopid", shopid);
                                // 注意被启动的Activity没有存在目标任务，会自动为它创建一个任务
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                        } else {
                            // 先区判断该商家有没有免费预留，跳转特别页面，如果有
                            if (reserve_shop.equals("2")) {
                                Intent intent = new Intent(activity, Vip592DistributorDetail.class);
                                intent.putExtra("shopid", shopid);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);

                            } else {
                                // 如果shopid等于998，则是黑卡接龙商城的商品，进入订单预览页面需要加以区分
                                if (shopid.equals("998")) {
                                    Intent intent = new Intent(activity, BlackCardExchangeMall.class);
                                    intent.putExtra("shopid", shopid);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(activity, ShopDetail.class);
                                    intent.putExtra("shopid", shopid);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                }

                            }
                        }
                    } else {
                        Intent intent = new Intent(activity, ShopDetail.class);
                        intent.putExtra("shopid", shopid);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }

                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable ex) {

            }
        });
    }

    /**
     * 判断是否可以使用公司服务费
     *
     * @param shopid
     * @param payTotal
     */
    public static void plusPayCheck(String shopid, double payTotal) {

        Map<String, Object> params = new HashMap<>();
        params.put("shopid", shopid);
        params.put("money", payTotal);
        // Sends shopid and the total as money to order/plusPayCheck.
        RetrofitManager.getInstance().post("order/plusPayCheck", params, new com.belteno.android.app.net.StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject parseObject = JSON.parseObject(result);
                boolean success = parseObject.getBoolean("success");
                if (success) {
                    JSONObject jsonObject = JSONObject.parseObject(parseObject.getString("result"));
                    double totals = jsonObject.getDouble("plusPayMoney");
                    int countComp = jsonObject.getInteger("orderCount");
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable ex) {

            }
        });
    }

    /**
     * 获取某年的第一天日期
     *
     * @param year 年份
     * @return Date
     */

    public static Date getYearFirst(int year) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so the result is midnight on January 1 of year in the
        // default time zone rather than keeping today's month and time.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        Date currYearFirst = calendar.getTime();
        return currYearFirst;
    }

    /**
     * 获取某年的最后一天日期
     *
     * @param year 年份
     * @return Date
     */
    public static Date getYearLast(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // roll changes the day of year without carrying into the year, so rolling back one from
        // day 1 wraps to the year's last day, 365 or 366, still at midnight.
        calendar.roll(Calendar.DAY_OF_YEAR, -1);
        Date currYearLast = calendar.getTime();

        return currYearLast;
    }

    /**
     * 获取某年某月的第一天日期
     *
     * @param year  年份
     * @param month 月份
     * @return String
     */

    public static String getFisrtDayOfMonth(int year, int month) {

        // month is zero-based as in Calendar.MONTH, so 0 is January and 1 is February, unlike
        // getMonthOfDay, which takes 1 to 12. The result is yyyyMMdd, so month 1 ends in "0201".
        Calendar cal = Calendar.getInstance();
        //先置为1号，避免当前日期超出目标月份天数时跳到下个月
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        //设置月份
        cal.set(Calendar.MONTH, month);
        //获取某月最小天数
        int firstDay = cal.getActualMinimum(Calendar.DATE);
        //设置日历中月份的最小天数
        cal.set(Calendar.DAY_OF_MONTH, firstDay);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date startDate = cal.getTime();
        String firstDayOfMonth = sdf.format(startDate);
        return firstDayOfMonth;
    }

    /**
     * 获取某年某月的最后一天日期
     *
     * @param year  年份
     * @param month 月份
     * @return String
     */
    public static String getLastDayOfMonth(int year, int month) {

        Calendar cal = Calendar.getInstance();
        //先置为1号，避免当前日期超出目标月份天数时跳到下个月
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        //设置月份
        cal.set(Calendar.MONTH, month);

        // getActualMaximum accounts for leap years: month 1 in a leap year gives 29, so the result
        // ends in "0229".
        int lastDay = cal.getActualMaximum(Calendar.DATE);
        //设置日历中月份的最大天数
        cal.set(Calendar.DAY_OF_MONTH, lastDay);
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date endDate = cal.getTime();
        String lastDayOfMonth = sdf.format(endDate);
        return lastDayOfMonth;
    }

    /**
     * 把列表按指定大小拆分成多个子列表
     *
     * @param list
     * @param size 每个子列表的大小
     * @return
     */
    public static <T> List<List<T>> subList(List<T> list, int size) {
        // The parts are List.subList views backed by the input list, so later structural changes
        // to it invalidate them.
        List<List<T>> result = new ArrayList<>();
        // A null list or a size of 0 or less gives an empty result.
        if (list != null && size > 0) {
            int listSize = list.size();
            // When everything fits in one part, the input list itself is returned as the only
            // element; an empty input with a positive size gives one empty part.
            if (listSize <= size) {
                result.add(list);
                return result;
            }
            // For 7 items and size 3, pageCount 2 gives [0,3) and [3,6), and remainder 1 adds
            // [6,7).
            int pageCount = listSize / size;
            int remainder = listSize % size;
            for (int i = 0; i < pageCount; i++) {
                int fromIndex = i * size;
                int toIndex = fromIndex + size;
                System.out.println("fromIndex=" + fromIndex + ", toIndex=" + toIndex);
                result.add(list.subList(fromIndex, toIndex));
            }
            if (remainder > 0) {
                int fromIndex = listSize - remainder;
                System.out.println("fromIndex=" + fromIndex + ", toIndex=" + listSize);
                result.add(list.subList(fromIndex, listSize));
            }
        }
        return result;
    }

    /**
     * 获取某月有多少天
     *
     * @param year
     * @param month
     * @return
     */
    public static int getMonthOfDay(int year, int month) {
        int monthOfDay = 0;
        // A year divisible by 4 is leap unless it is divisible by 100 and not by 400, so a year
        // divisible by 100 alone has a 28-day February.
        boolean isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0); // 是否为闰年

        // month runs 1 to 12 here; any other value returns 0.
        switch (month) {
            case 12:
            case 10:
            case 8:
            case 7:
            case 5:
            case 3:
            case 1:
                monthOfDay = 31;
                break;
            case 11:
            case 9:
            case 6:
            case 4:
                monthOfDay = 30;
                break;
            case 2: // 2月比较特殊，闰年有29天，平年28天
                monthOfDay = isLeapYear ? 29 : 28;
                break;
            default:
                // 月份出错
                break;
        }

        return monthOfDay;
    }


    /**
     * @describe 自动登录
     * @method
     */
    public static void onAutoLogin(String telphone, String password, final String autoType, String openId, String code, String loginType) {
        // Location comes from the cached city row with id 1 and is sent as cityid and map_point.
        GaoDeCityEntity cityInfo = DBHelper.getInstance().getCityInfo().load(1L);
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", telphone);
        map.put("password", password);
        map.put("mode", "2");
        map.put("loginType", autoType);
        map.put("openid", openId);
        map.put("yzm", code);
        map.put("device_id", Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("type", loginType);
        map.put("cityid", cityInfo.getCityId());
        map.put("map_point", cityInfo.getMapPoint());

        // On success the user record goes to Hawk under user_info, the push alias is set to the
        // user id, and the result string is saved as token, all before LoginEvent is posted.
        RetrofitManager.getInstance().post("loginApp", map, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject jsonObject = JSON.parseObject(s);
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    //保存用户登录信息
                    UserLoginVo userLoginVo = JSONObject.parseObject(jsonObject.getString("map"), UserLoginVo.class);
                    Hawk.put("user_info", userLoginVo);
                    //设置推送别名并保存token
                    JPushInterface.setAlias(BaseApplication.getInstance(), 2, userLoginVo.getUserid());
                    Util.saveSharedPreferences(BaseApplication.getInstance(), "token", jsonObject.getString("result"));
                    //触发容器的重新加载
                    Bus.getDefault().post(new LoginEvent());
                } else {
                    final String status = jsonObject.getString("status");
                    // 登录信息失效时清除本地缓存的登录信息
                    if (TextUtils.equals(status, "1013") || TextUtils.equals(status, "1010") || TextUtils.equals(status, "1011") || TextUtils.equals(status, "101")) {
                        Util.removeKeySharedPreferences(BaseApplication.getInstance(), "telphone");
                        Util.removeKeySharedPreferences(BaseApplication.getInstance(), "token");
                        Util.removeKeySharedPreferences(BaseApplication.getInstance(), "password");
                        Util.removeKeySharedPreferences(BaseApplication.getInstance(), "OpenId");
                        Hawk.delete("user_info");
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable ex) {

            }
        });
    }

    /**
     * @describe 同意用户协议
     * @method
     */
    public static void onAgree() {

        // On success the agreement flag is stored as 1 through the long overload;
        // getSharedPreferencesLong reads -1 until then, and LoginOut removes it again.
        RetrofitManager.getInstance().post("user/updateAgreeSecrets", new com.belteno.android.app.net.StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject jsonObject = JSONObject.parseObject(result);
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    Util.saveSharedPreferences(BaseApplication.getInstance(), "agree", 1L);

                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable ex) {

            }
        });
    }

    //获取cookie中的sessionId
    public static String getCookie() {
        // Only the first stored cookie is used; an empty store throws IndexOutOfBoundsException.
        List<Cookie> allCookie = RetrofitManager.getInstance().getCookieJar().getCookieStore().getAllCookie();
        Cookie cookie = allCookie.get(0);
        String s = cookie.toString();
        // Cookie.toString gives name=value followed by attributes, so the text between the first =
        // and the next ; is the value: "JSESSIONID=abc; path=/" gives "abc". A value that itself
        // contains = is cut at that sign.
        String[] split = s.split("=");
        String[] j_session = split[1].split(";");
        return j_session[0];
    }

    /**
     * 获取地址id
     * @return
     */
    public static String getCityId(Context CX, String cityName) {

        String city_id="";

        try {
            // Reads the city list cached as JSON under city_data; each top-level entry holds its
            // own list of cities.
            String citys = Util.getSharedPreferences(BaseApplication.getInstance(), "city_data");
            List<City> cities = JSONArray.parseArray(citys, City.class);
            for (int i = 0; i < cities.size(); i++) {
                List<City> childList = cities.get(i).getCitys();
                for (int j = 0; j < childList.size(); j++) {

                    // Each match overwrites city_id, so the last matching name wins; no match
                    // returns an empty string, and any exception while reading sets the default
                    // id.
                    if (cityName.equals(childList.get(j).getName())) {

                        city_id = childList.get(j).getCity_id();
                    }
                }
            }
        }catch (Exception e){
            //缓存的城市数据不可用时使用默认城市id
            city_id = "109006";
        }

        return city_id;
    }

    /**
     * 检测SDCARD是否存在
     */
    public static boolean checkSDcard(Context cx) {
        // Only MEDIA_MOUNTED counts as present; read-only mounts and other states show the toast
        // and return false.
        boolean have = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!have) {
            Toast.makeText(cx, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
        }
        return have;
    }

    /**
     * 设置spannable
     *
     * @param des    文字描述
     * @param size   每一串文字大小
     * @param colors 每串文字颜色
     * @return
     */
    public static Spannable getSpan(String[] des, int[] size, int[] colors) {
        // des, size and colors are parallel arrays walked by des.length, so size and colors need
        // at least that many entries; colors are color resource ids resolved through the
        // application resources.
        Spans.Builder spannable_down = Spans.builder();
        for (int i = 0; i < des.length; i++) {
            spannable_down.text(des[i], size[i], BaseApplication.getInstance().getResources().getColor(colors[i]));
        }
        return spannable_down.build();
    }

    /**
     * 设置字体加粗spannable
     *
     * @param isBold true表示加粗
     * @param des    文字描述
     * @param size   每一串文字大小
     * @param colors 每串文字颜色
     * @return
     */
    public static Spannable getBoldSpan(Boolean[] isBold, String[] des, int[] size, int[] colors) {
        Spans.Builder spannable_down = Spans.builder();
        for (int i = 0; i < des.length; i++) {
            // For segments flagged true, style(TextStyle.BOLD) is called on the builder before
            // that segment's text; isBold also needs des.length entries, and a null element throws
            // on unboxing.
            if (isBold[i]) {
                spannable_down.style(TextStyle.BOLD);
            }
            spannable_down.text(des[i], size[i], BaseApplication.getInstance().getResources().getColor(colors[i]));
        }
        return spannable_down.build();
    }

    public static void LoginOut() {
        Map<String, Object> map = new HashMap<>();
        map.put("mode", 2);
        // The local clean-up runs only when the server reports success: chat exits, LoginOutTask
        // goes onto the bus, and the cached user and stored keys are removed, so a failed call
        // leaves the local login as it was.
        RetrofitManager.getInstance().post("exit", map, new StringObserver() {

            @Override
            protected void onSuccess(String s) throws Exception {

                JSONObject jsonObject = JSON.parseObject(s);
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    SobotApi.exitSobotChat(BaseApplication.getInstance());
                    LoginOutTask loginOutTask =
                            new LoginOutTask();
                    Bus.getDefault().post(loginOutTask);
                    Hawk.delete("user_info");
                    Util.removeKeySharedPreferences(BaseApplication.getInstance(), "agree");
                    Util.removeKeySharedPreferences(BaseApplication.getInstance(), "level");
                    Util.removeKeySharedPreferences(BaseApplication.getInstance(), "password");
                    Util.removeKeySharedPreferences(BaseApplication.getInstance(), "token");
                    Util.removeKeySharedPreferences(BaseApplication.getInstance(), "telphone");
                    Util.removeKeySharedPreferences(BaseApplication.getInstance(), "OpenId");
                }
            }


            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable ex) {

            }
        });

    }

    /**
     * null, empty or only whitespace
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNetworkConnected(Context context) {
        // Delegates to NetworkUtil with the caller's context, unlike isNetworkAvailable, which
        // uses the application instance.
        return NetworkUtil.isNetworkAvailable(context);
    }

    public static boolean isJSONorArray(String str) {
        // Delegates to JSONTypeUtil; any type other than JSON_TYPE_ERROR returns true.
        return JSONTypeUtil.getJSONType(str) != JSONTypeUtil.JSON_TYPE.JSON_TYPE_ERROR;
    }

    /**
     * 取链接最后一段作为分类id，如 .../list?type=46 得 46
     */
    public static String Split(String href) {
        // Splits on either = or / and keeps the last piece; trailing empty pieces are dropped, so
        // "a/b/" gives "b", and a string with no separator comes back whole.
        String[] parts = href.split("[=/]");
        return parts[parts.length - 1];
    }

    /**
     * 到店时间未选：空或不是 年-月-日
     */
    public static boolean isVisitDateMissing(String date) {
        // Three runs of digits joined by dashes count as chosen whatever their lengths: "1-2-3"
        // passes, while slashes or a time part after the date count as missing.
        return isBlank(date) || !date.matches("\\d+-\\d+-\\d+");
    }

    public static void createQRImage(String text, ImageView imageView) {
        // Encodes text as a 400 by 400 pixel QR bitmap and shows it in the ImageView at once.
        imageView.setImageBitmap(CodeUtils.createImage(text, 400, 400, null));
    }

    public static String getDate(long time) {
        // Milliseconds to a dotted date, the same text StamToYearMonthDay(String) gives for that
        // value.
        return longToString(time, "yyyy.MM.dd");
    }
}
