/*
 * Serializable holder for one image URL, kept in a public field.
 */
package com.jaldavan.home.views.photoview;

import java.io.Serializable;

public class PicImageInfo implements Serializable {

    public String imgUrl;

    public PicImageInfo(String imgUrl ){
        this.imgUrl = imgUrl ;
    }

}
