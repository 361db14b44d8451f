/*
 * Integer ids for bindable property names; DataBinderMapperImpl turns each back into its name.
 */
package com.jaldavan.main;

public class BR {
  public static final int _all = 0;

  public static final int title = 1;

  public static final int viewModel = 2;
}
