package com.jaldavan.user;

/**
 * This class contains all the variables
in your layout file that were not marked
with android:id values. Their values
are needed for data binding library
to assign them values*/
public class BR {
    /**
     * Index 0 is the data binding library's "all properties" slot.
     */
    public static final int _all = 0;
    public static final int title = 1;
    public static final int viewModel = 2;
}
