/*
 * Wraps input-source control for the program: most methods fetch the object returned by
 * UNFSource.getInstance() and forward the call, converting between the EnumSource enum and the
 * platform's integer source codes. Two encodings are in use and must not be mixed:
 * ConvertToMWSourceId and ConvertToSourceItem map through the PL_SOURCE_ constants, while name,
 * power-on source and EDID calls pass plain enum ordinals. Boot-up source selection combines
 * UNFSource with a string stored through DatabaseHelper, and the info OSD delay lives in a system
 * property. ISourceNotifyListener turns raw integer middleware callbacks into enum-typed ones.
 */
package com.talrarex.sdk3.Source;

import android.text.TextUtils;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.Source.UNFSource;
import com.talrarex.unf.Source.UNFSourceNotifyListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, only static constants, so any number of instances behave the same and
 * each call goes straight to UNFSource or DatabaseHelper.
 */
public class SourceHelper {
    public static final String TAG = "SourceHelper";

    /**
     * System property key read and written by getInfoOSDShowDelay and setInfoOSDShowDelay; the
     * value is kept as a decimal string.
     */
    private static final String PROP_XBH_INFO_OSD_SHOW_DELAY = "persist.xbh.info.osd.show.delay";

    //物理信号源
    private static final int PL_SOURCE_ATV = 0;
    /**
     * Physical codes run contiguously from 0 to 33, and ConvertToMWSourceId and
     * ConvertToSourceItem map each one to the EnumSource constant of the same name, so a new input
     * needs a constant here and a case in both switches.
     */
    private static final int PL_SOURCE_DVBC = 1;
    private static final int PL_SOURCE_DTMB = 2;
    private static final int PL_SOURCE_CVBS1 = 3;
    private static final int PL_SOURCE_CVBS2 = 4;
    private static final int PL_SOURCE_VGA1 = 5;
    private static final int PL_SOURCE_VGA2 = 6;
    private static final int PL_SOURCE_YPBPR1 = 7;
    private static final int PL_SOURCE_YPBPR2 = 8;
    private static final int PL_SOURCE_HDMI1 = 9;
    private static final int PL_SOURCE_HDMI2 = 10;
    private static final int PL_SOURCE_HDMI3 = 11;
    private static final int PL_SOURCE_HDMI4 = 12;
    private static final int PL_SOURCE_HDMI5 = 13;
    private static final int PL_SOURCE_HDMI6 = 14;
    private static final int PL_SOURCE_F_HDMI1 = 15;
    private static final int PL_SOURCE_F_HDMI2 = 16;
    private static final int PL_SOURCE_DP1 = 17;
    private static final int PL_SOURCE_DP2 = 18;
    private static final int PL_SOURCE_OPS1 = 19;
    private static final int PL_SOURCE_OPS2 = 20;
    private static final int PL_SOURCE_ANDROID = 21;
    private static final int PL_SOURCE_MEDIA2 = 22;
    private static final int PL_SOURCE_SCART1 = 23;
    private static final int PL_SOURCE_SCART2 = 24;
    private static final int PL_SOURCE_DVBT = 25;
    private static final int PL_SOURCE_ATSC = 26;
    private static final int PL_SOURCE_DVBS = 27;
    private static final int PL_SOURCE_ISDBT = 28;
    private static final int PL_SOURCE_TYPEC = 29;
    private static final int PL_SOURCE_TYPEC2 = 30;
    private static final int PL_SOURCE_SDM = 31;
    private static final int PL_SOURCE_DVI = 32;
    private static final int PL_SOURCE_DVI2 = 33;
    //APP信号源
    public static final int PL_APP_SOURCE_CUSTOM = 1000;
    /**
     * App-source ids begin at PL_APP_SOURCE_CUSTOM (1000). getAllInputAndAppList treats every id
     * below 1000 as a physical input, and setPowerProtect appends an id to the stored package only
     * when it is above 1000, so physical codes must stay under this band.
     */
    public static final int PL_APP_SOURCE_BROWSER = 1001;
    public static final int PL_APP_SOURCE_SMARTCMS = 1002;
    public static final int PL_APP_SOURCE_INTERNAL_STORAGE = 1003;
    public static final int PL_APP_SOURCE_MEDIA_PLAYER = 1004;
    public static final int PL_APP_SOURCE_PDF_PLAYER = 1005;

    /**
     * 获取当前的信号源ID
     *
     * @return ID见接口{@link EnumSource}
     */
    public EnumSource getCurSourceId() {
        // The platform code goes through ConvertToSourceItem, so an unknown code comes back as
        // EnumSource.ANDROID rather than failing.
        int srcId = UNFSource.getInstance().UNFGetCurSourceId();
        return ConvertToSourceItem(srcId);
    }

    /**
     * 切换信号源
     *
     * @param srcIdx 要切换到的信号源ID，见接口{@link EnumSource}
     */
    public void changeToSource(EnumSource srcIdx) {
        // A null srcIdx throws NullPointerException in the switch of ConvertToMWSourceId; an enum
        // constant without a case is sent as the ANDROID code 21.
        UNFSource.getInstance().UNFChangeToSource(ConvertToMWSourceId(srcIdx));
    }

