package com.fenvolin.usercenter;

/**
 * Data-binding variable ids, numbered app-wide (as the data-binding compiler numbers them in the app).
 */
public class BR {
  /**
   * 0 stands for all variables. The other ids must match the ones the bindings were generated
   * with.
   */
  public static final int _all = 0;
  public static final int emptyModel = 3;
  public static final int item = 5;
  public static final int title = 9;
  public static final int vm = 10;
}
