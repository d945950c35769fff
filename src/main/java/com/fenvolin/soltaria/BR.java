package com.fenvolin.soltaria;

/**
 * Data-binding variable ids, numbered app-wide (as the data-binding compiler numbers them in the app).
 */
public class BR {
  /**
   * _all (0) stands for every property at once. The other ids are compared by value in setVariable
   * and onFieldChange.
   */
  public static final int _all = 0;
  public static final int commonlyAddress = 1;
  public static final int distance = 2;
  public static final int emptyModel = 3;
  public static final int isHistory = 4;
  public static final int item = 5;
  public static final int line = 6;
  public static final int searchViewModel = 7;
  public static final int simpleType = 8;
  public static final int title = 9;
  public static final int vm = 10;
  public static final int loadState = 11;
  public static final int pickLocationInfo = 12;
}
