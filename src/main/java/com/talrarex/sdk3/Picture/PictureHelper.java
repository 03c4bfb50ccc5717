package com.talrarex.sdk3.Picture;

import android.content.Context;

import com.talrarex.sdk3.System.GammaItem;
import com.talrarex.unf.Picture.UNFPictrueNotifyListener;
import com.talrarex.unf.Picture.UNFPicture;
import com.talrarex.unf.Source.UNFSource;
import com.talrarex.unf.System.UNFSystem;

import java.util.List;

/**
 * 图像显示产品治理之机构：
 * 1、Aspect Ratio显示比例
 * 2、Brightness、Contrast、Saturation、
 * 3、白平衡
 * 4、背光：背光调节，背光ON/OFF
 * 5、Picture Mode，Gamma，低蓝
 *
 */

public class PictureHelper {
    public static final String TAG = "PictureHelper";
    public static final String PANEL_SAVING_STATE = "panel_saving_state";
    public static final String PANEL_SAVING_BACKLIGHT = "panel_saving_backlight";
    private static String SETTING_BLUELIGHTFILTER_ENABLE = "setting_bluelightfilter_enable";

    /** @brief 背光 打开
     * @param enable
     * @return
     */
    public boolean enableBacklight(boolean enable) {
        return UNFPicture.getInstance().UNFEnableBacklight(enable);
    }

    /** @brief 背光 是否打开
     *
     * @return
     */
    public boolean isBacklightEnable() {
        return UNFPicture.getInstance().UNFIsBacklightEnable();
    }

    /** @brief 获取背光模式
     * @return
     */
    public EnumPictureBacklightMode getBacklightMode() {
        // The native int is used directly as an index into values(), so it must lie in
        // 0..values().length-1 or an ArrayIndexOutOfBoundsException is thrown; reordering or
        // inserting enum constants changes which mode each stored int means.
        return EnumPictureBacklightMode.values()[UNFPicture.getInstance().UNFGetBacklightMode()];
    }

    /** @brief 设置背光模式
     * @param mode
     * @return
     */
    public boolean setBacklightMode(EnumPictureBacklightMode mode) {
        // Sends the enum ordinal, the same numbering getBacklightMode indexes back into, so the
        // enum declaration order is the wire format.
        return UNFPicture.getInstance().UNFSetBacklightMode(mode.ordinal());
    }

    /**@brief 设置背光
     * @param value
     * @return
     */
    public boolean setBacklight(int value) {
        return UNFPicture.getInstance().UNFSetBacklight(value);
    }

    /**@brief 设置背光(不保存)
     * @param value
     * @return
     */
    public boolean setBacklightNoSave(int value) {
        // Applies the level without persisting it, so the value saved by setBacklight comes back
        // once the stored setting is reapplied.
        return UNFPicture.getInstance().UNFSetBacklightNoSave(value);
    }

    /**@brief 获取背光
     *
     * @return
     */
    public int getBacklight() {
        return UNFPicture.getInstance().UNFGetBacklight();
    }

    /**
     * @brief 设置对比度
     * @param value
     * @return
     */
    public boolean setContrast(int value) {
        return UNFPicture.getInstance().UNFSetContrast(value);
    }

    /**
     * @brief Get 对比度
     * @return
     */
    public int getContrast() {
        return UNFPicture.getInstance().UNFGetContrast();
    }

    /**
     * @brief Set 亮度
     * @param value
     * @return
     */
    public boolean setBrightness(int value) {
        return UNFPicture.getInstance().UNFSetBrightness(value);
    }

    /**
     * @brief Get 亮度
     * @return
     */
    public int getBrightness() {
        return UNFPicture.getInstance().UNFGetBrightness();
    }

    /**
     * @brief 设置 锐度
     * @param value
     * @return
     */
    public boolean setSharpness(int value) {
        return UNFPicture.getInstance().UNFSetSharpness(value);
    }

    /**
     * @brief 获取 锐度
     * @return
     */
    public int getSharpness() {
        return UNFPicture.getInstance().UNFGetSharpness();
    }

    /**
     * @brief 设置色调
     * @param value
     * @return
     */
    public boolean setHue(int value) {
        return UNFPicture.getInstance().UNFSetHue(value);
    }

