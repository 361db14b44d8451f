package com.jaldavan.main.calendar;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.io.Serializable;
import java.util.List;

/**
 * Seven-day sign calendar. signFlag "1" means signed today; isSign "1" marks a signed day.
 */
public class SignDataViewModel extends BaseCustomViewModel {
    public String signFlag;
    public List<SignItem> signList;

    public static class SignItem implements Serializable {
        public String sort;
        public String num;
        public String imgUrl;
        public String isSign;
    }
}
