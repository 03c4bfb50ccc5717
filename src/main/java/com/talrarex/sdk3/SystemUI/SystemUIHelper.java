/*
 * Wraps the UNFSystemUI singleton for system dialogs, freeze, status bar, source list and
 * temperature settings, and adds its own logic for the timed power on/off list. That list is one
 * string that holds both power-on and power-off entries; TimerSwitchUtil parses it into
 * TimerSwitchBean entries and formats it back. The plain methods read and write the string through
 * UNFSystemUI, while the Support methods go through getTimerSwitchListSupport and
 * setTimerSwitchListSupport, which use the content provider on some chip types. The class has no
 * fields, so every call reads the current list afresh.
 */
package com.talrarex.sdk3.SystemUI;

import android.content.Context;
import android.content.Intent;

import com.talrarex.unf.Dao.UNFDatabase;
import com.talrarex.unf.SystemUI.UNFSystemUI;
import com.talrarex.unf.client.API;

import java.util.ArrayList;
import java.util.List;

public class SystemUIHelper {

    /**
     * Each one-line method here forwards to the UNFSystemUI singleton and returns its result, so
     * success or failure is whatever that call reports.
     */
    public boolean showChildLockDialog() {
        return UNFSystemUI.getInstance().UNFShowChildLockDialog();
    }


    public boolean showShutdownDialog() {
        return UNFSystemUI.getInstance().UNFShowShutdownDialog();
    }


    public boolean showShutdownOpsDialog() {
        return UNFSystemUI.getInstance().UNFShowShutdownOpsDialog();
    }


    /**
     * Passes message type 0 to the overload below.
     */
    public boolean showRebootDialog() {
        return showRebootDialog(0);
    }


    public boolean showRebootDialog(int msgType) {
        return UNFSystemUI.getInstance().UNFShowRebootDialog(msgType);
    }


    public boolean openFreeze() {
        return UNFSystemUI.getInstance().UNFOpenFreeze();
    }


    public boolean exitFreeze() {
        return UNFSystemUI.getInstance().UNFExitFreeze();
    }

    /**
     * The state comes from UNFSystemUI on each call; this class keeps no copy of it.
     */
    public boolean isFreeze() {
        return UNFSystemUI.getInstance().UNFIsFreeze();
    }


    public boolean setFreezeControl(boolean freeze) {
        return UNFSystemUI.getInstance().UNFSetFreezeControl(freeze);
    }


    public boolean getFreezeControl() {
        return UNFSystemUI.getInstance().UNFGetFreezeControl();
    }


    public String getApplist() {
        return UNFSystemUI.getInstance().UNFGetAppList();
    }

    public String getLnkToolList(boolean filterSwitchTool, boolean returnMimapFlag) {
        return UNFSystemUI.getInstance().UNFGetLnkToolList(filterSwitchTool, returnMimapFlag);
    }


    public String getSourceResList(boolean containAvailable, boolean returnMimap) {
        return UNFSystemUI.getInstance().UNFGetSourceResList(containAvailable, returnMimap);
    }

    /**
     * Gives raw access to the same list string that the power on/off methods below parse and
     * rewrite; the setter returns UNFSystemUI's reply as it is.
     */
    public String getTimerSwitchList() {
        return UNFSystemUI.getInstance().UNFGetTimerSwitchList();
    }

    public String setTimerSwitchList(String list) {
        return UNFSystemUI.getInstance().UNFSetTimerSwitchList(list);
    }

    /**
     * Edits the raw list text instead of parsing it: String.replace changes every "boot=0", so all
     * entries that carry the token flip together. If the token is absent, the string is written
     * back unchanged, and true is returned whatever the store reports.
     */
    public boolean setAutoPowerOn(boolean enable) {
        String object = UNFSystemUI.getInstance().UNFGetTimerSwitchList();
        if (enable) {
            object = object.replace("boot=0", "boot=1");
        } else {
            object = object.replace("boot=1", "boot=0");
        }
        UNFSystemUI.getInstance().UNFSetTimerSwitchList(object);
        return true;
    }