    public void changeToSourceInMultiWindowMode(int srcIdx, int multiWindowModeSide) {
        // Unlike changeToSource, srcIdx is passed through unconverted, so callers must supply the
        // platform code (for example PL_SOURCE_HDMI1 = 9), not an EnumSource value or ordinal.
        UNFSource.getInstance().UNFChangeToSourceInMultiWindowMode(srcIdx, multiWindowModeSide);
    }

    /**
     * 获取信号源名称
     *
     * @param id 要获取名称的信号源
     * @return id对应的名称
     */
    public String getSourceName(EnumSource id) {
        // The lookup key is the enum ordinal, not the ConvertToMWSourceId code, so it follows the
        // declaration order of EnumSource; setCustomSourceName and getCustomSourceName use the
        // same ordinal key.
        return UNFSource.getInstance().UNFGetSourceName(id.ordinal());
    }


    /**
     * @return 当前信号源的信号状态
     */
    public EnumSourceStatus getCurSignalStatus() {
        // The middleware status indexes EnumSourceStatus.values() directly; a value outside 0 to
        // values().length - 1 throws ArrayIndexOutOfBoundsException. The listener's
        // UNFOnSourceSignalChanged decodes states the same way.
        return EnumSourceStatus.values()[UNFSource.getInstance().UNFGetCurSignalStatus()];
    }

    /**
     * 设定窗口并显示一个信号源
     *
     * @param id source id
     * @param x  窗口左上角x点
     * @param y  窗口左上角y点
     * @param w  窗口宽度
     * @param h  窗口高度
     * @return true保存成功, false保存失败
     */
    public boolean changePreViewSource(EnumSource id, int x, int y, int w, int h) {
        // Shares UNFChangeSourceAndSetWindow with setPreViewSourceWindow; the only difference is
        // the boolean argument, false here, with the same x, y, w, h rectangle forwarded
        // unchanged.
        return UNFSource.getInstance().UNFChangeSourceAndSetWindow(ConvertToMWSourceId(id), false, x, y, w, h);
    }

    /**
     * 根据传入信号源的索引ID设置对应的窗口显示信号源的大小位置
     *
     * @param id 信号源ID
     * @param x  窗口左上角x点
     * @param y  窗口左上角y点
     * @param w  窗口宽度
     * @param h  窗口高度
     * @return true保存成功, false保存失败
     */
    public boolean setPreViewSourceWindow(EnumSource id, int x, int y, int w, int h) {
        // Same call as the rectangle form of changePreViewSource but with the flag set to true;
        // the source is still converted through ConvertToMWSourceId.
        return UNFSource.getInstance().UNFChangeSourceAndSetWindow(ConvertToMWSourceId(id), true, x, y, w, h);
    }

    /**
     * 获取支持的信号源列表
     *
     * @return 信号源列表，见接口{@link EnumSource}
     */
    public List<EnumSource> getAvailSourceList() {
        List<EnumSource> sourceList = new ArrayList<>();
        int idxList[] = UNFSource.getInstance().UNFGetAvailSourceList();
        // When the middleware returns null the result is an empty list, never null; each code is
        // converted individually, so unknown codes appear as ANDROID and duplicates are kept in
        // order.
        if (null != idxList) {
            for (int i = 0; i < idxList.length; i++) {
                EnumSource enumSource = ConvertToSourceItem(idxList[i]);
                sourceList.add(enumSource);
            }
        }
        return sourceList;
    }

    public List<EnumSource> getAllSourceIdList() {
        // Unlike getAvailSourceList, the list is created lazily inside the loop, so a null or
        // zero-length array from the middleware yields null and callers must check for it.
        List<EnumSource> sourceList = null;
        int idxList[] = UNFSource.getInstance().UNFGetAllSourceIdList();
        if (null != idxList) {
            for (int i = 0; i < idxList.length; i++) {
                if (sourceList == null) {
                    sourceList = new ArrayList<>();
                }

                EnumSource enumSource = ConvertToSourceItem(idxList[i]);
                sourceList.add(enumSource);
            }
        }
        return sourceList;
    }

