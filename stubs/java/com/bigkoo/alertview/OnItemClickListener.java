// Stand-in for the bigkoo AlertView library: the row-tap callback.
package com.bigkoo.alertview;

public interface OnItemClickListener {

    /** o: the AlertView; position: destructive then other rows counted from 0, cancel = -1. */
    void onItemClick(Object o, int position);
}
