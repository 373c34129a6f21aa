/*
 * Implements the preference interface over one Android SharedPreferences file, turning each object
 * into a String with converters from the supplied factory and back again. Each setter converts its
 * argument and commits it under a fixed key. Each getter reads that key, with null when absent,
 * and passes the string to the matching converter. The factory must be set before any get or set,
 * or these throw NullPointerException. The token constructor picks a separate file per token, so
 * data saved under one token is not seen under another.
 */
package com.belteno.android.app.Preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.baoyz.treasure.Converter;
import com.belteno.android.app.bean.ThirdLoginUserInfo;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.mvp.city.choosecity.vo.CityVoList;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class UserPreference__Treasure implements UserPreference {

    /**
     * Backing store; which constructor ran decides its file name and so which saved data is
     * visible.
     */
    private SharedPreferences mPreferences;
    private SharedPreferences mConfigPreferences;
    /**
     * Shared by every getter and setter; if it is null, every get and set throws before touching
     * the store.
     */
    private Converter.Factory mConverterFactory;

    public UserPreference__Treasure(Context context, Converter.Factory factory){
        mPreferences = context.getSharedPreferences("userpreference", Context.MODE_PRIVATE);
        mConverterFactory = factory;
    }

    /**
     * Example: token "42" opens file "userpreference_42", kept apart from the plain
     * "userpreference" file of the two-argument constructor.
     */
    public UserPreference__Treasure(Context context, Converter.Factory factory, String token) {
        mConverterFactory = factory;
        mPreferences = context.getSharedPreferences("userpreference_" + token, Context.MODE_PRIVATE);
    }

    @Override
    public UserInfo getUser() {
        if (mConverterFactory == null)
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        Converter<String, UserInfo> converter = mConverterFactory.toType(UserInfo.class);
        // A missing "user" key passes null to the converter, so what an empty store returns
        // depends on how the converter treats null.
        return converter.convert(mPreferences.getString("user", null));
    }

    @Override
    public void setUser(UserInfo userInfo) {
        if (mConverterFactory == null)
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        Converter<UserInfo, String> converter = mConverterFactory.fromType(UserInfo.class);
        String obj = converter.convert(userInfo);
        // commit() writes synchronously, so the value is persisted before setUser returns.
        mPreferences.edit().putString("user", obj).commit();
    }

    @Override
    public List<CityVoList> getCity() {
        if (mConverterFactory == null)
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        // A class literal cannot carry the element type, so an anonymous ParameterizedType
        // describes List<CityVoList>; this lets the converter build CityVoList elements instead of
        // untyped ones.
        Converter<String, List<CityVoList>> converter = mConverterFactory.toType(new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{CityVoList.class};
            }

            @Override
            public Type getRawType() {
                return List.class;
            }

            @Override
            public Type getOwnerType() {
                // No owner type, since List is a top-level interface.
                return null;
            }
        });
        return converter.convert(mPreferences.getString("city", null));
    }

    @Override
    public void setCity(List<CityVoList> list) {
        if (mConverterFactory == null)
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        // Must describe the same List<CityVoList> type as getCity, so the string written here
        // reads back in the same shape.
        Converter<List<CityVoList>, String> converter = mConverterFactory.fromType(new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{CityVoList.class};
            }

            @Override
            public Type getRawType() {
                return List.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        });
        String obj = converter.convert(list);
        mPreferences.edit().putString("city", obj).commit();
    }

    @Override
    public ThirdLoginUserInfo getThirdLogin() {
        if (mConverterFactory == null)
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        Converter<String, ThirdLoginUserInfo> converter = mConverterFactory.toType(ThirdLoginUserInfo.class);
        // Reads "loginthread", the key setLoginThread writes; the two strings must stay identical
        // or saved logins are lost.
        return converter.convert(mPreferences.getString("loginthread", null));
    }

    @Override
    public void setLoginThread(ThirdLoginUserInfo loginUserInfo) {
        if (mConverterFactory == null)
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        Converter<ThirdLoginUserInfo, String> converter = mConverterFactory.fromType(ThirdLoginUserInfo.class);
        String obj = converter.convert(loginUserInfo);
        mPreferences.edit().putString("loginthread", obj).commit();
    }

    @Override
    public UserVipPlusInfo getInfo() {
        if (mConverterFactory == null)
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        Converter<String, UserVipPlusInfo> converter = mConverterFactory.toType(UserVipPlusInfo.class);
        // Reads "vipuser", the key setVipUser writes.
        return converter.convert(mPreferences.getString("vipuser", null));
    }

    @Override
    public void setVipUser(UserVipPlusInfo userInfo) {
        if (mConverterFactory == null)
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        Converter<UserVipPlusInfo, String> converter = mConverterFactory.fromType(UserVipPlusInfo.class);
        String obj = converter.convert(userInfo);
        mPreferences.edit().putString("vipuser", obj).commit();
    }

    /**
     * Clear all Object
     */
    @Override
    public void clear() {
        // Removes every key in this file, including user, city, loginthread and vipuser, and needs
        // no factory because nothing is converted. apply() is asynchronous, unlike the setters'
        // commit(): values vanish from memory at once, and the disk write follows later.
        mPreferences.edit().clear().apply();
    }
}
