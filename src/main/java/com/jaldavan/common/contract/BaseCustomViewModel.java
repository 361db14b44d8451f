package com.jaldavan.common.contract;

import java.io.Serializable;

/**
 * Root of the data beans shown in lists and passed between pages (hence Serializable).
 */
public class BaseCustomViewModel implements Serializable {
}
