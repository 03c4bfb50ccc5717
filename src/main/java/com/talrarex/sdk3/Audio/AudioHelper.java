package com.talrarex.sdk3.Audio;

import com.talrarex.unf.Audio.UNFAudio;

/**
 * Thin facade over UNFAudio: every call fetches UNFAudio.getInstance() again and returns its
 * result unchanged, so ranges, clamping and failure handling belong to UNFAudio.
 */
public class AudioHelper {
    /**
     * 设置低音调节
     * @param value 低音调节值
     * @return 设置成功返回true，否则返回false
     */
    public boolean setBass(int value)
    {
        return UNFAudio.getInstance().UNFSetBass(value);
    }

    /**
     * 获取当前的低音调节值
     * @return 低音调节值
     */
    public int getBass()
    {
        return UNFAudio.getInstance().UNFGetBass();
    }

    /**
     * 设置高音调节
     * @param value 高音调节值
     * @return 设置成功返回true，否则返回false
     */
    public boolean setTreble(int value)
    {
        return UNFAudio.getInstance().UNFSetTreble(value);
    }

    /**
     * 获取当前的高音调节值
     * @return 高音调节值
     */
    public int getTreble()
    {
        return UNFAudio.getInstance().UNFGetTreble();
    }

    /**
     * 设置平衡调节
     * @param value 平衡调节值
     * @return 设置成功返回true，否则返回false
     */
    public boolean setBalance(int value)
    {
       return UNFAudio.getInstance().UNFSetBalance(value);
    }

    /**
     * 获取当前的平衡调节值
     * @return 平衡调节值
     */
    public int getBalance()
    {
        return UNFAudio.getInstance().UNFGetBalance();
    }

    /**
     * 设置声音模式
     * @param modeItem 声音模式
     * @return 设置成功返回true，否则返回false
     */
    public boolean setSoundMode(EnumAudioMode modeItem)
    {
        // The enum's ordinal is the wire value, so reordering or inserting EnumAudioMode constants
        // changes which mode gets set; append new constants only.
        return UNFAudio.getInstance().UNFSetSoundMode(modeItem.ordinal());
    }

    /**
     * 获取当前的声音模式
     * @return 声音模式
     */
    public EnumAudioMode getSoundMode()
    {
        // The returned int indexes values() directly; a negative or too-large value throws
        // ArrayIndexOutOfBoundsException rather than yielding a default mode.
        return EnumAudioMode.values()[UNFAudio.getInstance().UNFGetSoundMode()];
    }

    /**
     * 设置当前的音量
     * @param value 音量值
     * @return 设置成功返回true，否则返回false
     */
    public boolean setVolume(int value)
    {
        // The second argument is always false here; setMuteState is the only method in this class
        // that lets the caller choose the UI flag.
        return UNFAudio.getInstance().UNFSetVolume(value,false);
    }

    /**
     * 获取当前的音量
     * @return 音量值
     */
    public int getVolume()
    {
        return UNFAudio.getInstance().UNFGetVolume();
    }

    /**
     * 设置静音状态
     * @param value true表示静音
     * @param showui 是否显示界面
     * @return 设置成功返回true，否则返回false
     */
    public boolean setMuteState(boolean value,boolean showui)
    {
        // showui is passed through as given; this class never decides on its own whether UI is
        // shown.
        return UNFAudio.getInstance().UNFSetMuteState(value,showui);
    }

    /**
     * 获取静音状态
     * @return 返回true表示静音，返回false表示非静音
     */
    public boolean getMuteState()
    {
        return UNFAudio.getInstance().UNFGetMuteState();
    }

    /**
     * 设置均衡
     * @param band 频段
     * @param gain 增益值
     * @return 设置成功返回true，否则返回false
     */
    public boolean setEQ(AudioEQItem band, int gain)
    {
        // Band is sent as its ordinal, so AudioEQItem order must match the band numbering UNFAudio
        // expects; a null band throws NullPointerException before any call is made.
        return UNFAudio.getInstance().UNFSetEQ(band.ordinal(),gain);
    }

    /**
     * 获取当前的均衡值
     * @param band 频段
     * @return 均衡值
     */
    public int getEQ(AudioEQItem band)
    {
        return UNFAudio.getInstance().UNFGetEQ(band.ordinal());
    }

    /**
     * 设置LineOut状态
     * @param mode LineOut模式
     * @return 设置成功返回true，否则返回false
     */
    public boolean setLineOutState(EnumAudioLineOut mode)
    {
        // Same ordinal contract as the sound mode: EnumAudioLineOut order is the value stored.
        return UNFAudio.getInstance().UNFSetLineOutState(mode.ordinal());
    }

    /**
     * 获取lineout状态
     * @return LineOut模式
     */
    public EnumAudioLineOut getLineOutState()
    {
        // An out-of-range state from UNFAudio throws instead of mapping to a constant.
        return EnumAudioLineOut.values()[UNFAudio.getInstance().UNFGetLineOutState()];
    }

    /**
     * 设置输出
     * @param mode
     * @return
     */
    public static boolean setAudioOutputState(EnumAudioOutput mode)
    {
        // Static, unlike most members here, so it can be called without an AudioHelper instance;
        // it still goes through the same singleton.
        return UNFAudio.getInstance().UNFSetAudioOutputState(mode.ordinal());
    }

