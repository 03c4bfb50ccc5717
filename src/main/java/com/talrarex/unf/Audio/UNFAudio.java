package com.talrarex.unf.Audio;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_ID;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

public class UNFAudio {
    private static final String TAG = "XBH-SDK-UNFAudio";
    /**
     * Holds the one instance handed out by getInstance.
     */
    private static volatile UNFAudio instance;

    /**
     * Double-checked lazy singleton; the volatile field makes the instance built inside the lock
     * visible to threads that skip the lock. Which object is built depends on API.isApiInit at the
     * first call only; later changes to that flag have no effect.
     */
    public static UNFAudio getInstance(){
        if (instance==null){
            synchronized (UNFAudio.class){
                if (instance==null){
                    if(API.isApiInit) {
                        instance = new UNFAudio();
                    }else{
                        // When the API is not initialised, the instance comes from the adapter
                        // manager instead of this class's constructor. In that case the listeners
                        // below are not registered by this constructor.
                        instance = UNFAdapterManager.getUNFAudioAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Guarded by synchronizing on the list itself; all access goes through the register,
     * unregister and notifyMessage methods.
     */
    protected List<UNFAudioNotifyListener> mUNFAudioNotifyListener = new ArrayList<>();

    /**
     * Registers three middleware listeners, for ids 20481, 20482 and 20483, all forwarding to the
     * same dispatch. Because this is the singleton's constructor, that registration happens once
     * per instance.
     */
    protected UNFAudio(){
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
        // If one registration throws, the ones after it are skipped, and the constructor still
        // completes.
        try {
            API.getInstance().registerMiddlewareListener(20481, mValueListener);

            API.getInstance().registerMiddlewareListener(20482, mMuteStatusListener);

            API.getInstance().registerMiddlewareListener(20483, mLineOutDetectedListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the binder thread that delivered the message. It holds the list lock while calling
     * each client, so a client that registers or unregisters from another thread waits until the
     * dispatch loop has finished.
     */
    private void notifyMessage(int message,int ivalue1, int ivalue2, int ivalue3, List<String> svalues){
        synchronized (mUNFAudioNotifyListener) {
            for (UNFAudioNotifyListener ostart : new ArrayList<>(mUNFAudioNotifyListener)) {
                PlatformLogUtil.v(TAG,"notifyMessage: UNFAudioNotifyListener ==="+ivalue1);
                ostart.notifyMessage(message,ivalue1,ivalue2,ivalue3,svalues);
            }
        }
    }
    /**
     * Remove before add keeps a listener in the list at most once, and re-registering moves it to
     * the end of the dispatch order.
     */
    public void UNFRegisterUNFAudioListener(UNFAudioNotifyListener UNFAudioNotifyListener){
        synchronized (mUNFAudioNotifyListener) {
            mUNFAudioNotifyListener.remove(UNFAudioNotifyListener);
            mUNFAudioNotifyListener.add(UNFAudioNotifyListener);
        }
    }
    /**
     * Removing a listener that was never registered does nothing.
     */
    public void UNFUnRegisterUNFAudioListener(UNFAudioNotifyListener UNFAudioNotifyListener){
        synchronized (mUNFAudioNotifyListener) {
            mUNFAudioNotifyListener.remove(UNFAudioNotifyListener);
        }
    }


    /**
     * Each setter and getter below sends a function id plus three ints and a string, with unused
     * slots filled with UNF_ID defaults. On RemoteException a setter returns false and a getter
     * returns its fallback value, so a failed call cannot be told apart from a real false or
     * default reply.
     */
    public boolean UNFSetBass(int bass){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20481,bass, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns UNF_ID.INT_DEF if the remote call fails.
     */
    public int UNFGetBass(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20482,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetTreble(int treble){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20483,treble, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetTreble(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20484,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetBalance(int balance){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20485,balance, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetBalance(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20486,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetSoundMode(int mode){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20487,mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetSoundMode(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20488,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * The boolean is sent as 1 or 0 in the second int slot.
     */
    public boolean UNFSetVolume(int volume, boolean isShowVolumeUi){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20489,volume,isShowVolumeUi?1:0, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetVolume(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20490,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public int UNFGetMinVolume(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20518,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetMinVolume(int minValue){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20519,minValue, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetMaxVolume(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20520,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetMaxVolume(int maxValue){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20521,maxValue, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Both booleans are sent as 1 or 0, in the first two int slots.
     */
    public boolean UNFSetMuteState(boolean mute, boolean isShowMuteUi){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20491,mute?1:0,isShowMuteUi?1:0, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false on a remote failure, which reads the same as not muted.
     */
    public boolean UNFGetMuteState(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20492,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The band index goes in the first slot and its value in the second.
     */
    public boolean UNFSetEQ(int item, int valueEQ){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20493,item,valueEQ, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetEQ(int item){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20494,item, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetLineOutState(int state){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20495,state, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetLineOutState(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20496,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetAudioOutputState(int state){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20497,state, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetAudioOutputState(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20498,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetVolumeUp(){
        // Unmuting comes first so that the volume change below is applied to an unmuted output. It
        // passes false so no mute UI is shown for this step.
        if(UNFGetMuteState()) {
            UNFSetMuteState(false,false);
            // wait up to ten 10 ms steps for the unmute to take effect
            int count = 0;
            // The loop exits either once the read reports unmuted or after ten 10 ms sleeps, so
            // the unmute wait is bounded at roughly 100 ms plus the remote calls. The count check
            // comes before the sleep, so the eleventh pass breaks without sleeping.
            while (true == UNFGetMuteState()) {
                try {
                    if(count > 9) {
                        break;
                    }
                    count++;
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // The upper bound of 100 is fixed here and does not consult UNFGetMaxVolume. For example,
        // a read of 99 sets 100, and a read of 100 returns false without any set call.
        int volumeMax = 100;
        // If the read fails, this is UNF_ID.INT_DEF, and the comparison below runs against that
        // value as though it were a real volume.
        int volume = UNFGetVolume();
        if(volume < volumeMax) {
            volume = volume + 1;
            return UNFSetVolume(volume, true);
        }
        return false;
    }

    public boolean UNFSetVolumeDown(){
        // The lower bound of 0 is fixed here and does not consult UNFGetMinVolume. For example, a
        // read of 1 sets 0, and a read of 0 returns false.
        int volumeMin = 0;
        // Unlike the volume-up step, this does not clear mute first.
        int volume = UNFGetVolume();
        if(volume > volumeMin) {
            volume = volume - 1;
            return UNFSetVolume(volume, true);
        }
        return false;
    }

    public boolean UNFSetSystemVolumeMode(int mode){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20499,mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns -1 on failure, not UNF_ID.INT_DEF like the tone getters.
     */
    public int UNFGetSystemVolumeMode(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20500,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public boolean UNFSetAvcMode(boolean on) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20501,on?1:0,UNF_ID.INT_DEF,UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFGetAvcMode() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20502,UNF_ID.INT_DEF,UNF_ID.INT_DEF,UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFSetSpdifMode(int mode) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20503,mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetSpdifMode() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20504,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int UNFGetEarphoneVol(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20505,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public boolean UNFSetEarphoneVol(int headsetVol){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20506,headsetVol, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFResetSoundSettings(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20507,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This setter uses id 20509 while its getter uses 20508; the order is reversed compared with
     * the neighbouring pairs.
     */
    public boolean UNFSetAnalogMicMute(int microphoneMute){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20509,microphoneMute, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    public boolean UNFGetAnalogMicMute(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20508,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setSoundAMPMode(int Mode){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20510,Mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getSoundAMPMode(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20511,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    public boolean UNFSetSubwooferMute(boolean subwooferMute){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20512,subwooferMute?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    public boolean UNFGetSubwooferMute(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20513,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Returns an int status, unlike the other setters, and -1 on failure.
     */
    public int UNFSetMute(int soundchannel, boolean value){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20514,soundchannel,value?1:0, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    public boolean UNFGetMute(int soundchannel){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20515,soundchannel, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * The only setter that carries its value in the string slot; all the int slots are left at
     * their defaults.
     */
    public boolean UNFSetDigitalMode(String param) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20516,UNF_ID.INT_DEF,UNF_ID.INT_DEF,UNF_ID.INT_DEF,param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Returns null on a remote failure.
     */
    public String UNFGetDigitalMode() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(20517,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean UNFSetHdmiAudioSource(int sorurce){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20522,sorurce, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetHdmiAudioSource(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20523,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetLineoutVolume(int volume){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20524,volume, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetLineoutVolume(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(20525,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Falls back to 20 on failure instead of UNF_ID.INT_DEF or -1, so callers see a plausible
        // volume rather than an error marker.
        return 20;
    }

    public boolean UNFSetSpeakerLineoutVolSync(boolean synchronization){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20526,synchronization?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFGetSpeakerLineoutVolSync(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20527,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFSetSpeakerEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20528,enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    public boolean UNFGetSpeakerEnable(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(20529,UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
