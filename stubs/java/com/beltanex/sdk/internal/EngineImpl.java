/* Stand-in for the RTC engine implementation: there is no call service or media engine here, so
   calls are logged and nothing is dialled; speaker, vibrator and ring settings are kept. */
package com.beltanex.sdk.internal;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;

import com.beltanex.sdk.FYOptionData;
import com.beltanex.sdk.FYRtcEngine;
import com.beltanex.sdk.FYRtcEventHandler;
import com.beltanex.sdk.SdkLog;

public class EngineImpl extends FYRtcEngine {

    private final Context context;
    private boolean vibratorEnabled;
    private Uri ring;

    public EngineImpl(Context context, String appId, String appToken, FYRtcEventHandler handler) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void reset(String appId, String appToken, FYRtcEventHandler handler) {
    }

    public void release() {
    }

    @Override
    public void dialPeer(String peerId, String channelId, FYOptionData optionData) {
        SdkLog.warn("dialPeer: no call service in this engine");
    }

    @Override
    public void dialPstn(String pstnId, String displayId, String channelId, FYOptionData optionData) {
        SdkLog.warn("dialPstn: no call service in this engine");
    }

    @Override
    public void dialBack(String peerId, String peerPhone, String pstnId, String displayId, FYOptionData optionData) {
        SdkLog.warn("dialBack: no call service in this engine");
    }

    @Override
    public void answerCall() {
        SdkLog.warn("answerCall: no call service in this engine");
    }

    @Override
    public void endCall() {
        SdkLog.warn("endCall: no call service in this engine");
    }

    @Override
    public void sendDtmf(char dtmf) {
        SdkLog.warn("sendDtmf: no call service in this engine");
    }

    @Override
    public void startMonitor(String peerOrChannelId, String calleeId) {
        SdkLog.warn("startMonitor: no call service in this engine");
    }

    @Override
    public void stopMonitor() {
        SdkLog.warn("stopMonitor: no call service in this engine");
    }

    @Override
    public void joinChannel(String channelId, String peerId, FYOptionData optionData) {
        SdkLog.warn("joinChannel: no call service in this engine");
    }

    @Override
    public void calleePrepare(String channelId) {
        SdkLog.warn("calleePrepare: no call service in this engine");
    }

    @Override
    public void leaveChannel() {
        SdkLog.warn("leaveChannel: no call service in this engine");
    }

    @Override
    public void destroyChannel(String channelId) {
        SdkLog.warn("destroyChannel: no call service in this engine");
    }

    @Override
    public void removeChannelMember(String channelId, String peerId) {
        SdkLog.warn("removeChannelMember: no call service in this engine");
    }

    @Override
    public void muteAudio(String channelId, String peerId, boolean bMute) {
        SdkLog.warn("muteAudio: no call service in this engine");
    }

    @Override
    public void muteAllAudio(String channelId, boolean bMute) {
        SdkLog.warn("muteAllAudio: no call service in this engine");
    }

    @Override
    public void muteLocalAudio(boolean bMute) {
        SdkLog.warn("muteLocalAudio: no call service in this engine");
    }

    @Override
    public void muteOtherAudio(String channelId, String skip, boolean bMute) {
        SdkLog.warn("muteOtherAudio: no call service in this engine");
    }

    @Override
    public void enableSpeaker(boolean enable) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.setSpeakerphoneOn(enable);
        }
    }

    @Override
    public void enableVibrator(boolean enable) {
        vibratorEnabled = enable;
    }

    @Override
    public boolean isVibratorEnabled() {
        return vibratorEnabled;
    }

    @Override
    public void setRing(Uri sound) {
        ring = sound;
    }

    @Override
    public String getRing() {
        return ring == null ? null : ring.toString();
    }
}
