package com.talrarex.unf.Picture;

/**
 * 通知子类
 */
public class UNFPictrueNotifyListener {

    /**
     * 背光背光改变
     * @param backlight 背光值
     */
    public void UNFOnBacklightChanged(int backlight) {
    }
    /**
     * 图像模式改变
     * @param value 要切换的模式
     */
    public void UNFOnPictureModeChanged(int value) {
    }

    /**
     * 护眼模式改变
     * @param value 要切换的模式
     */
    public void UNFOnEyeProtectionModeChanged(int value) {
    }

    /**
     * 图像偏移状态（偏移模式）改变
     * @param value 1：打开，0：关闭
     */
    public void UNFOnScreenOffsetStateChanged(int value) {
    }

}