    public List<SourceItemBean> getAllInputAndAppList() {
        // Returns null for a null or zero-length id array, the same lazy creation as
        // getAllSourceIdList.
        List<SourceItemBean> sourceList = null;
        int idxList[] = UNFSource.getInstance().UNFGetAllInputAndAppIdList();

        if (null != idxList) {
            for (int i = 0; i < idxList.length; i++) {
                if (sourceList == null) {
                    sourceList = new ArrayList<>();
                }

                int id = idxList[i];
                // Ids fall into three bands: below 1000 a physical input, exactly 1000 the custom
                // app slot, above 1000 an app source. For example id 9 gives a TYPE_SOURCE bean
                // holding the custom name of HDMI1 and the upper-cased toString() of the enum,
                // while 1004 gives a TYPE_APP bean with the name and package reported for that id.
                if (id < PL_APP_SOURCE_CUSTOM) {
                    EnumSource enumSource = ConvertToSourceItem(idxList[i]);
                    sourceList.add(new SourceItemBean(id, SourceItemBean.TYPE_SOURCE, getCustomSourceName(enumSource), enumSource.toString().toUpperCase()));
                } else if (id == PL_APP_SOURCE_CUSTOM) {
                    String customSourceApp = getCustomSourceApp();
                    // The custom entry is added whether or not an app is configured, always titled
                    // "Custom"; its last field is the configured package, or an empty string when
                    // TextUtils.isEmpty reports it null or empty.
                    if (!TextUtils.isEmpty(customSourceApp)) {
                        sourceList.add(new SourceItemBean(id, SourceItemBean.TYPE_APP, "Custom", customSourceApp));
                    } else {
                        sourceList.add(new SourceItemBean(id, SourceItemBean.TYPE_APP, "Custom", ""));
                    }
                } else {
                    // Name and package are fetched separately per id, so each app entry costs two
                    // more middleware calls.
                    sourceList.add(new SourceItemBean(id, SourceItemBean.TYPE_APP, getAppSourceName(id), getAppSourcePackage(id)));
                }
            }
        }
        return sourceList;
    }

    public String getAppSourceName(int id) {
        return UNFSource.getInstance().UNFGetAppSourceName(id);
    }

    public String getAppSourcePackage(int id) {
        return UNFSource.getInstance().UNFGetAppSourcePackage(id);
    }

    public String getAppSourceAction(int id) {
        return UNFSource.getInstance().UNFGetAppSourceAction(id);
    }

    public void setCustomSourceApp(String packageName) {
        UNFSource.getInstance().UNFSetCustomSourceApp(packageName);
    }

    public String getCustomSourceApp() {
        return UNFSource.getInstance().UNFGetCustomSourceApp();
    }

    public void setLastSourceId(int id) {
        // The single-argument form sends fromType 0.
        UNFSource.getInstance().UNFSetLastSourceId(id, 0);
    }

    public void setLastSourceId(int id, int fromType) {
        UNFSource.getInstance().UNFSetLastSourceId(id, fromType);
    }

    public int getLastSourceId() {
        return UNFSource.getInstance().UNFGetLastSourceId();
    }

    public void autoAdjust() {
        UNFSource.getInstance().UNFAutoAdjust();
    }

    /**
     * Position, clock and phase setters return the middleware's boolean result and the getters its
     * raw integer; no range check or conversion happens in this class.
     */
    public boolean setHPosition(int position) {
        return UNFSource.getInstance().UNFSetHPosition(position);
    }

    public int getHPosition() {
        return UNFSource.getInstance().UNFGetHPosition();
    }

    public boolean setVPosition(int position) {
        return UNFSource.getInstance().UNFSetVPosition(position);
    }

    public int getVPosition() {
        return UNFSource.getInstance().UNFGetVPosition();
    }

    public boolean setClock(int clock) {
        return UNFSource.getInstance().UNFSetClock(clock);
    }

    public int getClock() {
        return UNFSource.getInstance().UNFGetClock();
    }

    public boolean setPhase(int phase) {
        return UNFSource.getInstance().UNFSetPhase(phase);
    }

    public boolean restoreModeTable() {
        return UNFSource.getInstance().UNFRestoreModeTable();
    }

    public int getPhase() {
        return UNFSource.getInstance().UNFGetPhase();
    }

    /**
     * 设置HDMIRXEDID版本
     *
     * @param version:EnumSourceHDMIedid
     * @return 设置成功返回true，否则返回false
     */
    public boolean setHdmirxEdidType(EnumSourceHDMIedid version) {
        // The EDID version crosses as the ordinal of EnumSourceHDMIedid, and getHdmirxEdidType
        // decodes by indexing values() with the returned integer, so the middleware numbering must
        // match the enum's declaration order or the getter throws ArrayIndexOutOfBoundsException.
        return UNFSource.getInstance().UNFSetHdmirxEdidType(version.ordinal());
    }

    /**
     * 获取HDMIRXEDID版本
     *
     * @return HDMIRXEDID版本
     */
    public EnumSourceHDMIedid getHdmirxEdidType() {
        return EnumSourceHDMIedid.values()[UNFSource.getInstance().UNFGetHdmirxEdidType()];
    }

    public boolean setDPEdidType(DPVersion version) {
        // DP EDID uses the same ordinal encoding with DPVersion, decoded in getDPEdidType by
        // indexing DPVersion.values().
        return UNFSource.getInstance().UNFSetDPEdidType(version.ordinal());
    }

    public DPVersion getDPEdidType() {
        return DPVersion.values()[UNFSource.getInstance().UNFGetDPEdidType()];
    }

    /**
     * 设置开机无信号自动休眠功能使能
     *
     * @param enable : true则开机无信号自动休眠, false不开机无信号自动休眠
     * @return 设置成功返回true，否则返回false
     */
    public boolean setNoSignalStandbyEnable(boolean enable) {
        return UNFSource.getInstance().UNFSetNoSignalStandbyEnable(enable);
    }