    /**
     * @brief 获取色调
     * @return
     */
    public int getHue() {
        return UNFPicture.getInstance().UNFGetHue();
    }

    /**
     * @brief 设置饱和度
     * @param value
     * @return
     */
    public boolean setSaturation(int value) {
        return UNFPicture.getInstance().UNFSetSaturation(value);
    }

    /**
     * @brief 获取饱和度
     * @return
     */
    public int getSaturation() {
        return UNFPicture.getInstance().UNFGetSaturation();
    }

    /**
     * Preset colour temperature modes for setColorTempMode; 0..9 are mode indices, not kelvin
     * values.
     */
    public static final int COLOR_TEMP_3000K = 0;
    public static final int COLOR_TEMP_4000K = 1;
    public static final int COLOR_TEMP_5000K = 2;
    public static final int COLOR_TEMP_6500K = 3;
    public static final int COLOR_TEMP_7500K = 4;
    public static final int COLOR_TEMP_9300K = 5;
    public static final int COLOR_TEMP_10000K = 6;
    public static final int COLOR_TEMP_NATIVE = 7;
    public static final int COLOR_TEMP_USER1 = 8;
    public static final int COLOR_TEMP_USER2 = 9;
    /**
     * These are kelvin values, not mode indices; they overlap no mode index 0..9, which keeps the
     * two groups apart.
     */
    public static final int COLOR_TEMP_USER2_2000 = 2000;
    public static final int COLOR_TEMP_USER2_3000 = 3000;
    public static final int COLOR_TEMP_USER2_4000 = 4000;
    public static final int COLOR_TEMP_USER2_5000 = 5000;
    public static final int COLOR_TEMP_USER2_6500 = 6500;
    public static final int COLOR_TEMP_USER2_7500 = 7500;
    public static final int COLOR_TEMP_USER2_9300 = 9300;
    public static final int COLOR_TEMP_USER2_10000 = 10000;
    /**
     * @brief 设置色温模式
     * @param value
     * @return
     */
    public boolean setColorTempMode(int value) {
        return UNFPicture.getInstance().UNFSetColorTempMode(value);
    }

    /**
     * @brief 获取色温模式
     * @return
     */
    public int getColorTempMode() {
        return UNFPicture.getInstance().UNFGetColorTempMode();
    }

    /**
     * @brief 设置宽高比
     * @param value
     * @return
     */
    public boolean setAspectMode(EnumPictureAspectMode value) {
        return UNFPicture.getInstance().UNFSetAspectMode(value.ordinal());
    }

    /**
     * @brief 获取宽高比
     * @return
     */
    public EnumPictureAspectMode getAspectMode() {
       // Same ordinal contract as setAspectMode: the returned int indexes values() directly, and
       // an out-of-range value throws instead of mapping to a default.
       return EnumPictureAspectMode.values()[UNFPicture.getInstance().UNFGetAspectMode()];
    }
    /** @brief 设置场景
     * @param mode
     * @return
     */
    public boolean setPictureMode(EnumPictureMode mode) {
        return UNFPicture.getInstance().UNFSetPictureMode(mode.ordinal());
    }

    /** @brief 获取场景设置
     * @return
     */
    public EnumPictureMode getPictureMode() {
        // The picture mode int is read back as an ordinal; EnumPictureMode's constant order must
        // match what setPictureMode sends.
        return EnumPictureMode.values()[UNFPicture.getInstance().UNFGetPictureMode()];
    }
    /**@brief 获取降噪模式
     * @return
     */
    public EnumPictureNRMode getNR() {
        // Ordinal lookup with no range check, so the native NR value must be a valid
        // EnumPictureNRMode index.
        return EnumPictureNRMode.values()[UNFPicture.getInstance().UNFGetNR()];
    }

    /** @brief 设置降噪模式
     * @param nrMode
     * @return
     */
    public boolean setNR(EnumPictureNRMode nrMode) {
        return UNFPicture.getInstance().UNFSetNR(nrMode.ordinal());
    }

    /**@brief 设置PCMode
     * @param hdmiMode
     * @return
     */
    public boolean setPCMode(EnumPictureHDMIMode hdmiMode) {
        return UNFPicture.getInstance().UNFSetPCMode(hdmiMode.ordinal());
    }

