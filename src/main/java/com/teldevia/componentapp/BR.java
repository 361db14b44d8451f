/*
 * Binding variable ids, matching the id-to-name table in DataBinderMapperImpl.
 */
package com.teldevia.componentapp;

public class BR {
  public static final int _all = 0;

  public static final int title = 1;

  public static final int viewModel = 2;
}
