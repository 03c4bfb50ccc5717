/*
 * Converts scheduled power-on and power-off entries between a list of TimerSwitchBean objects and
 * a bracketed text form, in both directions. parseTimerSwitch removes the outer brackets and
 * splits the text into entries on semicolons. It then removes each entry's braces and brackets,
 * splits the rest on commas, and fills one bean per entry from its key=value items.
 * formatTimerSwitch writes the same layout back and uses getOpenWeeks for the weeks digits.
 * Exceptions during parsing are caught, and the beans read so far are returned.
 */
package com.talrarex.sdk3.SystemUI;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/*****************************
 *@Package: com.talrarex.sdk3.SystemUI
 *@Description: 开关机工具类
 *****************************/
public class TimerSwitchUtil {
    private static final String TAG = "TimerSwitchUtil";

//    [{[boot=0,h=0,m=0,weeks=1234567]};{[boot=0,h=0,m=0,weeks=1234567]};{[boot=0,h=0,m=0,weeks=1234567]};
//    {[boot=0,h=0,m=0,weeks=1234567]};{[off=0,h=0,m=0,weeks=1234567]};{[off=0,h=0,m=0,weeks=1234567]};
//    {[off=0,h=0,m=0,weeks=1234567]};{[off=0,h=0,m=0,weeks=1234567]}]

