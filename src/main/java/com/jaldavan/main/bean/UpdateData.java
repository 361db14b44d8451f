/*
 * Version check result: code, name, download URL, force-update flag as a string, third-party
 * entrance switch, update time and description.
 */
package com.jaldavan.main.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class UpdateData extends BaseCustomViewModel {

    public int versionCode;
    public String downloadUrl;
    public String forceUpdateFlag;
    public int showThirdAppEntrance;
    public String versionName;
    public String updateTime;
    public String versionDescribe;

}
