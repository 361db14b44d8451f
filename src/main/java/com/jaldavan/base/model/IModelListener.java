/*
 * A BaseModel's listener, told when a load finishes or fails.
 */
package com.jaldavan.base.model;

public interface IModelListener<T> {

    void onLoadFinish(BaseModel model, T data);

    void onLoadFail(BaseModel model, String msg);
}
