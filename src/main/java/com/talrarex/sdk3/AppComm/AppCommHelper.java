package com.talrarex.sdk3.AppComm;

import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.AppComm.UNFAppCommon;

/**
 * Thin wrapper that forwards app-management calls to the UNFAppCommon singleton. It stores the
 * keep-alive settings in system properties through DatabaseHelper.
 */
public class AppCommHelper {

    /**
     * These property keys are shared state. Other code reading the same keys depends on the exact
     * strings, so renaming them splits the writer from the reader.
     */
    private static final String PROP_XBH_KEEPALIVE_PKG="persist.lgo.nooperateStartPkg";
    private static final String PROP_XBH_KEEPALIVE_TIME="persist.lgo.keepNopAliveTimeSec";

    /**
     * 安装APK
     *
     * @param apkSource 支持 apk 本地路径
     * @return 结果
     */
    public boolean silentInstallApp(String apkSource) {
        return UNFAppCommon.getInstance().UNFSilentInstallApp(apkSource);
    }

    /**
     * 卸载安装包
     *
     * @param packageName apk packageName
     * @return 结果
     */
    public boolean silentUninstallApp(String packageName) {
        return UNFAppCommon.getInstance().UNFSilentUninstallApp(packageName);
    }

    /**
     * 关闭运行中的应用
     *
     * @param packageName 包名
     * @return 结果
     */
    public boolean killRunningApp(String packageName) {
        return UNFAppCommon.getInstance().UNFKillRunningApp(packageName);
    }

    /**
     * 清理缓存
     *
     * @param packageName 包名
     * @return 结果
     */
    public boolean clearApplicationCacheData(String packageName) {
        return UNFAppCommon.getInstance().UNFClearApplicationCacheData(packageName);
    }

    /**
     * 清除应用数据
     *
     * @param packageName 包名
     * @return 结果
     */
    public boolean clearApplicationUserData(String packageName) {
        return UNFAppCommon.getInstance().UNFClearApplicationUserData(packageName);
    }

    /**
     * 获取任务缩略图
     *
     * @param taskId           TaskId
     * @param reducedResolution true 时降低分辨率
     * @return 结果
     */
    public String getAppTaskThumbnail(int taskId, boolean reducedResolution) {
        return UNFAppCommon.getInstance().UNFGetAppTaskThumbnail(taskId, reducedResolution);
    }

    /**
     * 删除最近任务
     *
     * @param taskId TaskId
     * @return 结果
     */
    public boolean removeAppTask(int taskId) {
        return UNFAppCommon.getInstance().UNFRemoveAppTask(taskId);
    }


    // 将保活包名和保活时间写入系统属性，传 null 的项不修改
    public void setAppProtect(String packageName,String protectTime){

        if(packageName!=null)DatabaseHelper.setSystemProperties(PROP_XBH_KEEPALIVE_PKG,packageName);
        if(protectTime!=null)DatabaseHelper.setSystemProperties(PROP_XBH_KEEPALIVE_TIME,protectTime);

    }

    /**
     * Returns the empty string, not null, when the package property is unset. There is no matching
     * getter for the protect time.
     */
    public String getAppProtectPackageName(){

        return DatabaseHelper.getStringSystemProperties(PROP_XBH_KEEPALIVE_PKG,"");
    }
}
