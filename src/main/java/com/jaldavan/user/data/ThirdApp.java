package com.jaldavan.user.data;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * One module of the recommended-apps page. moduleListType "0" is a grid, "1" a horizontal strip
 * and "2" a vertical list.
 */
public class ThirdApp extends BaseCustomViewModel {
    private String moduleListType;
    private String moduleName;
    private List<ThirdAppItem> thirdAppList;

    public String getModuleListType() {
        return moduleListType;
    }

    public String getModuleName() {
        return moduleName;
    }

    public List<ThirdAppItem> getThirdAppList() {
        return thirdAppList;
    }
}
