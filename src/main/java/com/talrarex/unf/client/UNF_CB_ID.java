package com.talrarex.unf.client;

/**
 * Callback IDs sent by the middleware; each group owns a block of 0x1000 IDs above its base, so an
 * ID must stay unique across all groups and within its block.
 */
public class UNF_CB_ID {



	// Base values of each callback group; callback IDs start from base + 0x01
	private static final int CALLBACK_CUSTOMER_APP_START 			= 0x00000000;
	private static final int CALLBACK_CUSTOMER_DEVICE_START 		= 0x00001000;
	private static final int CALLBACK_CUSTOMER_INPUT_SOURCE_START 	= 0x00002000;
	private static final int CALLBACK_CUSTOMER_INPUT_NETWORK_START 	= 0x00003000;
	private static final int CALLBACK_CUSTOMER_PICTURE_START 		= 0x00004000;
	private static final int CALLBACK_CUSTOMER_SOUND_START 			= 0x00005000;
	private static final int CALLBACK_CUSTOMER_SYSTEM_START 		= 0x00006000;
	public static final int CALLBACK_CUSTOMER_PLATFORM_DATABASE_START 		= 0x00008000;
	/**
	 * The common database block (0x7000) sits below the platform database block (0x8000) even
	 * though it is declared after it; order of declaration does not set the values.
	 */
	public static final int CALLBACK_CUSTOMER_COMMON_DATABASE_START 		= 0x00007000;
	/**
	 * Public bases can be used by callers to build IDs outside this class, so changing them shifts
	 * every ID derived from them.
	 */
	public static final int CALLBACK_CUSTOMER_LOCAL_OTA_CHECK_PROGRESS_START 	= 0x00009000;

	//***************  Device  ********************
	/** temperature sensor value update **/
	public static final int CALLBACK_DEVICE_TEMP_SENSOR_VALUE 	= CALLBACK_CUSTOMER_DEVICE_START + 0x01;
	/** light sensor value update **/
	public static final int CALLBACK_DEVICE_LIGHT_SENSOR_VALUE 	= CALLBACK_CUSTOMER_DEVICE_START + 0x02;
	/** presence sensor value update **/
	public static final int CALLBACK_DEVICE_PRESENCE_SENSOR_VALUE= CALLBACK_CUSTOMER_DEVICE_START + 0x03;
	/** pm2p5 sensor value update **/
	public static final int CALLBACK_DEVICE_PM2P5_SENSOR_VALUE 	= CALLBACK_CUSTOMER_DEVICE_START + 0x05;
	/** hall sensor sampling value update **/
	public static final int CALLBACK_DEVICE_HALL_SENSOR_VALUE 	= CALLBACK_CUSTOMER_DEVICE_START + 0x04;
	/** hall sensor detect **/
	public static final int CALLBACK_DEVICE_HALL_SENSOR_DETECT 	= CALLBACK_CUSTOMER_DEVICE_START + 0x06;


	//***************  InputSource  ********************
	/** source status change **/
	public static final int CALLBACK_SOURCE_STATUE_CHANGE 	= CALLBACK_CUSTOMER_INPUT_SOURCE_START + 0x01;

	//***************  InputNetwork  ********************
	/** line plug status change **/
	public static final int CALLBACK_NETWORK_LINE_PLUG_STATUE_CHANGE 	= CALLBACK_CUSTOMER_INPUT_NETWORK_START + 0x01;

	//***************  Picture  ********************
	/** Eye Care mode onoff change **/
	public static final int CALLBACK_PIC_EYECARE_STATUS_CHANGE 	= CALLBACK_CUSTOMER_INPUT_SOURCE_START + 0x04;
	/** Eye Care mode change **/
	public static final int CALLBACK_PIC_EYECARE_MODE_CHANGE 	= CALLBACK_CUSTOMER_INPUT_SOURCE_START + 0x05;
	/** Pic mode change **/
	public static final int CALLBACK_PIC_MODE_CHANGE 	= CALLBACK_CUSTOMER_INPUT_SOURCE_START + 0x06;
	/** Screen offset onoff change **/
	public static final int CALLBACK_PIC_SCREEN_OFFSET_STATUS_CHANGE 	= CALLBACK_CUSTOMER_INPUT_SOURCE_START + 0x03;
	