    /**
     * 获取开机无信号自动休眠功能使能状态
     *
     * @return true表示开机无信号自动休眠, false表示不开机无信号自动休眠
     */
    public boolean getNoSignalStandbyEnable() {
        return UNFSource.getInstance().UNFGetNoSignalStandbyEnable();
    }

    /**
     * 获取机器设置的待机时间
     *
     * @return 返回机器设置的待机时间
     */
    public int getNoSignalStandby() {
        return UNFSource.getInstance().UNFGetNoSignalStandby();
    }

    /**
     * 设置机器的待机时间
     *
     * @param value : 机器的待机时间
     */
    public void setNoSignalStandby(int value) {
        // 设置机器的待机时间
        UNFSource.getInstance().UNFSetNoSignalStandby(value);
    }

    /**
     * 获取其他信号源变化相关
     */
    public boolean getAutoSourceSwitch() {
        return UNFSource.getInstance().UNFGetAutoSourceSwitch();
    }

    public void setAutoSourceSwitch(boolean value, boolean confirm) {
        // Both flags are forwarded unchanged; this class keeps no copy, so getAutoSourceSwitch
        // reads back from UNFSource each time.
        UNFSource.getInstance().UNFSetAutoSourceSwitch(value, confirm);
    }

    public boolean setAutoSourceUiEnable(boolean enable) {
        return UNFSource.getInstance().UNFSetAutoSourceUIEnable(enable);
    }

    public int getAutoSourceUiEnable() {
        // The setter takes a boolean, but the getter returns the middleware's int as is, with no
        // conversion back to boolean.
        return UNFSource.getInstance().UNFGetAutoSourceUIEnable();
    }

    public void registerNotifyListener(ISourceNotifyListener listener) {
        // The listener is handed over as a UNFSourceNotifyListener; its UNF callbacks convert ids
        // and states before reaching the abstract methods.
        UNFSource.getInstance().UNFRegisterUNFSourceListener(listener);
    }

    public void unregisterNotifyListener(ISourceNotifyListener listener) {
        UNFSource.getInstance().UNFUnregisterUNFSourceListener(listener);
    }

    /**
     * @hide
     */
    public int ConvertToMWSourceId(EnumSource item) {
        // Maps each of the 34 handled EnumSource constants to its PL_SOURCE_ code and is the
        // inverse of ConvertToSourceItem for codes 0 to 33. Any constant without a case falls to
        // the ANDROID code 21, and a null item throws NullPointerException because switching on a
        // null enum does.
        switch (item) {
            case ATV:
                return PL_SOURCE_ATV;
            case DVBC:
                return PL_SOURCE_DVBC;
            case DTMB:
                return PL_SOURCE_DTMB;
            case CVBS1:
                return PL_SOURCE_CVBS1;
            case CVBS2:
                return PL_SOURCE_CVBS2;
            case VGA1:
                return PL_SOURCE_VGA1;
            case VGA2:
                return PL_SOURCE_VGA2;
            case YPBPR1:
                return PL_SOURCE_YPBPR1;
            case YPBPR2:
                return PL_SOURCE_YPBPR2;
            case HDMI1:
                return PL_SOURCE_HDMI1;
            case HDMI2:
                return PL_SOURCE_HDMI2;
            case HDMI3:
                return PL_SOURCE_HDMI3;
            case HDMI4:
                return PL_SOURCE_HDMI4;
            case HDMI5:
                return PL_SOURCE_HDMI5;
            case HDMI6:
                return PL_SOURCE_HDMI6;
            case F_HDMI1:
                return PL_SOURCE_F_HDMI1;
            case F_HDMI2:
                return PL_SOURCE_F_HDMI2;
            case DP1:
                return PL_SOURCE_DP1;
            case DP2:
                return PL_SOURCE_DP2;
            case OPS1:
                return PL_SOURCE_OPS1;
            case OPS2:
                return PL_SOURCE_OPS2;
            case ANDROID:
                return PL_SOURCE_ANDROID;
            case MEDIA2:
                return PL_SOURCE_MEDIA2;
            case SCART1:
                return PL_SOURCE_SCART1;
            case SCART2:
                return PL_SOURCE_SCART2;
            case DVBT:
                return PL_SOURCE_DVBT;
            case ATSC:
                return PL_SOURCE_ATSC;
            case DVBS:
                return PL_SOURCE_DVBS;
            case ISDBT:
                return PL_SOURCE_ISDBT;
            case TYPEC:
                return PL_SOURCE_TYPEC;
            case TYPEC2:
                return PL_SOURCE_TYPEC2;
            case SDM:
                return PL_SOURCE_SDM;
            case DVI:
                return PL_SOURCE_DVI;
            case DVI2:
                return PL_SOURCE_DVI2;
            default:
                return PL_SOURCE_ANDROID;
        }
    }