    /**
     * True if "boot=1" appears anywhere in the list text, so one entry that carries it is enough.
     */
    public boolean getAutoPowerOn() {
        String object = UNFSystemUI.getInstance().UNFGetTimerSwitchList();
        return object.contains("boot=1");
    }

    /**
     * Replaces all power-on timers with the given list and keeps the stored power-off timers. Each
     * given timer becomes its own entry with one weekday and is stored as enabled, whatever its
     * own enable flag says.
     */
    public boolean setPowerOnSchedual(List<AutoPowerOnOffTimer> list) {
        ArrayList<TimerSwitchBean> pasredPowerOnOffList = new ArrayList<>();
        // An empty list clears every power-on entry, while the off entries are still rewritten.
        for (int i = 0; i < list.size(); i++) {
            TimerSwitchBean timerSwitchBean = new TimerSwitchBean();
            timerSwitchBean.setEnable(true);
            timerSwitchBean.setPowerOff(false);
            timerSwitchBean.setHour(list.get(i).getHour());
            timerSwitchBean.setMinute(list.get(i).getMinute());
            ArrayList<Integer> weeks = new ArrayList<>();
            weeks.add(list.get(i).getWeek());
            timerSwitchBean.setWeeks(weeks);
            pasredPowerOnOffList.add(timerSwitchBean);
        }

        // Read before the write below, so that the stored power-off timers can be carried into the
        // new string. Because getPowerOffSchedual splits entries by weekday, an off entry with
        // weeks [1,5] at 22:00 is written back as two entries, (1,22,0) and (5,22,0), each keeping
        // its enable flag.
        ArrayList<AutoPowerOnOffTimer> autoPowerOff = getPowerOffSchedual();
        if (autoPowerOff.size() > 0) {
            for (int i = 0; i < autoPowerOff.size(); i++) {
                TimerSwitchBean timerSwitchBean = new TimerSwitchBean();
                timerSwitchBean.setEnable(autoPowerOff.get(i).isEnable());
                timerSwitchBean.setPowerOff(true);
                timerSwitchBean.setHour(autoPowerOff.get(i).getHour());
                timerSwitchBean.setMinute(autoPowerOff.get(i).getMinute());
                ArrayList<Integer> weeks = new ArrayList<>();
                weeks.add(autoPowerOff.get(i).getWeek());
                timerSwitchBean.setWeeks(weeks);
                pasredPowerOnOffList.add(timerSwitchBean);
            }
        }
        // Power-on entries come first and power-off entries follow; the combined string is written
        // back with a single UNFSetTimerSwitchList call.
        String s = TimerSwitchUtil.formatTimerSwitch(pasredPowerOnOffList);
        UNFSystemUI.getInstance().UNFSetTimerSwitchList(s);
        return true;
    }

    /**
     * The result is flattened to one timer per weekday, so it can hold more items than the stored
     * list has entries.
     */
    public ArrayList<AutoPowerOnOffTimer> getPowerOnSchedual() {
        String object = UNFSystemUI.getInstance().UNFGetTimerSwitchList();
        //解析哪些是开机的列表解析
        ArrayList<TimerSwitchBean> timerPowerOnList = TimerSwitchUtil.parseTimerSwitch(object);
        ArrayList<AutoPowerOnOffTimer> autoPowerOnTimerList = new ArrayList<>();
        for (int i = 0; i < timerPowerOnList.size(); i++) {
            // Entries with the power-off flag are skipped here; getPowerOffSchedual collects them.
            if (timerPowerOnList.get(i).isPowerOff() == false) {
                ArrayList<Integer> weekList = timerPowerOnList.get(i).getWeeks();
                // One timer per weekday, so an entry with several weekdays keeps them all.
                for (int week : weekList) {
                    AutoPowerOnOffTimer autoPowerOnOffTimer = new AutoPowerOnOffTimer(week,
                            timerPowerOnList.get(i).getHour(), timerPowerOnList.get(i).getMinute());
                    // The entry's enable flag is copied to each weekday timer, so
                    // setPowerOffSchedual can write it back.
                    autoPowerOnOffTimer.setEnable(timerPowerOnList.get(i).isEnable());
                    autoPowerOnTimerList.add(autoPowerOnOffTimer);
                }
            }
        }
        return autoPowerOnTimerList;
    }

