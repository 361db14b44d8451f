/*
 * Holds a list of clan image strings; the list is null until it is assigned.
 */
package com.jaldavan.main.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

public class ClanImg extends BaseCustomViewModel {

    public List<String> clanImg;

}