    /**
     * @hide
     */
    public static EnumSource ConvertToSourceItem(int id) {
        // Static so that ISourceNotifyListener can call it without a SourceHelper. Codes 0 to 33
        // map one to one; every other code, including app ids such as 1001 and negative values,
        // returns EnumSource.ANDROID, so the mapping loses information outside that range.
        switch (id) {
            case PL_SOURCE_ATV:
                return EnumSource.ATV;
            case PL_SOURCE_DVBC:
                return EnumSource.DVBC;
            case PL_SOURCE_DTMB:
                return EnumSource.DTMB;
            case PL_SOURCE_CVBS1:
                return EnumSource.CVBS1;
            case PL_SOURCE_CVBS2:
                return EnumSource.CVBS2;
            case PL_SOURCE_VGA1:
                return EnumSource.VGA1;
            case PL_SOURCE_VGA2:
                return EnumSource.VGA2;
            case PL_SOURCE_YPBPR1:
                return EnumSource.YPBPR1;
            case PL_SOURCE_YPBPR2:
                return EnumSource.YPBPR2;
            case PL_SOURCE_HDMI1:
                return EnumSource.HDMI1;
            case PL_SOURCE_HDMI2:
                return EnumSource.HDMI2;
            case PL_SOURCE_HDMI3:
                return EnumSource.HDMI3;
            case PL_SOURCE_HDMI4:
                return EnumSource.HDMI4;
            case PL_SOURCE_HDMI5:
                return EnumSource.HDMI5;
            case PL_SOURCE_HDMI6:
                return EnumSource.HDMI6;
            case PL_SOURCE_F_HDMI1:
                return EnumSource.F_HDMI1;
            case PL_SOURCE_F_HDMI2:
                return EnumSource.F_HDMI2;
            case PL_SOURCE_DP1:
                return EnumSource.DP1;
            case PL_SOURCE_DP2:
                return EnumSource.DP2;
            case PL_SOURCE_OPS1:
                return EnumSource.OPS1;
            case PL_SOURCE_OPS2:
                return EnumSource.OPS2;
            case PL_SOURCE_ANDROID:
                return EnumSource.ANDROID;
            case PL_SOURCE_MEDIA2:
                return EnumSource.MEDIA2;
            case PL_SOURCE_SCART1:
                return EnumSource.SCART1;
            case PL_SOURCE_SCART2:
                return EnumSource.SCART2;
            case PL_SOURCE_DVBT:
                return EnumSource.DVBT;
            case PL_SOURCE_ATSC:
                return EnumSource.ATSC;
            case PL_SOURCE_DVBS:
                return EnumSource.DVBS;
            case PL_SOURCE_ISDBT:
                return EnumSource.ISDBT;
            case PL_SOURCE_TYPEC:
                return EnumSource.TYPEC;
            case PL_SOURCE_TYPEC2:
                return EnumSource.TYPEC2;
            case PL_SOURCE_SDM:
                return EnumSource.SDM;
            case PL_SOURCE_DVI:
                return EnumSource.DVI;
            case PL_SOURCE_DVI2:
                return EnumSource.DVI2;
            default:
                return EnumSource.ANDROID;
        }
    }

    /**
     * 设置hdmi输出hdcp开关接口
     *
     * @param enable : true hdcp开, false hdcp关
     */
    public void setHdmiOutHdcp(boolean enable) {
        UNFSource.getInstance().UNFSetHdmiOutHdcpEnable(enable);
    }

    /**
     * 获取hdmiout的Hdcp开关状态
     *
     * @return true为开, false为关
     */
    public boolean getHdmiOutHdcpEnable() {
        return UNFSource.getInstance().UNFGetHdmiOutHdcpEnable();
    }

    /**
     * 获取hdmiout状态连接状态接口
     *
     * @return true 连接, false 断开连接
     */
    public boolean isHdmiOutConnected() {
        return UNFSource.getInstance().UNFGetHdmiOutConnectStatus();
    }

    /**
     * 获取hdmiout timming接口
     */
    public int getHdmiOutTimmingFormat() {
        // The timing mode travels as a raw int in both directions, with no enum or range check
        // here.
        return UNFSource.getInstance().UNFGetHdmiOutTimming();
    }

    /**
     * 设置hdmiout timming接口
     */
    public boolean setHdmiOutTimmingFormat(int mode) {
        return UNFSource.getInstance().UNFSetHdmiOutTimming(mode);
    }

    /**
     * 获取hdmiout使能接口
     *
     * @return true 开 false 关
     */
    public boolean getHdmiOutEnable() {
        return UNFSource.getInstance().UNFGetHdmiOutEnable();
    }

    /**
     * 设置hdmiout使能接口
     *
     * @param enable false or true
     */
    public boolean setHdmiOutEnable(boolean enable) {
        return UNFSource.getInstance().UNFSetHdmiOutEnable(enable);
    }

    /**
     * 设置OPS开机启动模式
     *
     * @return true : 表示设置成功, false : 表示设置失败
     */
    public boolean setOpsStartMode(String value) {
        // The start mode is a string forwarded unchanged; getOpsStartMode returns whatever string
        // the middleware holds.
        return UNFSource.getInstance().UNFSetOpsStartMode(value);
    }