    /**
     * Does the same text replacement as setAutoPowerOn, but on the "off=" token; the boot tokens
     * are left as they are.
     */
    public boolean setAutoPowerOff(boolean enable) {
        String object = UNFSystemUI.getInstance().UNFGetTimerSwitchList();
        if (enable) {
            object = object.replace("off=0", "off=1");
        } else {
            object = object.replace("off=1", "off=0");
        }
        UNFSystemUI.getInstance().UNFSetTimerSwitchList(object);
        return true;
    }

    public boolean getAutoPowerOff() {
        String object = UNFSystemUI.getInstance().UNFGetTimerSwitchList();
        return object.contains("off=1");
    }

    /**
     * Mirrors setPowerOnSchedual: the given timers become enabled power-off entries, and the
     * stored power-on timers are read back and re-added after them, so the on entries now follow
     * the off entries in the string.
     */
    public boolean setPowerOffSchedual(ArrayList<AutoPowerOnOffTimer> list) {
        ArrayList<TimerSwitchBean> pasredPowerOnOffList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TimerSwitchBean timerSwitchBean = new TimerSwitchBean();
            timerSwitchBean.setEnable(true);
            timerSwitchBean.setPowerOff(true);
            timerSwitchBean.setHour(list.get(i).getHour());
            timerSwitchBean.setMinute(list.get(i).getMinute());
            ArrayList<Integer> weeks = new ArrayList<>();
            weeks.add(list.get(i).getWeek());
            timerSwitchBean.setWeeks(weeks);
            pasredPowerOnOffList.add(timerSwitchBean);
        }

