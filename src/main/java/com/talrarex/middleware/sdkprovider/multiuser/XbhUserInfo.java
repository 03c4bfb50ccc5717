/*
 * Holds one record of 32 public fields (names, password and lock settings, icon and resource data,
 * account data, five reserve strings, flags, two timestamps and a disable flag) and moves it
 * across an Android Parcel. Callers fill it through the all-arguments constructor, the setters or
 * the public fields directly, since all three write the same state. writeToParcel flattens the
 * fields in one fixed order, and the CREATOR rebuilds an instance by passing the Parcel to the
 * protected constructor, which reads them back in that same order. Both sides must stay in step,
 * because a Parcel stores no field names or tags.
 */
package com.talrarex.middleware.sdkprovider.multiuser;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is public and mutable, and no method checks or normalises values, so an instance
 * carries exactly what the last writer put in it, including nulls and negative lengths.
 */
public class XbhUserInfo implements Parcelable {

    //uid
    public int uid;
    //用户名
    public String name;
    //用户昵称
    public String nickName;
    //用户密码
    public String password;

    //屏锁锁屏状态
    public String screenLockStatus;
    //锁屏方式
    public String screenLockType;
    //锁屏psw
    public String screenLockPsw;
    //锁屏psw长度
    public int screenLockPswLen;
    //锁屏pat密码
    public String screenLockGesturePsw;

    //登录密码方式
    public String passwordType;
    //登录密码提示
    public String passwordHint;
    //登录密码长度
    public int passwordLen;
    //登录pin密码
    public String pinCode;

    //用户头像
    public String iconPath;
    /**
     * A separate string from iconPath with its own slot in the Parcel, right after iconPath, so
     * either may be null independently of the other.
     */
    public String iconUri;
    //贴纸
    public String sticker;
    //资源
    public String resource;
    /**
     * Stays 0 when built with the no-argument constructor; 0 is also what the Parcel carries in
     * that case, so an unset value and a real 0 cannot be told apart after transfer.
     */
    public int resIndex;
    //资源id
    public int resId;

    //类型
    public String userType;
    //权限
    public String permissions;
    //账号
    public String account;
    //账号密码
    public String accountPsw;

    //预留字段1
    public String reserve1;
    //预留字段2
    public String reserve2;
    //预留字段3
    public String reserve3;
    //预留字段4
    public String reserve4;
    //预留字段5
    public String reserve5;

    //标志位
    public int flags;
    //创建时间
    public long creationTime;
    //登录时间
    public long lastLoggedInTime;
    //是否禁用该用户
    public boolean disable;

    /**
     * Leaves every String null, every int and long 0 and disable false; writeToParcel accepts the
     * null strings, and the reading constructor gets them back as null.
     */
    public XbhUserInfo() {
    }

    /**
     * Parameters follow the field declaration order; many neighbouring parameters are Strings, so
     * two swapped arguments still compile and only show up as wrong values at run time.
     */
    public XbhUserInfo(int uid, String name, String nickName, String password, String screenLockStatus, String screenLockType, String screenLockPsw, int screenLockPswLen, String screenLockGesturePsw, String passwordType, String passwordHint, int passwordLen, String pinCode, String iconPath, String iconUri, String sticker, String resource, int resIndex, int resId, String userType, String permissions, String account, String accountPsw, String reserve1, String reserve2, String reserve3, String reserve4, String reserve5, int flags, long creationTime, long lastLoggedInTime, boolean disable) {
        this.uid = uid;
        this.name = name;
        this.nickName = nickName;
        this.password = password;
        this.screenLockStatus = screenLockStatus;
        this.screenLockType = screenLockType;
        this.screenLockPsw = screenLockPsw;
        this.screenLockPswLen = screenLockPswLen;
        this.screenLockGesturePsw = screenLockGesturePsw;
        this.passwordType = passwordType;
        this.passwordHint = passwordHint;
        this.passwordLen = passwordLen;
        this.pinCode = pinCode;
        this.iconPath = iconPath;
        this.iconUri = iconUri;
        this.sticker = sticker;
        this.resource = resource;
        this.resIndex = resIndex;
        this.resId = resId;
        this.userType = userType;
        this.permissions = permissions;
        this.account = account;
        this.accountPsw = accountPsw;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.reserve3 = reserve3;
        this.reserve4 = reserve4;
        this.reserve5 = reserve5;
        this.flags = flags;
        this.creationTime = creationTime;
        this.lastLoggedInTime = lastLoggedInTime;
        this.disable = disable;
    }

