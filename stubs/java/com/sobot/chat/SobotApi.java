/* Stand-in for the Sobot customer-service SDK: no chat session exists here, so leaving it has
   nothing to close. */
package com.sobot.chat;

import android.content.Context;

public final class SobotApi {

    private SobotApi() {
    }

    public static void exitSobotChat(Context context) {
    }
}