    /**@brief 获取PCMode
     * @return
     */
    public EnumPictureHDMIMode getPCMode() {
        // Ordinal lookup; PC and VIDEO positions here are also what setHDMIPQonOff and
        // getHDMIPQonOff rely on.
        return EnumPictureHDMIMode.values()[UNFPicture.getInstance().UNFGetPCMode()];
    }

    /**@brief 设置护眼模式
     * @param enable
     * @return
     */
    public boolean setEyeComfortableEnable(boolean enable) {
       return UNFPicture.getInstance().UNFSetEyeConfortEnable(enable);
    }
    /**@brief 获取护眼模式
     *
     * @return
     */
    public boolean getEyeComfortableEnable() {
        return UNFPicture.getInstance().UNFGetEyeConfortEnable();
    }

    /**@brief 设置白平衡B
     * @param value
     * @return
     */
    public boolean setPCBlueGain(int value) {
       return UNFPicture.getInstance().setPCBlueGain(value);
    }
    /**@brief 获取白平衡B
     *
     * @return
     */
    public int getPCBlueGain() {
        return UNFPicture.getInstance().getPCBlueGain();
    }

    /**@brief 设置白平衡R
     * @param value
     * @return
     */
    public boolean setPCRedGain(int value) {
        return UNFPicture.getInstance().setPCRedGain(value);
    }

    /**@brief 获取白平衡R
     *
     * @return
     */
    public int getPCRedGain() {
        return UNFPicture.getInstance().getPCRedGain();
    }

    /**@brief 设置白平衡G
     * @param value
     * @return
     */
    public boolean setPCGreenGain(int value) {
       return UNFPicture.getInstance().setPCGreenGain(value);
    }
    /**@brief 获取白平衡G
     *
     * @return
     */
    public int getPCGreenGain() {
        return UNFPicture.getInstance().getPCGreenGain();
    }

    /**@brief 设置VGA 色彩微调模式
     * @param value
     * @return
     */
    public boolean setPCColorTunerEnable(boolean value) {
       return UNFPicture.getInstance().setPCColorTunerEnable(value);
    }
    /**@brief 获取VGA 色彩微调模式
     *
     * @return
     */
    public int getPCColorTunerEnable() {
        // Returns an int even though setPCColorTunerEnable takes a boolean.
        return UNFPicture.getInstance().getPCColorTunerEnable();
    }

    /**@brief 设置Red微调
     * @param value
     * @return
     */
    public boolean setPCRedTunerOffset(int value) {
        return UNFPicture.getInstance().setPCRedTunerOffset(value);
    }

    /**@brief 获取Red微调
     *
     * @return
     */
    public int getPCRedTunerOffset() {
        return UNFPicture.getInstance().getPCRedTunerOffset();
    }

    /**@brief 设置Green微调
     * @param value
     * @return
     */
    public boolean setPCGreenTunerOffset(int value) {
        return UNFPicture.getInstance().setPCGreenTunerOffset(value);
    }

    /**@brief 获取Green微调
     *
     * @return
     */
    public int getPCGreenTunerOffset() {
        return UNFPicture.getInstance().getPCGreenTunerOffset();
    }

    /**@brief 设置Blue微调
     * @param value
     * @return
     */
    public boolean setPCBlueTunerOffset(int value) {
        return UNFPicture.getInstance().setPCBlueTunerOffset(value);
    }
    /**@brief 获取Blue微调
     *
     * @return
     */
    public int getPCBlueTunerOffset() {
        return UNFPicture.getInstance().getPCBlueTunerOffset();
    }

    /**@brief 使能智能调节对比度模式
     * @param onoff
     * @return
     */
    public int enableDCR(boolean onoff) {
        // Returns an int status, unlike most setters here, which return boolean.
        return UNFPicture.getInstance().UNFEnableDCR(onoff);
    }
    /**@brief 获取智能调节对比度模式
     * @return
     */
    public boolean isDCREnable() {
        return UNFPicture.getInstance().UNFIsDCREnable();
    }

    /**@brief 是否播放视频
     * @return
     */
    public boolean isVideoPlaying() {
        return UNFPicture.getInstance().UNFIsVideoPlaying();
    }

