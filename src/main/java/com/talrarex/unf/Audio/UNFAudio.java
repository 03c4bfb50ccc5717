/*
 * Exposes the device's audio settings as one shared object and passes speaker-volume, speaker-mute
 * and line-out-detection callbacks from the middleware on to listeners registered here.
 * getInstance either builds a local instance or takes one from UNFAdapterManager, depending on
 * API.isApiInit. Building an instance registers three binder listeners, which all feed
 * notifyMessage, and that fans each message out to a snapshot of the listener list. The getters
 * and setters send a function ID plus three int slots and one string slot to the function API,
 * fill unused slots with the UNF_ID defaults, and return a fixed fallback when the remote call
 * throws RemoteException.
 */
package com.talrarex.unf.Audio;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_CB_ID;
import com.talrarex.unf.client.UNF_ID;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

/**
 * Instances come only from getInstance or from subclasses, because the constructor is protected; a
 * subclass shares the listener list and every getter and setter below.
 */
public class UNFAudio {
    private static final String TAG = "XBH-SDK-UNFAudio";
    /**
     * The field is volatile so that a thread taking the unsynchronized fast path in getInstance
     * sees a fully constructed object, which double-checked locking relies on.
     */
    private static volatile UNFAudio instance;

    public static UNFAudio getInstance(){
        // The first null check skips the lock once the instance exists; the second, inside the
        // lock, stops two threads that both passed the first check from creating two instances.
        if (instance==null){
            synchronized (UNFAudio.class){
                if (instance==null){
                    // When API.isApiInit is true, the constructor runs here and registers the
                    // middleware listeners; otherwise the object comes from
                    // UNFAdapterManager.getUNFAudioAidl(). If that call yields null, instance
                    // stays null and the next getInstance call tries again.
                    if(API.isApiInit) {
                        instance = new UNFAudio();
                    }else{
                        instance = UNFAdapterManager.getUNFAudioAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Holds the client listeners in registration order, and every access synchronizes on the list
     * itself. notifyMessage, the register method and the unregister method all need the same lock
     * object.
     */
    protected List<UNFAudioNotifyListener> mUNFAudioNotifyListener = new ArrayList<>();

    /**
     * Registration happens once per constructed object, inside the constructor. A RemoteException
     * from one registerMiddlewareListener call skips the registrations after it, and the exception
     * is only printed, so construction still finishes.
     */
    protected UNFAudio(){
        // The three stubs are identical: each logs the message code and hands all five values
        // unchanged to notifyMessage. They differ only in the callback ID they are registered
        // under.
        IXBHMessageListener mValueListener = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int message, int ivalue1, int ivalue2, int ivalue3, List<String> svalues) throws RemoteException {
                PlatformLogUtil.v(TAG,"notifyMessage==="+message);
                UNFAudio.this.notifyMessage(message,ivalue1,ivalue2,ivalue3,svalues);
            }
        };

        IXBHMessageListener mMuteStatusListener = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int message, int ivalue1, int ivalue2, int ivalue3, List<String> svalues) throws RemoteException {
                PlatformLogUtil.v(TAG,"notifyMessage==="+message);
                UNFAudio.this.notifyMessage(message,ivalue1,ivalue2,ivalue3,svalues);
            }
        };

        IXBHMessageListener mLineOutDetectedListener = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int message, int ivalue1, int ivalue2, int ivalue3, List<String> svalues) throws RemoteException {
                PlatformLogUtil.v(TAG,"notifyMessage==="+message);
                UNFAudio.this.notifyMessage(message,ivalue1,ivalue2,ivalue3,svalues);
            }
        };
        try {
            // Speaker volume changes, speaker mute changes and line-out detection arrive through
            // the same notifyMessage path. Listeners must tell them apart by the message argument.
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_SUD_SPEAKER_VOL_CHANGE, mValueListener);

            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_SUD_SPEAKER_MUTE_STATE_CHANGE, mMuteStatusListener);

            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_SUD_LINE_OUT_DETECTED, mLineOutDetectedListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on whatever thread the binder stub is called on, and invokes every listener on that
     * thread while holding the list lock. A slow listener therefore delays registration and
     * unregistration on other threads until dispatch ends.
     */
    private void notifyMessage(int message,int ivalue1, int ivalue2, int ivalue3, List<String> svalues){
        synchronized (mUNFAudioNotifyListener) {
            // Iterates over a copy because the lock is reentrant: a listener that unregisters
            // itself, or registers another listener, from inside its callback changes the real
            // list on the same thread. Iterating the live list would then throw
            // ConcurrentModificationException.
            for (UNFAudioNotifyListener ostart : new ArrayList<>(mUNFAudioNotifyListener)) {
                PlatformLogUtil.v(TAG,"notifyMessage: UNFAudioNotifyListener ==="+ivalue1);
                ostart.notifyMessage(message,ivalue1,ivalue2,ivalue3,svalues);
            }
        }
    }
    /**
     * Removing before adding keeps at most one copy of a listener and moves a re-registered
     * listener to the end of the dispatch order. For example, registering A, B, then A again
     * leaves [B, A].
     */
    public void UNFRegisterUNFAudioListener(UNFAudioNotifyListener UNFAudioNotifyListener){
        synchronized (mUNFAudioNotifyListener) {
            mUNFAudioNotifyListener.remove(UNFAudioNotifyListener);
            mUNFAudioNotifyListener.add(UNFAudioNotifyListener);
        }
    }
    /**
     * Unregistering a listener that is not in the list leaves the list unchanged.
     */
    public void UNFUnRegisterUNFAudioListener(UNFAudioNotifyListener UNFAudioNotifyListener){
        synchronized (mUNFAudioNotifyListener) {
            mUNFAudioNotifyListener.remove(UNFAudioNotifyListener);
        }
    }


    /**
     * Every boolean setter here follows this shape: the argument goes into the first int slot and
     * the result is the remote boolean. Returning false on RemoteException means false can stand
     * for either a rejected value or a failed call.
     */
    public boolean UNFSetBass(int bass){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETBASS,bass, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Every int getter here follows this shape: all slots are defaults and the remote int is
     * returned as is. On RemoteException UNF_ID.INT_DEF comes back, so callers can compare against
     * it to detect failure.
     */
    public int UNFGetBass(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETBASS,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetTreble(int treble){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETTREBLE,treble, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetTreble(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETTREBLE,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetBalance(int balance){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETBALANCE,balance, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetBalance(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETBALANCE,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetSoundMode(int mode){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETSOUNDMODE,mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetSoundMode(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETSOUNDMODE,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * The UI flag goes into the second int slot as 1 for true and 0 for false. For example, volume
     * 30 with UI shown sends (30, 1, INT_DEF).
     */
    public boolean UNFSetVolume(int volume, boolean isShowVolumeUi){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETVOLUME,volume,isShowVolumeUi?1:0, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetVolume(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETVOLUME,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public int UNFGetMinVolume(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GET_MIN_VOLUME,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetMinVolume(int minValue){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SET_MIN_VOLUME,minValue, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetMaxVolume(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GET_MAX_VOLUME,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetMaxVolume(int maxValue){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SET_MAX_VOLUME,maxValue, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Both flags are sent as 1 or 0. mute=true with no UI sends (1, 0, INT_DEF) in the three int
     * slots.
     */
    public boolean UNFSetMuteState(boolean mute, boolean isShowMuteUi){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETMUTESTATE,mute?1:0,isShowMuteUi?1:0, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * This getter, like the other boolean getters, uses executeFunc_B and returns false on
     * RemoteException, which is the same value as a reported unmuted state.
     */
    public boolean UNFGetMuteState(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_GETMUTESTATE,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The EQ band index and its value travel in the first two int slots. The getter below sends
     * only the index and reads the value back.
     */
    public boolean UNFSetEQ(int item, int valueEQ){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETEQ,item,valueEQ, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetEQ(int item){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETEQ,item, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetLineOutState(int state){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETLINEOUTSTATE,state, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetLineOutState(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETLINEOUTSTATE,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetAudioOutputState(int state){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETAUDIOOUTPUTSTATE,state, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetAudioOutputState(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETAUDIOOUTPUTSTATE,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * Unmutes before raising the volume, so a volume-up press always ends unmuted when the mute
     * calls succeed. The step size is one unit, and the UI flag is set on the new volume.
     */
    public boolean UNFSetVolumeUp(){
        if(UNFGetMuteState()) {
            UNFSetMuteState(false,false);
            // wait up to ten 10 ms steps for the unmute to take effect
            int count = 0;
            // Polls the mute state after each sleep. Each pass increments count before sleeping,
            // so the loop ends after the tenth 10 ms sleep, when count reaches 10, or earlier as
            // soon as the state reads unmuted. The volume step follows in either case.
            while (true == UNFGetMuteState()) {
                try {
                    if(count > 9) {
                        break;
                    }
                    count++;
                    // An InterruptedException is caught and printed, and the loop goes on. The
                    // interrupt does not end the wait early, and count has already been increased
                    // for that pass.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // The upper bound is the literal 100, not the value from UNFGetMaxVolume. At a volume of
        // 100 the method returns false without calling the setter; at 37 it sets 38.
        int volumeMax = 100;
        int volume = UNFGetVolume();
        if(volume < volumeMax) {
            volume = volume + 1;
            return UNFSetVolume(volume, true);
        }
        return false;
    }

    /**
     * Unlike volume up, this path does not touch the mute state. At a volume of 0 it returns
     * false; at 1 it sets 0 with the volume UI shown.
     */
    public boolean UNFSetVolumeDown(){
        int volumeMin = 0;
        int volume = UNFGetVolume();
        if(volume > volumeMin) {
            volume = volume - 1;
            return UNFSetVolume(volume, true);
        }
        return false;
    }

    public boolean UNFSetSystemVolumeMode(int mode){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETSYSTEMVOLUMEMODE,mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetSystemVolumeMode(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETSYSTEMVOLUMEMODE,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // This getter returns -1 rather than UNF_ID.INT_DEF on RemoteException, so callers must
        // check each getter's own fallback value.
        return -1;
    }

    public boolean UNFSetAvcMode(boolean on) {
        try {
            // The boolean is encoded as 1 or 0 in the first int slot, the same encoding used by
            // the other boolean-argument setters.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETAVCMODE,on?1:0,UNF_ID.INT_DEF,UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFGetAvcMode() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_GETAVCMODE,UNF_ID.INT_DEF,UNF_ID.INT_DEF,UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFSetSpdifMode(int mode) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETSPDIFOUTMODE,mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetSpdifMode() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETSPDIFOUTMODE,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Falls back to -1 on RemoteException, like the system volume mode getter.
        return -1;
    }

    public int UNFGetEarphoneVol(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETEARPHONEVOL,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Falls back to -1 on RemoteException.
        return -1;
    }

    public boolean UNFSetEarphoneVol(int headsetVol){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETEARPHONEVOL,headsetVol, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Although it changes settings, this call goes through executeFunc_I and returns the remote
     * int result, or -1 on RemoteException.
     */
    public int UNFResetSoundSettings(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_RESETSOUNDSETTINGS,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The int argument is passed through unchanged, with no 1/0 conversion, so the caller chooses
     * the encoding.
     */
    public boolean UNFSetAnalogMicMute(int microphoneMute){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETMICMUTESTATE,microphoneMute, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    public boolean UNFGetAnalogMicMute(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_GETMICMUTESTATE,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setSoundAMPMode(int Mode){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETAMPMODE,Mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getSoundAMPMode(){
        try {
            // Returns an int result from executeFunc_I, with -1 on RemoteException.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_B_SOUND_GETAMPMODE,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    public boolean UNFSetSubwooferMute(boolean subwooferMute){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETSUBWOOFER_MUTE,subwooferMute?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    public boolean UNFGetSubwooferMute(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_GETSUBWOOFER_MUTE,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Takes a channel and a mute flag. The flag is sent as 1 or 0 in the second slot, and the
     * remote int result is returned, or -1 on RemoteException.
     */
    public int UNFSetMute(int soundchannel, boolean value){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_SETMUTE,soundchannel,value?1:0, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * Queries the mute state of a single channel, passed in the first slot. It returns false on
     * RemoteException.
     */
    public boolean UNFGetMute(int soundchannel){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_GETMUTE,soundchannel, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * The string argument is the only payload here: all three int slots carry UNF_ID.INT_DEF and
     * param goes into the string slot.
     */
    public boolean UNFSetDigitalMode(String param) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SET_DIGITAL_MODE,UNF_ID.INT_DEF,UNF_ID.INT_DEF,UNF_ID.INT_DEF,param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Reads a string result through executeFunc_S. On RemoteException it returns null, so callers
     * must handle null.
     */
    public String UNFGetDigitalMode() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SOUND_GET_DIGITAL_MODE,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The source value is sent as is in the first int slot; the remote boolean is returned, or
     * false on RemoteException.
     */
    public boolean UNFSetHdmiAudioSource(int sorurce){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETHDMIAUDIOSOURCE,sorurce, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Falls back to UNF_ID.INT_DEF on RemoteException.
     */
    public int UNFGetHdmiAudioSource(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETHDMIAUDIOSOURCE,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetLineoutVolume(int volume){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETLINEOUTVOLUME,volume, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On RemoteException this getter returns the literal 20, not UNF_ID.INT_DEF or -1, so a failed
     * call cannot be told apart from a real reading of 20.
     */
    public int UNFGetLineoutVolume(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETLINEOUTVOLUME,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 20;
    }

    /**
     * The flag is sent as 1 or 0; the getter below reads the state back as a boolean, false on
     * RemoteException.
     */
    public boolean UNFSetSpeakerLineoutVolSync(boolean synchronization){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETSPEAKERLINEOUTVOLSYNC,synchronization?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFGetSpeakerLineoutVolSync(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_GETSPEAKERLINEOUTVOLSYNC,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The enable flag is sent as 1 or 0 in the first int slot.
     */
    public boolean UNFSetSpeakerEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETSPEAKERENABLE,enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Returns the remote boolean, or false on RemoteException, so a failed call reads the same as
     * a disabled speaker.
     */
    public boolean UNFGetSpeakerEnable(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_GETSPEAKERENABLE,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
