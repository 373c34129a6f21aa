/*
 * Entry point of the SDK: a static factory keeps one EngineImpl for the process, and the abstract
 * methods declare the call, channel, monitor, mute, ring and vibrator operations that EngineImpl
 * implements. create must run on the main thread; it builds the engine once and afterwards only
 * resets its app id, token and handler. destroy releases it, so the next create builds a fresh
 * engine. The static log methods forward their settings to LogConfig and report each call through
 * SdkLog.
 */
package com.beltanex.sdk;

import android.content.Context;
import android.net.Uri;

import com.beltanex.sdk.internal.EngineImpl;
import com.beltanex.sdk.internal.EngineUtils;
import com.beltanex.sdk.internal.LogConfig;

import java.io.File;

public abstract class FYRtcEngine {
	
	/**
	 * Permissions that create passes to EngineUtils.checkPermissions before any engine is built or
	 * reset.
	 */
	public static final String PERMISSIONS[] = {
		"android.permission.INTERNET",
		"android.permission.READ_PHONE_STATE",
		"android.permission.RECORD_AUDIO",
		"android.permission.WRITE_EXTERNAL_STORAGE",
	};

	/**
	 * The single engine; read and written only inside the synchronized create and destroy, which
	 * share the class lock.
	 */
	private static EngineImpl sInstance;
	
	/**
	 * 创建引擎对象
	 * @param context
	 * @param AppId: 开发者appid
	 * @param AppToken: 开发者apptoken
	 * @param handler: 实现事件回调的对象
	 */
	public synchronized static FYRtcEngine create(Context context, String AppId, String AppToken,
			FYRtcEventHandler handler) {
		if (context == null) {
			throw new IllegalArgumentException("Context can not be null.");
		}
		if (!EngineUtils.isMainThread()) {
    		throw new RuntimeException("FYRtcEngine should create by main thread.");
    	}
		EngineUtils.checkPermissions(context, PERMISSIONS);
		// A second create returns the same object, so references the caller already holds stay
		// valid but now carry the new app id, token and handler.
		if (sInstance == null) {
			sInstance = new EngineImpl(context, AppId, AppToken, handler);
		} else {
			sInstance.reset(AppId, AppToken, handler);
		}
		return sInstance;
	}
	
	public synchronized static void destroy() {
		if (!EngineUtils.isMainThread()) {
    		throw new RuntimeException("FYRtcEngine should destroy by main thread.");
    	}
		// Calling destroy when nothing was created does nothing.
		if (sInstance != null) {
			sInstance.release();
			sInstance = null;
			// System.gc only requests a collection; the engine has already been released and
			// unreferenced here.
			System.gc();
		}
	}
	
	/**
	 * 建立呼叫
	 * @param peerId
	 * @param channelId
	 * @param optionData
	 */
	public abstract void dialPeer(String peerId, String channelId, FYOptionData optionData);
	
	public abstract void dialPstn(String pstnId, String displayId, String channelId, FYOptionData optionData);
	
	public abstract void dialBack(String peerId, String peerPhone, String pstnId, String displayId, FYOptionData optionData);
	
	public abstract void answerCall();
	
	public abstract void endCall();
	
	public abstract void sendDtmf(char dtmf);
	
	public abstract void enableSpeaker(boolean enable);
	
	//about vibrator
	public abstract void enableVibrator(boolean enable);
	public abstract boolean isVibratorEnabled();
	
	/**
	 * 设置振铃资源
	 * @param sound
	 */
	public abstract void setRing(Uri sound);
	/**
	 * 获取振铃路径
	 * @return
	 */
	public abstract String getRing();
	
	/**
	 * 开启音视频监控
	 * @param peerOrChannelId
	 * @param calleeId
	 */
	public abstract void startMonitor(String peerOrChannelId, String calleeId);

	/**
	 * 断开音视频监控
	 */
	public abstract void stopMonitor();
	
	/**
	 * 加入频道
	 * @param channelId
	 * @param peerId
	 * @param optionData
	 */
	public abstract void joinChannel(String channelId, String peerId,
			FYOptionData optionData);
	
	/**
	 * 被叫预加入频道
	 * @param channelId
	 */
	public abstract void calleePrepare(String channelId);
	
	/**
	 * 离开频道
	 */
	public abstract void leaveChannel();
	
	/**
	 * 销毁频道
	 * @param channelId
	 */
	public abstract void destroyChannel(String channelId);
	
	/**
	 * 踢人
	 * @param channelId
	 * @param peerId
	 */
	public abstract void removeChannelMember(String channelId, String peerId);
	
	/**
	 * 禁语
	 * @param channelId
	 * @param peerId
	 * @param bMute
	 */
	public abstract void muteAudio(String channelId, String peerId, boolean bMute);
	
	public abstract void muteAllAudio(String channelId, boolean bMute);
	
	public abstract void muteLocalAudio(boolean bMute);
	
	public abstract void muteOtherAudio(String channelId, String skip, boolean bMute);
	
	/**
	 * 获取sdk版本号
	 * @return 版本号
	 */
	public static String getVersion() {
		// Fixed string, available without creating an engine.
		return "3.1.0";
	}

	/**
	 * 设置日志输出文件
	 * @param file
	 */
	public static void setLogFile(String file) {
        SdkLog.infoAndNotify("invoke setLogFile(), filePath=" + file);
        try {
            File file_i = new File(file);
            // Only a missing file is created; an existing file is kept, and a false result from
            // createNewFile is only logged, so LogConfig still receives the path.
            if (!file_i.exists()) {
            	boolean ret = file_i.createNewFile();
            	SdkLog.debug("setLogFile(), createNewFile result:" +ret);
            }
            LogConfig.setLogFile(file);
        } catch (Exception e) {
            // Any exception, such as a missing parent directory or no write access, skips
            // LogConfig.setLogFile, so the path is never handed to LogConfig.
            SdkLog.errorAndNotify("FYRtcEngine, setLogFile, create log file failed:" + e.getMessage());
        }
    }
	
	/**
	 * 设置日志输出等级
     * 等级分为：debug/info/warn/error, 取值同{@link android.util.Log}
     * @param level
	 */
	public static void setLogFilter(int level) {
        SdkLog.infoAndNotify("invoke setLogFilter(), level=" + level);
        // The level is passed through unchecked and uses the android.util.Log constants, for
        // example Log.WARN.
        LogConfig.setLogFilter(level);
	}

}