    /**
     * 获取输出状态
     * @return
     */
    static public EnumAudioOutput getAudioOutputState()
    {
        // Indexes EnumAudioOutput.values() with the raw result, so the enum must cover every value
        // UNFAudio can return.
        return EnumAudioOutput.values()[UNFAudio.getInstance().UNFGetAudioOutputState()];
    }

    /**
    *@Description：setVolumeUp
    *@Param：
    *@return：
    */
    public boolean setVolumeUp()
    {
        return UNFAudio.getInstance().UNFSetVolumeUp();
    }
    /**
     *@Description：setVolumeDown
     *@Param：
     *@return：
     */
    public boolean setVolumeDown()
    {
        return UNFAudio.getInstance().UNFSetVolumeDown();
    }
    /**
     *@Description：setMinVolume
     *@Param：
     *@return：
     */
    public boolean setMinVolume(int minVolume)
    {
        return UNFAudio.getInstance().UNFSetMinVolume(minVolume);
    }
    /**
     *@Description：getMinVolume
     *@Param：
     *@return：
     */
    public int getMinVolume()
    {
        return UNFAudio.getInstance().UNFGetMinVolume();
    }
    /**
     *@Description：setMaxVolume
     *@Param：
     *@return：
     */
    public boolean setMaxVolume(int maxVolume)
    {
        return UNFAudio.getInstance().UNFSetMaxVolume(maxVolume);
    }
    /**
     *@Description：getMaxVolume
     *@Param：
     *@return：
     */
    public int getMaxVolume()
    {
        return UNFAudio.getInstance().UNFGetMaxVolume();
    }

    /**
     *@Description：setAvcMode
     *@Param：
     *@return：
     */
    public boolean setAvcMode(boolean enable)
    {
        return UNFAudio.getInstance().UNFSetAvcMode(enable);
    }
    /**
     *@Description：getAvcMode
     *@Param：
     *@return：
     */
    public boolean  getAvcMode()
    {
        return UNFAudio.getInstance().UNFGetAvcMode();
    }
    /**
     *@Description：setAudioSpdifOutMode
     *@Param：
     *@return：
     */
    public boolean setAudioSpdifOutMode(int spdifMode)
    {
        return UNFAudio.getInstance().UNFSetSpdifMode(spdifMode);
    }
    /**
     *@Description：getAudioSpdifOutMode
     *@Param：
     *@return：
     */
    public int  getAudioSpdifOutMode()
    {
        return UNFAudio.getInstance().UNFGetSpdifMode();
    }



    /**
     *@Description：Reset Sound Settings
     *@Param：
     *@return：
     */
    public int  resetSoundSettings()
    {
        // Returns an int status code rather than the boolean most setters here use; its meaning is
        // defined by UNFAudio.
        return UNFAudio.getInstance().UNFResetSoundSettings();
    }
    /**
     *@Description：setSubwooferMute
     *@Param：isEnable 状态
     *@return：
     */
    public boolean setSubwooferMute(boolean isEnable)
    {
        return UNFAudio.getInstance().UNFSetSubwooferMute(isEnable);
    }
    /**
     *@Description：getSubwooferMute
     */
    public boolean getSubwooferMute()
    {
        return UNFAudio.getInstance().UNFGetSubwooferMute();
    }
    /**
     *@Description：setHdmiAudioSource
     *@Param：HdmiAudioSource 声源
     */
    public boolean setHdmiAudioSource(EnumHdmiAudioSource HdmiAudioSource)
    {
        // A null source throws NullPointerException; the ordinal must match UNFAudio's numbering.
        return UNFAudio.getInstance().UNFSetHdmiAudioSource(HdmiAudioSource.ordinal());
    }
    /**
     *@Description：getHdmiAudioSource
     *@return：HdmiAudioSource
     */
    public EnumHdmiAudioSource getHdmiAudioSource()
    {
        // Throws if UNFAudio returns a value outside EnumHdmiAudioSource's range.
        return EnumHdmiAudioSource.values()[UNFAudio.getInstance().UNFGetHdmiAudioSource()];
    }
    /**
     *@Description：setLineoutVolume
     *@Param：Volume 数值
     */
    public boolean setLineoutVolume(int Volume)
    {
        return UNFAudio.getInstance().UNFSetLineoutVolume(Volume);
    }
    /**
     *@Description：getLineoutVolume
     *@return：Lineout Volume
     */
    public int getLineoutVolume()
    {
        return UNFAudio.getInstance().UNFGetLineoutVolume();
    }
    /**
     *@Description：setSpeakerLineoutVolSync
     *@Param：Speaker Lineout Volume Sync
     */
    public boolean setSpeakerLineoutVolSync(boolean enable)
    {
        return UNFAudio.getInstance().UNFSetSpeakerLineoutVolSync(enable);
    }
    /**
     *@Description：getSpeakerLineoutVolSync
     *@return：Speaker Lineout Volume Sync
     */
    public boolean getSpeakerLineoutVolSync()
    {
        return UNFAudio.getInstance().UNFGetSpeakerLineoutVolSync();
    }



    /**
     *@Description：setSpeakerEnable
     *@Param：Enable
     */
    public boolean setSpeakerEnable(boolean enable)
    {
        return UNFAudio.getInstance().UNFSetSpeakerEnable(enable);
    }

    /**
     *@Description：getSpeakerEnable
     *@return：Enable
     */
    public boolean getSpeakerEnable()
    {
        return UNFAudio.getInstance().UNFGetSpeakerEnable();
    }
}