    /**@brief 设置HDMI的PQ开关
     * @param onoff
     * @return
     */
    public boolean setHDMIPQonOff(boolean onoff) {
        // true maps to EnumPictureHDMIMode.PC and false to VIDEO; any other enum constant can only
        // be reached through setPCMode.
        if (onoff) {
            return UNFPicture.getInstance().UNFSetPCMode(EnumPictureHDMIMode.PC.ordinal());
        } else {
            return UNFPicture.getInstance().UNFSetPCMode(EnumPictureHDMIMode.VIDEO.ordinal());
        }
    }

    /**@brief 获取HDMI的PQ开关
     * @return
     */
    public boolean getHDMIPQonOff() {
        // True when the mode is PC, the mode that setHDMIPQonOff(true) writes.
        return UNFPicture.getInstance().UNFGetPCMode() == EnumPictureHDMIMode.PC.ordinal();
    }

    /** @brief  设置gamma
     * @param gammaGroup
     * @return
     */
    public boolean setGamma(GammaItem gammaGroup) {
        return UNFPicture.getInstance().UNFSetGamma(gammaGroup.ordinal());
    }

    /**@brief 获取gamma
     * @return
     */
    public GammaItem getGamma() {
        // GammaItem is indexed by the native value exactly as setGamma writes it, via ordinal.
        return GammaItem.values()[UNFPicture.getInstance().UNFGetGamma()];
    }

    /**@brief 设置HDMI模式
     * @param enumHdmiMode
     * @return
     */
    public boolean setHdmiMode(EnumHdmiMode enumHdmiMode) {
        // The HDMI mode goes through UNFSource rather than UNFPicture, but it uses the same
        // ordinal encoding.
        return UNFSource.getInstance().UNFSetHdmiMode(enumHdmiMode.ordinal());
    }

    /**@brief 获取HDMI模式
     * @return
     */
    public EnumHdmiMode getHdmiMode() {
        // Ordinal lookup against UNFSource; a value outside EnumHdmiMode's range throws.
        return EnumHdmiMode.values()[UNFSource.getInstance().UNFGetHdmiMode()];
    }

    /**@brief 设置色温参数表
     * @param colorTempMode
     * @param RGBValues
     * @return
     */
    public boolean setColorTempPara(int colorTempMode, int[] RGBValues) {
        // RGBValues is passed through as-is; its length and order are whatever UNFSetColorTempPara
        // expects for the given colorTempMode.
        return UNFPicture.getInstance().UNFSetColorTempPara(colorTempMode, RGBValues);
    }

    /**@brief 获取色温表
     *
     * @param colorTempMode
     * @return
     */
    public int[] getColorTempPara(int colorTempMode) {
        return UNFPicture.getInstance().UNFGetColorTempPara(colorTempMode);
    }

    /**
     * Adapter that forwards the UNF callbacks to overridable On* methods, so subclasses only
     * override what they need. The picture-mode change callback is not forwarded and is dropped.
     */
    public static class IPictrueNotifyListener extends UNFPictrueNotifyListener {
        @Override
        public void UNFOnBacklightChanged(int backlight) {
            OnBacklightChanged(backlight);
        }


        @Override
        public void UNFOnEyeProtectionModeChanged(int state) {
            OnEyeProtectionModeChanged(state);
        }

        @Override
        public void UNFOnPictureModeChanged(int mode) {

        }

        @Override
        public void UNFOnScreenOffsetStateChanged(int state) {
            OnScreenOffsetStateChanged(state);
        }

        /**
         * Empty by default; override to receive backlight changes.
         */
        public void OnBacklightChanged(int backlight) {
        }

        /**
         * Empty by default; override to receive eye protection state changes.
         */
        public void OnEyeProtectionModeChanged(int state) {
        }

        /**
         * Empty by default; override to receive screen offset state changes.
         */
        public void OnScreenOffsetStateChanged(int state) {

        }
    }

    /**@brief Implement your pic notify listener, and add it.
     * @param listener
     */
    public void registerNotifyListener(IPictrueNotifyListener listener) {
        // The same listener instance has to be passed to unregisterNotifyListener to remove it.
        UNFPicture.getInstance().UNFRegisterUNFPictrueListener(listener);
    }

    /**@brief Remove your listener.
     * @param listener
     */
    public void unregisterNotifyListener(IPictrueNotifyListener listener) {
        UNFPicture.getInstance().UNFUnregisterUNFPictrueListener(listener);
    }