    /**
     * 获取OPS开机启动模式
     */
    public String getOpsStartMode() {
        return UNFSource.getInstance().UNFGetOpsStartMode();
    }

    /**
     * 设置OPS电源开关
     *
     * @return true : 表示设置成功, false : 表示设置失败
     */
    public boolean setOpsPowerEnable(boolean enable) {
        return UNFSource.getInstance().UNFSetOpsPowerEnable(enable);
    }

    /**
     * 判断当前ops设备是否开机
     *
     * @return true : 表示开机, false : 表示关机
     */
    public boolean isOpsOn() {
        return UNFSource.getInstance().UNFIsOpsOn();
    }

    /**
     * 判断是否插入 OPS 模块
     *
     * @return true : 表示插入, false : 表示拔出
     */
    public boolean isOpsPlugIn() {
        return UNFSource.getInstance().UNFIsOpsPlugIn();
    }


    /**
     * 修改OPS电源长按事件
     *
     * @return true : 表示设置成功, false : 表示设置失败
     */
    public boolean setOpsPowerLongPress() {
        return UNFSource.getInstance().UNFSetOpsPowerLongPress();
    }

    /**
     * 设置OPS电源跟随开机
     *
     * @return true : 表示设置成功, false : 表示设置失败
     */
    public boolean setOpsFollowBoot(boolean isFollowBoot) {
        return UNFSource.getInstance().UNFSetOpsFollowBoot(isFollowBoot);
    }

    /**
     * 设置OPS电源关
     *
     * @return true : 表示设置成功, false : 表示设置失败
     */
    public boolean setOpsPowerTurnOff() {
        return UNFSource.getInstance().UNFSetOpsPowerTurnOff();
    }

    /**
     * 设置OPS电源开
     *
     * @return true : 表示设置成功, false : 表示设置失败
     */
    public boolean setOpsPowerTurnOn() {
        return UNFSource.getInstance().UNFSetOpsPowerTurnOn();
    }

    /**
     * 获取OPS电源是否跟随开机
     *
     * @return true表示跟随开机
     */
    public boolean getOpsFollowBoot() {
        return UNFSource.getInstance().UNFGetOpsFollowBoot();
    }

    /**
     * 判断是否插入SDM模块
     *
     * @return true : 表示插入, false : 表示拔出
     * @hide
     */
    public boolean isSdmPlugIn() {
        return UNFSource.getInstance().UNFIsSdmPlugIn();
    }

    /**
     * 设置SDM开机启动模式
     *
     * @return true : 表示设置成功, false : 表示设置失败
     */
    public Boolean setSdmStartMode(String value) {
        // Returns a boxed Boolean; assigning it to a primitive boolean unboxes it and throws
        // NullPointerException if it is null.
        return UNFSource.getInstance().UNFSetSdmStartMode(value);
    }

    /**
     * 获取SDM开机启动模式
     */
    public String getSdmStartMode() {
        return UNFSource.getInstance().UNFGetSdmStartMode();
    }

    /**
     * 获取SDM电源开关
     * @return true为开，false为关
     */
    public boolean getSdmPowerEnable() {
        return UNFSource.getInstance().UNFGetSdmPowerEnable();
    }

    /**
     * 设置SDM电源开关
     * @return true : 表示设置成功, false : 表示设置失败
     */
    public boolean setSdmPowerEnable(boolean enable) {
        return UNFSource.getInstance().UNFSetSdmPowerEnable(enable);
    }

    /**
     * 判断当前SDM设备是否开机
     *
     * @return true : 表示开机, false : 表示关机
     */
    public boolean isSdmOn() {
        return UNFSource.getInstance().UNFIsSdmOn();
    }

    /**
     * 修改SDM长按电源事件
     *
     * @return true : 表示设置成功, false : 表示设置失败
     */
    public boolean setSdmPowerLongPress() {
        return UNFSource.getInstance().UNFSetSdmPowerLongPress();
    }

    /**
     * 设置SDM电源跟随开机
     *
     * @param isFollowBoot : true表示SDM跟随开机
     * @return true : 表示设置成功, false : 表示设置失败
     */
    public boolean setSdmFollowBoot(boolean isFollowBoot) {
        return UNFSource.getInstance().UNFSetSdmFollowBoot(isFollowBoot);
    }

    /**
     * 获取SDM电源是否跟随开机
     * @return true表示跟随开机
     */
    public boolean getSdmFollowBoot() {
        return UNFSource.getInstance().UNFGetSdmFollowBoot();
    }

    /**
     * 设置SDM电源开
     *
     * @return true : 表示设置成功, false : 表示设置失败
     */
    public boolean setSdmPowerTurnOn() {
        return UNFSource.getInstance().UNFSetSdmPowerTurnOn();
    }

    /**
     * 设置SDM电源关
     *
     * @return true : 表示设置成功, false : 表示设置失败
     */
    public boolean setSdmPowerTurnOff() {
        return UNFSource.getInstance().UNFSetSdmPowerTurnOff();
    }