    /**
     * Reached through CREATOR.createFromParcel; each read must match the type and position of the
     * matching write in writeToParcel, because adding, removing or reordering a single read shifts
     * every later field onto the wrong bytes.
     */
    protected XbhUserInfo(Parcel in) {
        // The first read is an int because writeToParcel begins with writeInt(uid); reading a
        // String here instead would misread the whole record.
        uid = in.readInt();
        name = in.readString();
        nickName = in.readString();
        password = in.readString();
        screenLockStatus = in.readString();
        screenLockType = in.readString();
        screenLockPsw = in.readString();
        // One of the int values placed between strings; its read must stay at this position and
        // use readInt, as screenLockPswLen is written with writeInt at the same point.
        screenLockPswLen = in.readInt();
        screenLockGesturePsw = in.readString();
        passwordType = in.readString();
        passwordHint = in.readString();
        passwordLen = in.readInt();
        pinCode = in.readString();
        iconPath = in.readString();
        iconUri = in.readString();
        sticker = in.readString();
        resource = in.readString();
        resIndex = in.readInt();
        resId = in.readInt();
        userType = in.readString();
        permissions = in.readString();
        account = in.readString();
        accountPsw = in.readString();
        reserve1 = in.readString();
        reserve2 = in.readString();
        reserve3 = in.readString();
        reserve4 = in.readString();
        reserve5 = in.readString();
        // Fills the stored flags field, which is unrelated to the flags argument that
        // writeToParcel receives.
        flags = in.readInt();
        // Both timestamps travel as 64-bit longs, so readLong is required; readInt here would
        // split each value in two and shift everything after it.
        creationTime = in.readLong();
        lastLoggedInTime = in.readLong();
        // The boolean travels as one byte; the writer sends 1 for true and 0 for false, and the !=
        // 0 test turns any nonzero byte into true.
        disable = in.readByte() != 0;
    }

    /**
     * All accessors below only read or assign the matching public field, with no copying,
     * validation or notification.
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getScreenLockStatus() {
        return screenLockStatus;
    }

    public void setScreenLockStatus(String screenLockStatus) {
        this.screenLockStatus = screenLockStatus;
    }

    public String getScreenLockType() {
        return screenLockType;
    }

    public void setScreenLockType(String screenLockType) {
        this.screenLockType = screenLockType;
    }

    public String getScreenLockPsw() {
        return screenLockPsw;
    }

    public void setScreenLockPsw(String screenLockPsw) {
        this.screenLockPsw = screenLockPsw;
    }

    public int getScreenLockPswLen() {
        return screenLockPswLen;
    }

    public void setScreenLockPswLen(int screenLockPswLen) {
        this.screenLockPswLen = screenLockPswLen;
    }

    public String getScreenLockGesturePsw() {
        return screenLockGesturePsw;
    }

    public void setScreenLockGesturePsw(String screenLockGesturePsw) {
        this.screenLockGesturePsw = screenLockGesturePsw;
    }

    public String getPasswordType() {
        return passwordType;
    }

    public void setPasswordType(String passwordType) {
        this.passwordType = passwordType;
    }

    public String getPasswordHint() {
        return passwordHint;
    }

    public void setPasswordHint(String passwordHint) {
        this.passwordHint = passwordHint;
    }

    public int getPasswordLen() {
        return passwordLen;
    }

    public void setPasswordLen(int passwordLen) {
        this.passwordLen = passwordLen;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public String getSticker() {
        return sticker;
    }

    public void setSticker(String sticker) {
        this.sticker = sticker;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public int getResIndex() {
        return resIndex;
    }

    public void setResIndex(int resIndex) {
        this.resIndex = resIndex;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountPsw() {
        return accountPsw;
    }

    public void setAccountPsw(String accountPsw) {
        this.accountPsw = accountPsw;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public String getReserve3() {
        return reserve3;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    public String getReserve4() {
        return reserve4;
    }

    public void setReserve4(String reserve4) {
        this.reserve4 = reserve4;
    }

    public String getReserve5() {
        return reserve5;
    }

    public void setReserve5(String reserve5) {
        this.reserve5 = reserve5;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public long getLastLoggedInTime() {
        return lastLoggedInTime;
    }

    public void setLastLoggedInTime(long lastLoggedInTime) {
        this.lastLoggedInTime = lastLoggedInTime;
    }

    /**
     * Uses the is-prefix form for the boolean disable field; the setter below is the only method
     * that changes it.
     */
    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    @Override
    public String toString() {
        // Lists all 32 fields in declaration order, quoting the String values; a null String is
        // concatenated as the text null, so a null name prints as name='null'.
        return "XbhUserInfo{" +
                "uid=" + uid +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", password='" + password + '\'' +
                ", screenLockStatus='" + screenLockStatus + '\'' +
                ", screenLockType='" + screenLockType + '\'' +
                ", screenLockPsw='" + screenLockPsw + '\'' +
                ", screenLockPswLen=" + screenLockPswLen +
                ", screenLockGesturePsw='" + screenLockGesturePsw + '\'' +
                ", passwordType='" + passwordType + '\'' +
                ", passwordHint='" + passwordHint + '\'' +
                ", passwordLen=" + passwordLen +
                ", pinCode='" + pinCode + '\'' +
                ", iconPath='" + iconPath + '\'' +
                ", iconUri='" + iconUri + '\'' +
                ", sticker='" + sticker + '\'' +
                ", resource='" + resource + '\'' +
                ", resIndex=" + resIndex +
                ", resId=" + resId +
                ", userType='" + userType + '\'' +
                ", permissions='" + permissions + '\'' +
                ", account='" + account + '\'' +
                ", accountPsw='" + accountPsw + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", reserve2='" + reserve2 + '\'' +
                ", reserve3='" + reserve3 + '\'' +
                ", reserve4='" + reserve4 + '\'' +
                ", reserve5='" + reserve5 + '\'' +
                ", flags=" + flags +
                ", creationTime=" + creationTime +
                ", lastLoggedInTime=" + lastLoggedInTime +
                ", disable=" + disable +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 to report that the flattened form holds no special objects such as file
        // descriptors, only the primitives and strings written below.
        return 0;
    }

