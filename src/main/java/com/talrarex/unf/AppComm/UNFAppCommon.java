/*
 * Exposes operations on other apps and their tasks, each sent as one call to the function API and
 * identified by an integer ID. getInstance chooses the implementation once: a plain instance when
 * API.isApiInit is set, otherwise the object from UNFAdapterManager.getUNFAppCommonAidl(). Every
 * call fills three int slots and one String slot, using UNF_ID.INT_DEF for unused ints. A
 * RemoteException is turned into false or null.
 */
package com.talrarex.unf.AppComm;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_ID;

/**
 * 应用公共信息操作类
 */
public class UNFAppCommon {
    /**
     * 方法的ID值
     */
    private static final int F_ID_SILENT_INSTALL_APP = 0x01;
    /**
     * Each method passes exactly one of these as the first argument to executeFunc_B or
     * executeFunc_S. The values run from 0x01 to 0x07, and no two methods share one.
     */
    private static final int F_ID_SILENT_UNINSTALL_APP = 0x02;
    private static final int F_ID_KILL_RUNNING_APP = 0x03;
    private static final int F_ID_CLEAR_APP_CACHE_DATA = 0x04;
    private static final int F_ID_CLEAR_APP_USER_DATA = 0x05;
    private static final int F_ID_GET_APP_TASK_THUMBNAIL = 0x06;
    private static final int F_ID_REMOVE_APP_TASK = 0x07;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile UNFAppCommon instance;

    /**
     * 构造函数，创建出UNFAppCommon对象
     */
    protected UNFAppCommon() {
    }

    /**
     * 获取 UNFAppCommon 对象
     *
     * @return UNFAppCommon，UNFAppCommon对象
     */
    public static UNFAppCommon getInstance() {
        // The outer check skips the lock once an instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (UNFAppCommon.class) {
                if (instance == null) {
                    // The choice is made only on the first successful call; later changes to
                    // API.isApiInit do not affect the stored instance.
                    if (API.isApiInit) {
                        instance = new UNFAppCommon();
                    } else {
                        // If this returns null, instance stays null and the next call runs the
                        // whole selection again.
                        instance = UNFAdapterManager.getUNFAppCommonAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 静默安装应用
     *
     * @param apkPath apk的完整路径名
     * @return 安装结果 true：安装成功，false：安装失败
     */
    public boolean UNFSilentInstallApp(String apkPath) {
        boolean bRet;
        try {
            // apkPath travels in the String slot; all three int slots carry UNF_ID.INT_DEF. The
            // boolean comes straight from executeFunc_B.
            bRet = API
                    .getInstance()
                    .getFuncAPI()
                    .executeFunc_B(F_ID_SILENT_INSTALL_APP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,
                            apkPath);
        } catch (RemoteException ex) {
            // A transport failure is reported as false, the same as a failed install, so callers
            // cannot tell the two apart.
            ex.printStackTrace();
            bRet = false;
        }
        return bRet;
    }

    /**
     * 静默卸载应用
     *
     * @param packageName 需要卸载的应用包名
     * @return 卸载结果 true：卸载成功，false：卸载失败
     */
    public boolean UNFSilentUninstallApp(String packageName) {
        boolean bRet;
        try {
            bRet = API
                    .getInstance()
                    .getFuncAPI()
                    .executeFunc_B(F_ID_SILENT_UNINSTALL_APP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,
                            packageName);
        } catch (RemoteException ex) {
            ex.printStackTrace();
            bRet = false;
        }
        return bRet;
    }

    /**
     * kill正在运行得app
     *
     * @param packageName 需要kill的应用包名
     * @return 操作结果 true：操作成功，false：操作失败
     */
    public boolean UNFKillRunningApp(String packageName) {
        boolean bRet;
        try {
            bRet = API
                    .getInstance()
                    .getFuncAPI()
                    .executeFunc_B(F_ID_KILL_RUNNING_APP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,
                            packageName);
        } catch (RemoteException ex) {
            ex.printStackTrace();
            bRet = false;
        }
        return bRet;
    }

    /**
     * 清除程序缓存
     *
     * @param packageName 需要清除缓存的应用包名
     * @return 操作结果 true：操作成功，false：操作失败
     */
    public boolean UNFClearApplicationCacheData(String packageName) {
        boolean bRet;
        try {
            bRet = API
                    .getInstance()
                    .getFuncAPI()
                    .executeFunc_B(F_ID_CLEAR_APP_CACHE_DATA, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,
                            packageName);
        } catch (RemoteException ex) {
            ex.printStackTrace();
            bRet = false;
        }
        return bRet;
    }

    /**
     * 清除程序数据
     *
     * @param packageName 需要清除应用数据的应用包名
     * @return 操作结果 true：操作成功，false：操作失败
     */
    public boolean UNFClearApplicationUserData(String packageName) {
        boolean bRet;
        try {
            bRet = API
                    .getInstance()
                    .getFuncAPI()
                    .executeFunc_B(F_ID_CLEAR_APP_USER_DATA, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,
                            packageName);
        } catch (RemoteException ex) {
            ex.printStackTrace();
            bRet = false;
        }
        return bRet;
    }

    /**
     * 获取指定任务的截图
     *
     * @param taskId      任务id
     * @param bReduceSize 是否降低截图的分辨率
     * @return 截图结果，出错时返回null
     */
    public String UNFGetAppTaskThumbnail(int taskId, boolean bReduceSize) {
        try {
            // taskId goes in the first int slot and bReduceSize is encoded in the second. For
            // example, (42, true) sends 42, 1, INT_DEF with a null String.
            return API
                    .getInstance()
                    .getFuncAPI()
                    .executeFunc_S(F_ID_GET_APP_TASK_THUMBNAIL, taskId, bReduceSize ? 1 : 0, UNF_ID.INT_DEF,
                            null);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        // Reached only after a RemoteException; a null from executeFunc_S is returned above, so
        // null alone doesn't show which occurred.
        return null;
    }

    /**
     * 移除指定的应用任务
     *
     * @param taskId 任务id
     * @return 操作结果 true：操作成功，false：操作失败
     */
    public boolean UNFRemoveAppTask(int taskId) {
        boolean bRet;
        try {
            // Unlike the package-based methods, the target travels in the first int slot and the
            // String slot is null.
            bRet = API
                    .getInstance()
                    .getFuncAPI()
                    .executeFunc_B(F_ID_REMOVE_APP_TASK, taskId, UNF_ID.INT_DEF, UNF_ID.INT_DEF, null);
        } catch (RemoteException ex) {
            ex.printStackTrace();
            bRet = false;
        }
        return bRet;
    }

}