    public static ArrayList<TimerSwitchBean> parseTimerSwitch(String timerSwitchList) {
        ArrayList<TimerSwitchBean> timerSwitchBeanList = new ArrayList<>();
        try {
            if (timerSwitchList != null && !timerSwitchList.isEmpty() && timerSwitchList.startsWith("[") && timerSwitchList.endsWith("]")) {
                String subTimerList = timerSwitchList.substring(1, timerSwitchList.length() - 1);
                if (!subTimerList.isEmpty()) {
                    Log.i(TAG, "parseTimerSwitch: subTimerList:" + subTimerList);
                    String[] timerSwitchListSplitArray;
                    // Without a semicolon the whole body is one entry. String.split drops trailing
                    // empty strings, so a trailing semicolon adds no entry.
                    if (subTimerList.contains(";")) {
                        timerSwitchListSplitArray = subTimerList.split(";");
                    } else {
                        timerSwitchListSplitArray = new String[]{subTimerList};
                    }
                    if (timerSwitchListSplitArray.length > 0) {
                        // Each piece yields at most one bean. A piece that is empty or not wrapped
                        // in braces, including one with spaces around it, is skipped.
                        for (String timerSwitchBeanStr : timerSwitchListSplitArray) {
                            //{[boot=0,h=0,m=0,weeks=1234567]}
                            if (!timerSwitchBeanStr.isEmpty() && timerSwitchBeanStr.startsWith("{") && timerSwitchBeanStr.endsWith("}")) {
                                String subtimerSwitchBean = timerSwitchBeanStr.substring(1, timerSwitchBeanStr.length() - 1);
                                Log.i(TAG, "parseTimerSwitch: subtimerSwitchBean:" + subtimerSwitchBean);
                                if (!subtimerSwitchBean.isEmpty()) {
                                    // Once the braces hold text, a bean is added even if the inner
                                    // brackets, the commas or a boot=/off= first item are missing;
                                    // it then keeps TimerSwitchBean's own defaults.
                                    TimerSwitchBean timerSwitchBean = new TimerSwitchBean();
                                    //[boot=0,h=0,m=0,weeks=1234567]
                                    if (subtimerSwitchBean.startsWith("[") && subtimerSwitchBean.endsWith("]")) {
                                        String subtimerSwitchStr = subtimerSwitchBean.substring(1, subtimerSwitchBean.length() - 1);
                                        //boot=0,h=0,m=0,weeks=1234567
                                        if (!subtimerSwitchStr.isEmpty() && subtimerSwitchStr.contains(",")) {
                                            // A single item with no comma, such as "[boot=1]",
                                            // never reaches this split, so that bean keeps its
                                            // defaults.
                                            String[] subSwitchBeanArray = subtimerSwitchStr.split(",");
                                            if (subSwitchBeanArray != null && subSwitchBeanArray.length > 0) {
                                                //是否开机，由第一项决定，第一项既非boot=也非off=时不解析
                                                boolean isBoot = subSwitchBeanArray[0].startsWith("boot=");
                                                // isOff is tested only when isBoot is false, so one
                                                // kind applies per entry. A later item of the other
                                                // kind, such as off=1 inside a boot entry, matches
                                                // no branch below and is ignored.
                                                boolean isOff = !isBoot && subSwitchBeanArray[0].startsWith("off=");
                                                if (isBoot) {
                                                    timerSwitchBean.setPowerOff(false);
                                                } else if (isOff) {
                                                    timerSwitchBean.setPowerOff(true);
                                                }
                                                if (isBoot || isOff) {
                                                    // Items are read left to right, so a repeated key
                                                    // overwrites the earlier value, and unknown keys are
                                                    // ignored.
                                                    for (String subSwitchBean : subSwitchBeanArray) {
                                                        if (subSwitchBean != null) {
                                                            //1是打开，0是关闭
                                                            //判断是否开机或关机
                                                            if (isBoot && subSwitchBean.startsWith("boot=")) {
                                                                subSwitchBean = subSwitchBean.replace("boot=", "");
                                                                if (subSwitchBean != null) {
                                                                    // Only the exact text "1" enables the entry; "0",
                                                                    // "2" or an empty value all give false.
                                                                    timerSwitchBean.setEnable(subSwitchBean.equals("1") ? true : false);
                                                                }
                                                            } else if (isOff && subSwitchBean.startsWith("off=")) {
                                                                subSwitchBean = subSwitchBean.replace("off=", "");
                                                                if (subSwitchBean != null) {
                                                                    timerSwitchBean.setEnable(subSwitchBean.equals("1") ? true : false);
                                                                }
                                                            } else if (subSwitchBean.startsWith("h=")) {
                                                                subSwitchBean = subSwitchBean.replace("h=", "");
                                                                if (subSwitchBean != null && !subSwitchBean.isEmpty()) {
                                                                    // Integer.valueOf throws NumberFormatException on
                                                                    // text such as "7a" or "7 ". The catch below then
                                                                    // ends the whole parse, so this entry and every
                                                                    // later one are lost. There is no range check, so
                                                                    // "h=25" is stored as 25.
                                                                    timerSwitchBean.setHour(Integer.valueOf(subSwitchBean));
                                                                }
                                                            } else if (subSwitchBean.startsWith("m=")) {
                                                                subSwitchBean = subSwitchBean.replace("m=", "");
                                                                if (subSwitchBean != null && !subSwitchBean.isEmpty()) {
                                                                    timerSwitchBean.setMinute(Integer.valueOf(subSwitchBean));
                                                                }
                                                            } else if (subSwitchBean.startsWith("weeks=")) {
                                                                subSwitchBean = subSwitchBean.replace("weeks=", "");
                                                                if (subSwitchBean != null && !subSwitchBean.isEmpty()) {
                                                                    ArrayList<Integer> openWeeks = new ArrayList<>();
                                                                    for (int i = 0, length = subSwitchBean.length(); i < length; i++) {
                                                                        // Each character is read as its own digit, so "135"
                                                                        // gives [1, 3, 5] and "113" gives [1, 1, 3]. A
                                                                        // non-digit character throws, as it does for h and
                                                                        // m.
                                                                        openWeeks.add(Integer.valueOf(String.valueOf(subSwitchBean.charAt(i))));
                                                                    }
                                                                    timerSwitchBean.setWeeks(openWeeks);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }

                                    }
                                    Log.i(TAG, "parseTimerSwitch: timerSwitchBean:" + timerSwitchBean);
                                    timerSwitchBeanList.add(timerSwitchBean);
                                }
                            }
                        }
                    }
                }


            }
        } catch (Exception e) {
            // Beans added before the failure stay in the returned list.
            e.printStackTrace();
            Log.i(TAG, "parseTimerSwitch: Exception:" + e.getMessage());
        }

        return timerSwitchBeanList;
    }

    /**
     * 将定时开关机列表拼接成字符串
     */
    public static String formatTimerSwitch(List<TimerSwitchBean> timerSwitchBeanList) {
        if (timerSwitchBeanList != null && !timerSwitchBeanList.isEmpty()) {
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append("[");
            for (int i = 0, size = timerSwitchBeanList.size(); i < size; i++) {
                TimerSwitchBean timerSwitchBean = timerSwitchBeanList.get(i);
                stringBuffer.append("{");
                // The kind key goes first because parseTimerSwitch decides power-on or power-off
                // from the first item only.
                stringBuffer.append("[").append(timerSwitchBean.isPowerOff() ? "off=" : "boot=").append(timerSwitchBean.isEnable() ? "1" : "0").append(",h=").append(timerSwitchBean.getHour()).append(",m=").append(timerSwitchBean.getMinute()).append(",weeks=").append(getOpenWeeks(timerSwitchBean));
                stringBuffer.append("]");
                stringBuffer.append("}");
                if (i < size - 1) {
                    stringBuffer.append(";");
                }
            }
            stringBuffer.append("]");
            return stringBuffer.toString();
        }
        return "";
    }

    /**
     * 定时开关机开关：boot=1打开  boot=0关闭
     * 定时关机开关：off=1打开  off=0关闭
     * 各时间节点
     * h=3
     * m=3
     * weeks 各天拼接成数字串，如 1234567
     */
    private static String getOpenWeeks(TimerSwitchBean timerSwitchBean) {
        // Values are appended in list order with no separator. A null bean or a null or empty list
        // gives "", which the parser reads back as no weeks. parseTimerSwitch reads back one digit
        // per character, so only single-digit values come back unchanged.
        if (timerSwitchBean != null) {
            List<Integer> openWeeks = timerSwitchBean.getWeeks();
            if (openWeeks != null && !openWeeks.isEmpty()) {
                StringBuffer stringBuffer = new StringBuffer();
                for (Integer openWeek : openWeeks) {
                    stringBuffer.append(openWeek);
                }
                return stringBuffer.toString();
            }
        }
        return "";
    }
}