    public int setColorRange(EnumHdmiColorRangeMode HdmiColorRange) {
        // Unlike the other enum setters this sends toInt(), not ordinal(), and getColorRange
        // returns the raw int, so the caller converts it back.
        return UNFPicture.getInstance().UNFSetColorRange(HdmiColorRange.toInt());
    }

    public int getColorRange() {
        return UNFPicture.getInstance().UNFGetColorRange();
    }

    /** @brief Reset current input source's picture settings to factory settings
     */
    public int resetPictureSettings() {
        return UNFPicture.getInstance().UNFResetPictureSettings();
    }

    /** @brief Check if the HDMI Output is plugged
     * @return true if HDMI Output is pluged, false otherwise.
     */
    public boolean isHDMIOutputPlugged() {
        return UNFPicture.getInstance().UNFIsHDMIOutputPlugged();
    }

    /** @brief Enable / Disable the HDMI Output
     * @param enable
     * @return true if operation success, false otherwise
     */
    public boolean setHDMIOutputEnable(boolean enable) {
        return UNFPicture.getInstance().UNFSetHDMIOutputEnable(enable);
    }

    /** @brief Get the HDMI Output state
     * @return true if HDMI Output is enabled, false otherwise.
     */
    public boolean getHDMIOutputEnable() {
        return UNFPicture.getInstance().UNFGetHDMIOutputEnable();
    }

    /** @brief Get the supported mode of HDMI Output
     * @return the list of supported mode names.
     */
    public List<String> getHDMIOutputSupportedMode() {
        return UNFPicture.getInstance().UNFGetHDMIOutputSupportedMode();
    }

    /** @brief Set the mode of HDMI Output
     * @param mode
     * @return true if operation success, false otherwise.
     */
    public boolean setHDMIOutputMode(String mode) {
        return UNFPicture.getInstance().UNFSetHDMIOutputMode(mode);
    }

    /** @brief Get the mode of HDMI Output
     * @return the mode name if operation success, null otherwise.
     */
    public String getHDMIOutputMode() {
        return UNFPicture.getInstance().UNFGetHDMIOutputMode();
    }

    public boolean setBlueLightFilter(boolean enable) {
        // The flag is stored as the literal strings "true" or "false" under the key
        // SETTING_BLUELIGHTFILTER_ENABLE; getBlueLightFilter parses exactly those two strings.
        return UNFSystem.getInstance().UNFSetSettingDatabase(0, 3, SETTING_BLUELIGHTFILTER_ENABLE, enable ? "true":"false");
    }

    public boolean getBlueLightFilter() {
        // The first argument 0 matches the one used in setBlueLightFilter, so both read and write
        // the same store.
        String  blueLightFilterStr = UNFSystem.getInstance().UNFGetSettingDatabase(0, SETTING_BLUELIGHTFILTER_ENABLE);
        // A null value, an empty string or any text other than "true" or "false" all give false,
        // so an unset key reads as the filter being off.
        if ( blueLightFilterStr != null && !blueLightFilterStr.isEmpty()) {
            if (("true").equals(blueLightFilterStr)) {
                return true;
            } else if (("false").equals(blueLightFilterStr)) {
                return false;
            }
        }
        return false;
    }

    /**@brief 节能模式开关
     * @param context
     * @param enable
     */
    public void setPanelSavingEnable(Context context, boolean enable) {
        // The context argument is ignored; the state is kept only by UNFPicture.
        UNFPicture.getInstance().UNFSetPanelSavingEnable(enable);
    }

    /**@brief 获取节能模式开关状态
     * @param context
     * @return
     */
    public boolean getPanelSavingEnable(Context context) {
        // The context argument is ignored here as well.
        return UNFPicture.getInstance().UNFGetPanelSavingEnable();
    }

    public void setUser2ColorTempModeValue(int value) {
        // Presumably takes one of the COLOR_TEMP_USER2_* kelvin values above, but nothing here
        // checks this.
        UNFPicture.getInstance().UNFSetUser2ColorTempModeValue(value);
    }

    public int getUser2ColorTempModeValue() {
        return UNFPicture.getInstance().UNFGetUser2ColorTempModeValue();
    }

