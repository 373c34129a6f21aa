package com.belteno.android.app.customService;

import android.content.Context;

import com.belteno.android.app.bean.UserLoginVo;
import com.orhanobut.hawk.Hawk;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

/**
 * Entry to the customer-service chat: starts the chat SDK with the signed-in user's details, or
 * as a visitor when nobody is signed in.
 */
public class SobotUtils {

    public static void startSobot(Context context) {
        Information info = new Information();
        UserLoginVo user = Hawk.get("user_info");
        if (user != null && user.getUser() != null) {
            info.setUid(user.getUserid());
            info.setUname(user.getUser().getPickName());
            info.setTel(user.getUser().getMobile());
        }
        SobotApi.startSobotChat(context, info);
    }
}