    /**
     * SDM模块复位操作
     *
     * @return true : 表示复位操作成功, false : 表示复位操作失败
     */
    public boolean setSdmReset() {
        return UNFSource.getInstance().setSdmReset();
    }

    /**
     * 获取 UNFSetPowerOnChangeSourceType 设置值
     */
    public int getPowerOnChangeSourceType() {
        return UNFSource.getInstance().UNFGetPowerOnChangeSourceType();

    }

    public boolean setPowerOnChangeSourceType(int id) {
        return UNFSource.getInstance().UNFSetPowerOnChangeSourceType(id);
    }

    public EnumSource getAppointSourcePowerOn() {
        int source = UNFSource.getInstance().UNFGetAppointSourcePowerOn();
        // Decoded by ordinal to match setAppointSourcePowerOn, not through ConvertToSourceItem; an
        // out-of-range value throws ArrayIndexOutOfBoundsException. getPowerProtect uses this to
        // tell whether ANDROID is the power-on source.
        return EnumSource.values()[source];
    }

    public boolean setAppointSourcePowerOn(EnumSource sourceItem) {
        return UNFSource.getInstance().UNFSetAppointSourcePowerOn(sourceItem.ordinal());
    }

    public boolean setCustomSourceName(EnumSource enumSource, String name) {
        // Custom names are keyed by ordinal like getSourceName; getAllInputAndAppList reads them
        // back for each physical entry.
        return UNFSource.getInstance().UNFSetCustomSourceName(enumSource.ordinal(), name);
    }

    public String getCustomSourceName(EnumSource enumSource) {
        return UNFSource.getInstance().UNFGetCustomSourceName(enumSource.ordinal());
    }

    public boolean changePreViewSource(EnumSource id, boolean isAudioMute, boolean isUsbFollow) {
        // Overload that sends mute and USB-follow flags instead of a window rectangle; the id is
        // converted through ConvertToMWSourceId.
        return UNFSource.getInstance().UNFChangePreViewSource(ConvertToMWSourceId(id), isAudioMute, isUsbFollow);
    }

    //查询信号源对应的平台输入ID
    public String getCurPlatformSourceInputID(EnumSource id) {
        // The source is converted to its platform code before the lookup, unlike getSourceName,
        // which sends the ordinal.
        return UNFSource.getInstance().UNFGetCurPlatformSourceInputID(ConvertToMWSourceId(id));
    }

    public boolean setCurrentSourceMute(boolean mute) {
        return UNFSource.getInstance().UNFSetCurrentSourceMute(mute);
    }

    public boolean setCurrentSourceMute(boolean mute, boolean force) {
        return UNFSource.getInstance().UNFSetCurrentSourceMute(mute, force);
    }

    public boolean setOpsReset(boolean start) {
        // The boolean is encoded as 1 for true and 0 for false.
        return UNFSource.getInstance().UNFSetOpsReset(start ? 1 : 0);
    }

    public boolean changeToSourceInFreedomMode(EnumSource srcIdx, int left, int top, int width, int height, boolean isInsertMode) {
        // srcIdx is converted like changeToSource; the rectangle and the insert flag go through
        // unchanged.
        return UNFSource.getInstance().UNFChangeToSourceInFreedomMode(ConvertToMWSourceId(srcIdx), left, top, width, height, isInsertMode);
    }

    public void setArcEnable(boolean enable) {
        UNFSource.getInstance().UNFSetArcEnable(enable);
    }

    public boolean getArcEnable() {
        return UNFSource.getInstance().UNFGetArcEnable();
    }

    public boolean disableInput(EnumSource srcIdx) {
        // disableInput and enableInput share setInputEnable and differ only in the flag; all three
        // input-enable methods key by the converted platform code.
        return UNFSource.getInstance().setInputEnable(ConvertToMWSourceId(srcIdx), false);
    }

    public boolean enableInput(EnumSource srcIdx) {
        return UNFSource.getInstance().setInputEnable(ConvertToMWSourceId(srcIdx), true);
    }

    public boolean getInputEnable(EnumSource srcIdx) {
        return UNFSource.getInstance().getInputEnable(ConvertToMWSourceId(srcIdx));
    }

    /**
     * Records what to show at power-on. An empty or null name selects ANDROID and clears
     * BOOTUP_APP. A name equal to an EnumSource constant, such as "HDMI1", selects that source and
     * clears BOOTUP_APP. Any other name is taken as an app package: ANDROID is selected and the
     * package is stored, with ":::" and the id appended when sourceId exceeds 1000.
     */
    public void setPowerProtect(String packageName, int sourceId) {
        if (TextUtils.isEmpty(packageName)) {
            setAppointSourcePowerOn(EnumSource.ANDROID);
            DatabaseHelper.setStringDataFromProvider(EnumStringProvider.BOOTUP_APP, "");
        } else {
            EnumSource source = null;
            try {
                // valueOf throws IllegalArgumentException when the name matches no constant, and
                // the catch turns that into null so the package branch runs; matching is exact and
                // case-sensitive.
                source = EnumSource.valueOf(packageName);
            } catch (Exception e) {
                source = null;
            }

            if (source != null) {
                setAppointSourcePowerOn(source);
                DatabaseHelper.setStringDataFromProvider(EnumStringProvider.BOOTUP_APP, "");
            } else {
                setAppointSourcePowerOn(EnumSource.ANDROID);

                String bootupApp = packageName;
                // The test is strictly greater: sourceId 1004 stores "pkg:::1004", while 1000 (the
                // custom slot) or any physical id stores the bare package.
                if (sourceId > 1000) {
                    bootupApp += ":::" + sourceId;
                }

                DatabaseHelper.setStringDataFromProvider(EnumStringProvider.BOOTUP_APP, bootupApp);
            }
        }
    }