    /**@brief 设置图像overscan值
     * @param overscans overscan参数数组
     * @return
     */
    public boolean setOverscanParams(int[] overscans) {
        return UNFPicture.getInstance().UNFSetOverscanParams(overscans);
    }

    /**@brief 获取图像Overscan值
     *
     * @return overscan参数数组
     */
    public int[] getOverscanParams() {
        return UNFPicture.getInstance().UNFGetOverscanParams();
    }

    /**@brief Overscan开关
     * @param enable
     * @return
     */
    public boolean setOverscanEnable(boolean enable) {
        return UNFPicture.getInstance().UNFSetOverscanEnable(enable);
    }

    /**@brief 获取Overscan开关状态
     *
     * @return
     */
    public boolean getOverscanEnable() {
        return UNFPicture.getInstance().UNFGetOverscanEnable();
    }

    /**@brief 设置自定义变焦大小
     * @param size
     * @return
     */
    public boolean setCustomZoomSize(int size) {
       return UNFPicture.getInstance().UNFSetCustomZoomSize(size);
    }

    /**@brief 获取自定义变焦大小
     *
     * @return
     */
    public int getCustomZoomSize() {
        return UNFPicture.getInstance().UNFGetCustomZoomSize();
    }

    /**@brief 设置自定义水平变焦大小
     * @param size
     * @return
     */
    public boolean setCustomHorZoomSize(int size) {
        return UNFPicture.getInstance().UNFSetCustomHorZoomSize(size);
    }

    /**@brief 获取自定义水平变焦大小
     *
     * @return
     */
    public int getCustomHorZoomSize() {
        return UNFPicture.getInstance().UNFGetCustomHorZoomSize();
    }

    /**@brief 设置自定义垂直变焦大小
     * @param size
     * @return
     */
    public boolean setCustomVerZoomSize(int size) {
        return UNFPicture.getInstance().UNFSetCustomVerZoomSize(size);
    }

    /**@brief 获取自定义垂直变焦大小
     *
     * @return
     */
    public int getCustomVerZoomSize() {
        return UNFPicture.getInstance().UNFGetCustomVerZoomSize();
    }

    /**@brief 设置自定义水平位置
     * @param position
     * @return
     */
    public boolean setCustomHorPosition(int position) {
        return UNFPicture.getInstance().UNFSetCustomHorPosition(position);
    }

    /**@brief 获取自定义水平位置
     *
     * @return
     */
    public int getCustomHorPosition() {
        return UNFPicture.getInstance().UNFGetCustomHorPosition();
    }

    /**@brief 设置自定义垂直位置
     * @param position
     * @return
     */
    public boolean setCustomVerPosition(int position) {
        return UNFPicture.getInstance().UNFSetCustomVerPosition(position);
    }

    /**@brief 获取自定义垂直位置
     *
     * @return
     */
    public int getCustomVerPosition() {
        return UNFPicture.getInstance().UNFGetCustomVerPosition();
    }

    /**@brief 配置分屏水平显示的数目
     * @param num
     * @return true:设置成功，false:设置失败
     */
    public boolean setTilingHorMonitorNum(int num) {
        return UNFPicture.getInstance().UNFSetTilingHorMonitorNum(num);
    }

    /**@brief 获取分屏水平显示的数目
     *
     * @return 水平方向显示的数目
     */
    public int getTilingHorMonitorNum() {
        return UNFPicture.getInstance().UNFGetTilingHorMonitorNum();
    }

    /**@brief 配置分屏垂直显示的数目
     * @param num
     * @return true:设置成功，false:设置失败
     */
    public boolean setTilingVerMonitorNum(int num) {
        return UNFPicture.getInstance().UNFSetTilingVerMonitorNum(num);
    }

    /**@brief 获取分屏垂直显示的数目
     *
     * @return 垂直方向显示的数目
     */
    public int getTilingVerMonitorNum() {
        return UNFPicture.getInstance().UNFGetTilingVerMonitorNum();
    }

    /** @brief 配置当前屏幕在分屏当中所处的位置
     * @param pos
     * @return true:设置成功，false:设置失败
     */
    public boolean setTilingCurPos(int pos) {
        return UNFPicture.getInstance().UNFSetTilingCurPos(pos);
    }