	// backlight and eye protection mode callbacks
	public static final int CALLBACK_PIC_BACKLIGHT_CHANGE 	= CALLBACK_CUSTOMER_PICTURE_START + 0x01;
	/**
	 * Picture IDs above CALLBACK_PIC_BACKLIGHT_CHANGE use the picture base; the eye care, picture
	 * mode and screen offset IDs above use the input source base, so their values are 0x2003 to
	 * 0x2006 and share the block of CALLBACK_SOURCE_STATUE_CHANGE (0x2001).
	 */
	public static final int CALLBACK_PIC_EYE_PROTECTION_MODE = CALLBACK_CUSTOMER_PICTURE_START + 0x02;
	//***************  Sound  ********************
	/** Speaker volume change **/
	public static final int CALLBACK_SUD_SPEAKER_VOL_CHANGE 	= CALLBACK_CUSTOMER_SOUND_START + 0x01;

	/** Speaker mute state change **/
	public static final int CALLBACK_SUD_SPEAKER_MUTE_STATE_CHANGE 	= CALLBACK_CUSTOMER_SOUND_START + 0x02;
	
	/** Line out jack detected event **/
	public static final int CALLBACK_SUD_LINE_OUT_DETECTED 	= CALLBACK_CUSTOMER_SOUND_START + 0x03;

	
	//***************  System  ********************
	/** system user key **/
	public static final int CALLBACK_SYSTEM_USERKEY_KEYEVENT = CALLBACK_CUSTOMER_SYSTEM_START + 0x01;
	/** Touch sensor switch **/
	public static final int CALLBACK_SYSTEM_TOUCHINDUCTION_CHANGE = CALLBACK_CUSTOMER_SYSTEM_START + 0x02;
	/** Enable/Disable Multi Windows Event **/
	public static final int CALLBACK_SYSTEM_MULTIWINDOW_CHANGE = CALLBACK_CUSTOMER_SYSTEM_START + 0x03;
	/** Multi Windows Task Drag Event **/
	public static final int CALLBACK_SYSTEM_MULTIWINDOW_TASK_DRAG = CALLBACK_CUSTOMER_SYSTEM_START + 0x04;
	/** Ion air status Event **/
	public static final int CALLBACK_SYSTEM_AIRIONIZER_STATUS_CHANGE = CALLBACK_CUSTOMER_SYSTEM_START + 0x05;
	/** Ion air mode Event **/
	public static final int CALLBACK_SYSTEM_AIRIONIZER_MODE_CHANGE = CALLBACK_CUSTOMER_SYSTEM_START + 0x06;
	
	/** Serial data callbacks **/
	public static final int CALLBACK_SYSTEM_SERIAL_RS232_DATA = CALLBACK_CUSTOMER_SYSTEM_START + 0x07;
	/**
	 * Serial data IDs work out to 0x6007 for RS232 and 0x6008 for OPS.
	 */
	public static final int CALLBACK_SYSTEM_SERIAL_OPS_DATA = CALLBACK_CUSTOMER_SYSTEM_START + 0x08;

	/**
	 * Next free system ID is base + 0x0A; reusing 0x09 would make two events share one switch case
	 * in the listeners.
	 */
	public static final int CALLBACK_SYSTEM_TOUCH_LOCK_STATUS_CHANGE = CALLBACK_CUSTOMER_SYSTEM_START + 0x09;

	
	/**Common database**/
	public static final int CALLBACK_CUSTOMER_WB_CLIP_PATH_LIST_CHANGE = CALLBACK_CUSTOMER_COMMON_DATABASE_START + 0x01;
	/**
	 * Soft AP client count ID works out to 0x7002.
	 */
	public static final int CALLBACK_CUSTOMER_SOFT_AP_CONNECTED_CLIENTS= CALLBACK_CUSTOMER_COMMON_DATABASE_START + 0x02;
	
	// Returns the source line number of this method, or 0 if not found
	public static int getUNF_CB_ID_LINE() {
		// Stays 0 when no frame matches, for example when the stack trace carries no file name or
		// line info.
		int nLine = 0;
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement s : stackTrace) {
            // Matches both file and method name, so frames from other methods in this file are
            // ignored; the first match is this method's own frame.
            if ("UNF_CB_ID.java".equals(s.getFileName()) && "getUNF_CB_ID_LINE".equals(s.getMethodName())) {
            	nLine = s.getLineNumber();
            	break;
            }
        }
        return nLine;
	};
}