        // This must run before the write at the end. If the given list is empty, the new string
        // holds only the power-on timers, so every power-off timer is cleared.
        ArrayList<AutoPowerOnOffTimer> autoPowerOnOffTimerList = getPowerOnSchedual();
        if (autoPowerOnOffTimerList.size() > 0) {
            for (int i = 0; i < autoPowerOnOffTimerList.size(); i++) {
                TimerSwitchBean timerSwitchBean = new TimerSwitchBean();
                timerSwitchBean.setEnable((autoPowerOnOffTimerList.get(i).isEnable()));
                timerSwitchBean.setPowerOff(false);
                timerSwitchBean.setHour(autoPowerOnOffTimerList.get(i).getHour());
                timerSwitchBean.setMinute(autoPowerOnOffTimerList.get(i).getMinute());
                ArrayList<Integer> weeks = new ArrayList<>();
                weeks.add(autoPowerOnOffTimerList.get(i).getWeek());
                timerSwitchBean.setWeeks(weeks);
                pasredPowerOnOffList.add(timerSwitchBean);
            }
        }
        String s = TimerSwitchUtil.formatTimerSwitch(pasredPowerOnOffList);
        UNFSystemUI.getInstance().UNFSetTimerSwitchList(s);
        return true;
    }

    /**
     * Counterpart of getPowerOnSchedual for entries whose power-off flag is true; each weekday of
     * an entry becomes its own timer, for example weeks [2,4] at 23:15 give (2,23,15) and
     * (4,23,15).
     */
    public ArrayList<AutoPowerOnOffTimer> getPowerOffSchedual() {
        String object = UNFSystemUI.getInstance().UNFGetTimerSwitchList();
        //解析哪些是关机的列表解析
        ArrayList<TimerSwitchBean> timerPowerOffList = TimerSwitchUtil.parseTimerSwitch(object);
        ArrayList<AutoPowerOnOffTimer> autoPowerOffTimerList = new ArrayList<>();
        for (int i = 0; i < timerPowerOffList.size(); i++) {
            if (timerPowerOffList.get(i).isPowerOff() == true) {
                ArrayList<Integer> weekList = timerPowerOffList.get(i).getWeeks();
                for (int week : weekList) {
                    AutoPowerOnOffTimer autoPowerOffTimer = new AutoPowerOnOffTimer(week,
                            timerPowerOffList.get(i).getHour(), timerPowerOffList.get(i).getMinute());
                    autoPowerOffTimer.setEnable(timerPowerOffList.get(i).isEnable());
                    autoPowerOffTimerList.add(autoPowerOffTimer);
                }
            }
        }
        return autoPowerOffTimerList;
    }


    /**
     * Picks the store by chip type: the content provider on the listed chips, UNFSystemUI
     * otherwise. Returns "" if reading fails, for example when the provider cursor is empty.
     */
    public String getTimerSwitchListSupport() {
        String object = "";
        try{
            // The chip check runs on each call and reads the system property again.
            if (isHisi560()){
                object = ContentProviderImpl.
                        getTimerSwitchMachinesList(API.getInstance().getContext());
            }
            else {
                // Chips that are not listed, and a chip property that reads as null, take this
                // path.
                object = UNFSystemUI.getInstance().UNFGetTimerSwitchList();
            }
        }catch (Exception e){
            e.printStackTrace();
            // "", not null, on failure: the Support callers below call replace/contains on it.
            object = "";
        }
        return object;
    }

    public void setTimerSwitchListSupport(String object) {
        // The same chip check as the getter decides the store, so a read after a write goes to the
        // same place.
        if (isHisi560()){
            try{
                Context context = API.getInstance().getContext();
                ContentProviderImpl.setTimerSwitchMachinesList(context, object);
                // After the provider write, this broadcast action tells listeners that the list
                // changed; the UNFSystemUI branch sends no broadcast.
                Intent intent = new Intent("xbh.intent.action.TIME_SWITCH_CHANGE");
                // 0x01000000: also deliver to background receivers
                intent.addFlags(16777216);
                context.sendBroadcast(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            UNFSystemUI.getInstance().UNFSetTimerSwitchList(object);
        }
    }

    /**
     * Does the same token replacement as setAutoPowerOn, but reads and writes through the
     * chip-aware Support pair.
     */
    public boolean setAutoPowerOnSupport(boolean enable) {
        String object = getTimerSwitchListSupport();
        if (enable) {
            object = object.replace("boot=0", "boot=1");
        } else {
            object = object.replace("boot=1", "boot=0");
        }
        setTimerSwitchListSupport(object);
        return true;
    }

    public boolean getAutoPowerOnSupport() {
        String object = getTimerSwitchListSupport();
        return object.contains("boot=1");
    }

    /**
     * Does the same merge as setPowerOnSchedual, but reads the stored power-off timers and writes
     * the result through the Support pair, so both steps use the same store on a given chip.
     */
    public boolean setPowerOnSchedualSupport(List<AutoPowerOnOffTimer> list) {
        ArrayList<TimerSwitchBean> pasredPowerOnOffList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TimerSwitchBean timerSwitchBean = new TimerSwitchBean();
            timerSwitchBean.setEnable(true);
            timerSwitchBean.setPowerOff(false);
            timerSwitchBean.setHour(list.get(i).getHour());
            timerSwitchBean.setMinute(list.get(i).getMinute());
            ArrayList<Integer> weeks = new ArrayList<>();
            weeks.add(list.get(i).getWeek());
            timerSwitchBean.setWeeks(weeks);
            pasredPowerOnOffList.add(timerSwitchBean);
        }

        // Read first so that the off timers survive the rewrite below.
        ArrayList<AutoPowerOnOffTimer> autoPowerOff = getPowerOffSchedualSupport();
        if (autoPowerOff.size() > 0) {
            for (int i = 0; i < autoPowerOff.size(); i++) {
                TimerSwitchBean timerSwitchBean = new TimerSwitchBean();
                timerSwitchBean.setEnable(autoPowerOff.get(i).isEnable());
                timerSwitchBean.setPowerOff(true);
                timerSwitchBean.setHour(autoPowerOff.get(i).getHour());
                timerSwitchBean.setMinute(autoPowerOff.get(i).getMinute());
                ArrayList<Integer> weeks = new ArrayList<>();
                weeks.add(autoPowerOff.get(i).getWeek());
                timerSwitchBean.setWeeks(weeks);
                pasredPowerOnOffList.add(timerSwitchBean);
            }
        }
        // Power-on entries go first and off entries follow, written as one string through the
        // chip-aware setter.
        String s = TimerSwitchUtil.formatTimerSwitch(pasredPowerOnOffList);
        setTimerSwitchListSupport(s);
        return true;
    }

    /**
     * Like getPowerOnSchedual, this adds one timer per weekday. For example, one entry with
     * weeks [1,3] at 7:30 gives two timers: (1,7,30) and (3,7,30).
     */
    public ArrayList<AutoPowerOnOffTimer> getPowerOnSchedualSupport() {
        String object = getTimerSwitchListSupport();
        //解析哪些是开机的列表解析
        ArrayList<TimerSwitchBean> timerPowerOnList = TimerSwitchUtil.parseTimerSwitch(object);
        ArrayList<AutoPowerOnOffTimer> autoPowerOnTimerList = new ArrayList<>();
        for (int i = 0; i < timerPowerOnList.size(); i++) {
            if (timerPowerOnList.get(i).isPowerOff() == false) {
                ArrayList<Integer> weekList = timerPowerOnList.get(i).getWeeks();

                for (int week : weekList){
                    AutoPowerOnOffTimer autoPowerOnOffTimer = new AutoPowerOnOffTimer(week,
                            timerPowerOnList.get(i).getHour(), timerPowerOnList.get(i).getMinute());
                    autoPowerOnOffTimer.setEnable(timerPowerOnList.get(i).isEnable());
                    autoPowerOnTimerList.add(autoPowerOnOffTimer);
                }

            }
        }
        return autoPowerOnTimerList;
    }

    /**
     * Chip-aware version of setAutoPowerOff: every "off=" token in the list flips together.
     */
    public boolean setAutoPowerOffSupport(boolean enable) {
        String object = getTimerSwitchListSupport();
        if (enable) {
            object = object.replace("off=0", "off=1");
        } else {
            object = object.replace("off=1", "off=0");
        }
        setTimerSwitchListSupport(object);
        return true;
    }

    public boolean getAutoPowerOffSupport() {
        String object = getTimerSwitchListSupport();
        return object.contains("off=1");
    }

    /**
     * Chip-aware version of setPowerOffSchedual: the new off timers go first, then the stored
     * power-on timers, each re-added with a single weekday.
     */
    public boolean setPowerOffSchedualSupport(ArrayList<AutoPowerOnOffTimer> list) {
        ArrayList<TimerSwitchBean> pasredPowerOnOffList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TimerSwitchBean timerSwitchBean = new TimerSwitchBean();
            timerSwitchBean.setEnable(true);
            timerSwitchBean.setPowerOff(true);
            timerSwitchBean.setHour(list.get(i).getHour());
            timerSwitchBean.setMinute(list.get(i).getMinute());
            ArrayList<Integer> weeks = new ArrayList<>();
            weeks.add(list.get(i).getWeek());
            timerSwitchBean.setWeeks(weeks);
            pasredPowerOnOffList.add(timerSwitchBean);
        }

        // Must be read before setTimerSwitchListSupport below overwrites the list.
        ArrayList<AutoPowerOnOffTimer> autoPowerOnOffTimerList = getPowerOnSchedualSupport();
        if (autoPowerOnOffTimerList.size() > 0) {
            for (int i = 0; i < autoPowerOnOffTimerList.size(); i++) {
                TimerSwitchBean timerSwitchBean = new TimerSwitchBean();
                timerSwitchBean.setEnable((autoPowerOnOffTimerList.get(i).isEnable()));
                timerSwitchBean.setPowerOff(false);
                timerSwitchBean.setHour(autoPowerOnOffTimerList.get(i).getHour());
                timerSwitchBean.setMinute(autoPowerOnOffTimerList.get(i).getMinute());
                ArrayList<Integer> weeks = new ArrayList<>();
                weeks.add(autoPowerOnOffTimerList.get(i).getWeek());
                timerSwitchBean.setWeeks(weeks);
                pasredPowerOnOffList.add(timerSwitchBean);
            }
        }
        String s = TimerSwitchUtil.formatTimerSwitch(pasredPowerOnOffList);
        setTimerSwitchListSupport(s);
        return true;
    }

    /**
     * Chip-aware counterpart of getPowerOffSchedual, used by setPowerOnSchedualSupport to carry
     * the off timers over.
     */
    public ArrayList<AutoPowerOnOffTimer> getPowerOffSchedualSupport() {
        String object = getTimerSwitchListSupport();
        //解析哪些是关机的列表解析
        ArrayList<TimerSwitchBean> timerPowerOffList = TimerSwitchUtil.parseTimerSwitch(object);
        ArrayList<AutoPowerOnOffTimer> autoPowerOffTimerList = new ArrayList<>();
        for (int i = 0; i < timerPowerOffList.size(); i++) {
            if (timerPowerOffList.get(i).isPowerOff() == true) {
                ArrayList<Integer> weekList = timerPowerOffList.get(i).getWeeks();
                for (int week : weekList) {
                    AutoPowerOnOffTimer autoPowerOffTimer = new AutoPowerOnOffTimer(week,
                            timerPowerOffList.get(i).getHour(), timerPowerOffList.get(i).getMinute());
                    autoPowerOffTimer.setEnable(timerPowerOffList.get(i).isEnable());
                    autoPowerOffTimerList.add(autoPowerOffTimer);
                }
            }
        }
        return autoPowerOffTimerList;
    }

    /**
     * Matches the chip-type system property against three exact values, so any other value,
     * including one in a different case, gives false. Calling equals on the literal keeps a null
     * property from throwing.
     */
    private boolean isHisi560() {
        String sChipClass = UNFDatabase.getInstance().UNFGetStringSystemProperties("ro.product.chip.type");
        return "V563".equals(sChipClass) || "V560B".equals(sChipClass) || "V560D".equals(sChipClass);
    }

    /**
     * The remaining methods forward straight to UNFSystemUI and return its result unchanged.
     */
    public boolean enableAloneListen(boolean enable) {
        return UNFSystemUI.getInstance().UNFEnableAloneListen(enable);
    }


    public boolean enableSourceList(boolean enable) {
        return UNFSystemUI.getInstance().UNFEnableSourceList(enable);
    }

    public boolean enablePowerManager(boolean enable) {
        return UNFSystemUI.getInstance().UNFEnablePowerManager(enable);
    }

    public boolean showScreenshot() {
        return UNFSystemUI.getInstance().UNFShowScreenshot();
    }

    public boolean isPowerManagerShowing() {
        return UNFSystemUI.getInstance().UNFIsPowerManagerShowing();
    }


    public boolean isSourceListShowing() {
        return UNFSystemUI.getInstance().UNFIsSourceListShowing();
    }


    public boolean showStatusBar(boolean enableCheck) {
        return UNFSystemUI.getInstance().UNFShowStatusBar(enableCheck);
    }


    public boolean hideStatusBar(boolean enableCheck) {
        return UNFSystemUI.getInstance().UNFHideStatusBar(enableCheck);
    }


    public boolean setTemperatureCheckEnable(boolean enable) {
        return UNFSystemUI.getInstance().UNFSetTemperatureCheckEnable(enable);
    }

    public boolean getTemperatureProtection() {
        return UNFSystemUI.getInstance().UNFGetTemperatureProtection();
    }

    public boolean setTemperatureProtection(boolean statusBoolean) {
        return UNFSystemUI.getInstance().UNFSetTemperatureProtection(statusBoolean);
    }

    public boolean showHdmiVersionDialog() {
        return UNFSystemUI.getInstance().UNFShowHdmiVersionDialog();
    }
}