    /**@brief 获取当前屏幕在分屏当中所处的位置
     *
     * @return 分屏图像坐标位置
     */
    public int getTilingCurPos() {
        return UNFPicture.getInstance().UNFGetTilingCurPos();
    }

    /**@brief 设置分屏屏幕窗口顶部补偿值
     * @return true:设置成功，false:设置失败
     */
    public boolean setTilingFrameCompTop(int top) {
        return UNFPicture.getInstance().UNFSetTilingFrameCompTop(top);
    }

    /**@brief 获取分屏屏幕窗口顶部补偿值
     *
     * @return 分屏屏幕窗口顶部补偿值
     */
    public int getTilingFrameCompTop() {
        return UNFPicture.getInstance().UNFGetTilingFrameCompTop();
    }

    /**@brief 设置分屏屏幕窗口下部补偿值
     * @return true:设置成功，false:设置失败
     */
    public boolean setTilingFrameCompBottom(int bottom) {
        return UNFPicture.getInstance().UNFSetTilingFrameCompBottom(bottom);
    }

    /**@brief 获取分屏屏幕窗口下部补偿值
     *
     * @return 分屏屏幕窗口下部补偿值
     */
    public int getTilingFrameCompBottom() {
        return UNFPicture.getInstance().UNFGetTilingFrameCompBottom();
    }

    /**@brief 设置分屏屏幕窗口左侧补偿值
     * @return true:设置成功，false:设置失败
     */
    public boolean setTilingFrameCompLeft(int left) {
        return UNFPicture.getInstance().UNFSetTilingFrameCompLeft(left);
    }

    /**@brief 获取分屏屏幕窗口左侧补偿值
     *
     * @return 分屏屏幕窗口左侧补偿值
     */
    public int getTilingFrameCompLeft() {
        return UNFPicture.getInstance().UNFGetTilingFrameCompLeft();
    }

    /** @brief 设置分屏屏幕窗口右侧补偿值
     * @return true:设置成功，false:设置失败
     */
    public boolean setTilingFrameCompRight(int right) {
        return UNFPicture.getInstance().UNFSetTilingFrameCompRight(right);
    }

    /**@brief 获取分屏屏幕窗口右侧补偿值
     *
     * @return 分屏屏幕窗口右侧补偿值
     */
    public int getTilingFrameCompRight() {
        return UNFPicture.getInstance().UNFGetTilingFrameCompRight();
    }

    /**@brief 设置分屏边框补偿开关
     * @return true:设置成功，false:设置失败
     */
    public boolean setTilingFrameCompEnable(boolean enable) {
        return UNFPicture.getInstance().UNFSetTilingFrameCompEnable(enable);
    }

    /**@brief 获取分屏边框补偿开关状态
     *
     * @return
     */
    public boolean getTilingFrameCompEnable() {
        return UNFPicture.getInstance().UNFGetTilingFrameCompEnable();
    }

    /**@brief 设置分屏开关
     * @return true:设置成功，false:设置失败
     */
    public boolean setTilingEnable(boolean enable) {
        return UNFPicture.getInstance().UNFSetTilingEnable(enable);
    }

    /**@brief 获取分屏开关状态
     *
     * @return true:分屏开关已打开，false:分屏开关已关闭
     */
    public boolean getTilingEnable() {
        return UNFPicture.getInstance().UNFGetTilingEnable();
    }
    /**@brief 获取开机分屏延时时间
     * @return 开机分屏延时时间
     */
    public int getTilingBootDelay() {
        return UNFPicture.getInstance().UNFGetTilingBootDelay();
    }

    /**@brief 设置开机分屏延时时间
     * @return true:设置成功，false:设置失败
     */
    public boolean setTilingBootDelay(int time) {
        return UNFPicture.getInstance().UNFSetTilingBootDelay(time);
    }

    /**@brief 获取开机分屏延时模式
     * @return 开机分屏延时模式
     */
    public int getTilingBootDelayMode() {
        return UNFPicture.getInstance().UNFGetTilingBootDelayMode();
    }

    /**@brief 设置开机分屏延时模式
     * @return true:设置成功，false:设置失败
     */
    public boolean setTilingBootDelayMode(int mode) {
        return UNFPicture.getInstance().UNFSetTilingBootDelayMode(mode);
    }

}