    /**
     * Reverses setPowerProtect. A stored app string is returned as is, including any ":::id"
     * suffix. With nothing stored, a non-ANDROID power-on source returns its enum name, which
     * setPowerProtect accepts back. ANDROID falls back to the package reported for
     * PL_APP_SOURCE_MEDIA_PLAYER followed by ":::1004".
     */
    public String getPowerProtect() {
        String pkg = DatabaseHelper.getStringDataFromProvider(EnumStringProvider.BOOTUP_APP, "");
        if (TextUtils.isEmpty(pkg)) {
            EnumSource enumSource = getAppointSourcePowerOn();
            if (enumSource.equals(EnumSource.ANDROID)) {
                return getAppSourcePackage(PL_APP_SOURCE_MEDIA_PLAYER) + ":::" + PL_APP_SOURCE_MEDIA_PLAYER;
            } else {
                return enumSource.name();
            }
        } else {
            return pkg;
        }
    }

    public void setInfoOSDShowDelay(int delay) {
        // Stored as a decimal string, so 10000 becomes "10000".
        DatabaseHelper.setSystemProperties(PROP_XBH_INFO_OSD_SHOW_DELAY, delay + "");
    }

    public int getInfoOSDShowDelay() {
        // -1 marks an unset property; the default 10 * 1000 = 10000 is then written back so later
        // reads find it. A stored value of -1 cannot be told apart from unset and is replaced the
        // same way.
        int delay = DatabaseHelper.getIntSystemProperties(PROP_XBH_INFO_OSD_SHOW_DELAY, -1);
        if (delay == -1) {
            delay = 10 * 1000;
            setInfoOSDShowDelay(delay);
        }

        return delay;
    }

    public boolean setDPMstMonitorNum(int num) {
        return UNFSource.getInstance().UNFSetDPMstMonitorNum(num);
    }

    public int getDPMstMonitorNum() {
        return UNFSource.getInstance().UNFGetDPMstMonitorNum();
    }

    public boolean isDviSignalFormat() {
        return UNFSource.getInstance().UNFIsDviSignalFormat();
    }

    /**
     * Adapter from the integer middleware callbacks to enum-typed abstract methods: source ids go
     * through ConvertToSourceItem, so unknown ids arrive as ANDROID, and signal states index
     * EnumSourceStatus.values() by ordinal. Subclasses must implement the seven abstract methods
     * and pass the instance to registerNotifyListener.
     */
    public static abstract class ISourceNotifyListener implements UNFSourceNotifyListener {
        @Override
        public void UNFOnSourcePlugIn(int sourceId) {
            onSourcePlugIn(ConvertToSourceItem(sourceId));
        }

        @Override
        public void UNFOnSourcePlugOut(int sourceId) {
            onSourcePlugOut(ConvertToSourceItem(sourceId));
        }

        @Override
        public void UNFOnBeforeSourceSwitch(int sourceId) {
            onBeforeSourceSwitch(ConvertToSourceItem(sourceId));
        }

        @Override
        public void UNFOnSourceSelectComplete(int sourceId) {
            onSourceSelectComplete(ConvertToSourceItem(sourceId));
        }

        @Override
        public void UNFOnSourceSignalChanged(int state) {
            // A state outside EnumSourceStatus.values() throws ArrayIndexOutOfBoundsException in
            // this callback before onSourceSignalChanged runs.
            onSourceSignalChanged(EnumSourceStatus.values()[state]);
        }

        @Override
        public void UNFOnSourceNameChanged(int sourceId) {
            onSourceNameChanged(ConvertToSourceItem(sourceId));
        }

        @Override
        public void UNFOnAvailableInputsChanged(int sourceId, boolean enable) {
            // The enable flag is forwarded unchanged together with the converted source.
            onAvailableInputsChanged(ConvertToSourceItem(sourceId), enable);
        }

        public abstract void onAvailableInputsChanged(EnumSource id, boolean enable);

        public abstract void onBeforeSourceSwitch(EnumSource id);

        public abstract void onSourceNameChanged(EnumSource id);

        public abstract void onSourcePlugIn(EnumSource id);

        public abstract void onSourcePlugOut(EnumSource id);

        public abstract void onSourceSelectComplete(EnumSource id);

        public abstract void onSourceSignalChanged(EnumSourceStatus status);
    }
}