    /**
     * The flags parameter holds write options from the caller and is not used here; it also
     * shadows the field of the same name, which the body handles explicitly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order and types mirror the Parcel constructor line for line: int, then strings,
        // with ints and longs at the same positions as the reads.
        dest.writeInt(uid);
        dest.writeString(name);
        dest.writeString(nickName);
        dest.writeString(password);
        dest.writeString(screenLockStatus);
        dest.writeString(screenLockType);
        dest.writeString(screenLockPsw);
        dest.writeInt(screenLockPswLen);
        dest.writeString(screenLockGesturePsw);
        dest.writeString(passwordType);
        dest.writeString(passwordHint);
        dest.writeInt(passwordLen);
        dest.writeString(pinCode);
        dest.writeString(iconPath);
        dest.writeString(iconUri);
        dest.writeString(sticker);
        dest.writeString(resource);
        dest.writeInt(resIndex);
        dest.writeInt(resId);
        dest.writeString(userType);
        dest.writeString(permissions);
        dest.writeString(account);
        dest.writeString(accountPsw);
        dest.writeString(reserve1);
        dest.writeString(reserve2);
        dest.writeString(reserve3);
        dest.writeString(reserve4);
        dest.writeString(reserve5);
        // this.flags is required because the parameter named flags hides the field; without the
        // prefix the record's flags value would be replaced by the caller's write options.
        dest.writeInt(this.flags);
        dest.writeLong(creationTime);
        dest.writeLong(lastLoggedInTime);
        // Parcel offers no portable boolean write here, so disable becomes 1 or 0; the reader
        // turns it back into a boolean with != 0.
        dest.writeByte((byte) (disable ? 1 : 0));
    }

    /**
     * Android finds this unmarshalling factory by looking for a public static final field named
     * CREATOR, so renaming it or making it non-static breaks reading the class from a Parcel.
     */
    public static final Creator<XbhUserInfo> CREATOR = new Creator<XbhUserInfo>() {
        @Override
        public XbhUserInfo createFromParcel(Parcel in) {
            // Hands off to the protected constructor, so the field read order is kept in one
            // place.
            return new XbhUserInfo(in);
        }

        @Override
        public XbhUserInfo[] newArray(int size) {
            // Returns an array of the requested size whose elements are all null; the Parcel fills
            // it in when it unmarshals an array of these records.
            return new XbhUserInfo[size];
        }
    };
}
