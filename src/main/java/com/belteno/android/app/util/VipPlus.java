/*
 * Reads the stored "level" number from shared preferences and maps it to small codes.
 */
package com.belteno.android.app.util;

import com.belteno.android.app.mvp.BaseApplication;

/**
 *  判断当前修改-1，普通用户-0，vip-1
 */
public class VipPlus {

    /**
     * Any positive level gives 1 and -1 gives -1. Everything else, such as 0 or -2, gives 0.
     */
    public static int getUserPlus(){
        long status_plus = Util.getSharedPreferencesLong(BaseApplication.getInstance(), "level");
        int Plus  = 0;
        if(status_plus > 0){
            Plus = 1;
        }else if(status_plus == -1){
            Plus = -1;
        }else {
            Plus = 0;
        }
        return Plus;
    }
    /**
     * Level 1 or 2 gives 1, 3 gives 2 and -1 gives -1. Any other value, including 0 or 4, gives 0.
     */
    public static int getIntPlus(){
        long status = Util.getSharedPreferencesLong(BaseApplication.getInstance(), "level");
        int level = 0;
        if(status == 1 || status == 2){
            level = 1;
        }else if(status == -1){
            level = -1;
        }else if(status == 3){
            level = 2;
        }else {
            level = 0;
        }
        return level;
    }
}
