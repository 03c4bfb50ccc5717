/*
 * Keeps the timed power on/off list as one string column in another app's content provider,
 * through Android's ContentResolver. Writes go to the nested list URI and reads go to the table
 * URI, so a read sees a write only as that provider maps the two paths.
 */
package com.talrarex.sdk3.SystemUI;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class ContentProviderImpl {
    public static final String AUTOHORITY = "com.talrarex.jyjsetting.contentprovider.XBHContentProvider";

    public static final String OTHERS_INFO = "others_info_tb";
    public static final Uri OTHERS_INFO_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO);

    public static final String TIMER_SWITCH_MACHINES_LIST = "time_switch_machines_list";
    public static final Uri TIMER_SWITCH_MACHINES_LIST_URI = Uri.parse("content://" + AUTOHORITY + "/"
                                                    + OTHERS_INFO + "/" + TIMER_SWITCH_MACHINES_LIST);

    public static final String TIMER_SWITCH = "timer_switch";
    public static final Uri TIMER_SWITCH_URI = Uri.parse("content://" + AUTOHORITY + "/"
            + OTHERS_INFO + "/" + TIMER_SWITCH);

    /**
     * 自动开关机列表的设置和查询获取
     */
    public static void setTimerSwitchMachinesList(Context context, String timerSwitchMachinesList){
        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(TIMER_SWITCH_MACHINES_LIST, timerSwitchMachinesList);
        // Null selection and arguments leave the choice of target rows to the provider, and the
        // updated row count is not checked.
        cr.update(TIMER_SWITCH_MACHINES_LIST_URI, values, null, null);
    }

    public static String getTimerSwitchMachinesList(Context context) throws Exception{
        ContentResolver cr = context.getContentResolver();
        Cursor cur = cr.query(OTHERS_INFO_URI, null, null, null, null);
        // Only the first row is read; an empty cursor raises an exception instead of returning
        // null, and both branches close the cursor.
        if (cur.moveToFirst()) {
            String timerSwitchMachinesList = cur.getString(cur.getColumnIndex(TIMER_SWITCH_MACHINES_LIST));
            cur.close();
            return timerSwitchMachinesList;
        }else {
            cur.close();
            throw new Exception("whether the move faild!");
        }
    }

}
