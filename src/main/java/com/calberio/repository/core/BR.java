/*
 * Assigns a fixed int to each of 37 binding variable names, 0 through 36, so that binding code can
 * name a variable by number rather than by string.
 */
package com.calberio.repository.core;

/**
 * Integer ids for binding variable names, numbered from 0 in alphabetical order with no gaps. The
 * repository BR classes of the app all give the same number to the same name.
 */
public class BR {
  /**
   * _all takes 0 because '_' (95) sorts ahead of every lowercase letter in the character-code
   * order.
   */
  public static final int _all = 0;

  public static final int bottomButtonCallback = 1;

  public static final int callback = 2;

  public static final int card = 3;

  /**
   * A name sorts before any longer name it is a prefix of, so contract takes 4 and
   * contractRemainingTime takes 5.
   */
  public static final int contract = 4;

  public static final int contractRemainingTime = 5;

  public static final int creditCardAdapter = 6;

  public static final int creditCardModelView = 7;

  public static final int creditCardselected = 8;

  public static final int currentContract = 9;

  public static final int data = 10;

  public static final int displayOneClick = 11;

  public static final int error = 12;

  public static final int fields = 13;

  public static final int handler = 14;

  public static final int hideWhenWebLogin = 15;

  public static final int invoice = 16;

  public static final int isLoading = 17;

  public static final int item = 18;

  public static final int line = 19;

  public static final int listSeparator = 20;

  public static final int listener = 21;

  public static final int liveService = 22;

  public static final int mapViewModel = 23;

  public static final int mustHide = 24;

  public static final int otherPaymentMeansSelected = 25;

  public static final int product = 26;

  public static final int resumeProductAdapter = 27;

  public static final int schedule = 28;

  public static final int section = 29;

  public static final int showSection = 30;

  public static final int text = 31;

  public static final int ticketError = 32;

  public static final int ticketSelectCallback = 33;

  public static final int title = 34;

  public static final int validation = 35;

  /**
   * viewModel is the last name in the order, so with 37 names it gets 36; the values are
   * compile-time constants, so code that reads them keeps the old number until it is recompiled.
   */
  public static final int viewModel = 36;
}
