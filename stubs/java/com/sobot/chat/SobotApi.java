/* Stand-in for the Sobot customer-service SDK: the chat service is not here, so starting a chat
   only says so (a toast), and leaving it has nothing to close. */
package com.sobot.chat;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.sobot.chat.api.model.Information;

public final class SobotApi {

    private SobotApi() {
    }

    public static void startSobotChat(Context context, Information info) {
        Log.i("SobotApi", "no chat service for visitor " + info.getUid() + " " + info.getUname() + " " + info.getTel());
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }

    public static void exitSobotChat(Context context) {
    }
}
