/*
 * Integer ids for the bindable variables. Bindings compare them in setVariable and pass them to
 * notifyPropertyChanged, so each id must be unique and must match what the bindings expect.
 */
package com.obtanix.thebuspass;

/**
 * Ids of the bindable variables, as the data-binding compiler numbers them (alphabetical, 0 is
 * "all properties").
 */
public class BR {
  public static final int _all = 0;

  public static final int appViewModel = 1;

  public static final int imgRs = 2;

  public static final int item = 3;

  public static final int loadMoreState = 4;

  public static final int onClickBack = 5;

  public static final int onClickCancel = 6;

  public static final int onClickClose = 7;

  public static final int onClickConfirm = 8;

  public static final int onClickGotoComment = 9;

  public static final int onClickJump = 10;

  public static final int onClickListener = 11;

  public static final int onItemClickListener = 12;

  public static final int page = 13;

  public static final int position = 14;

  public static final int title = 15;

  public static final int url = 16;

  public static final int viewModel = 17;
}
