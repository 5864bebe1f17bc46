/*
 * Assigns a distinct int key to each of 77 property names, from _all at 0 up to viewModel at 76,
 * with no gaps and in alphabetical order of the names. The class holds nothing but these static
 * final int constants, so code compiled against them keeps the number itself rather than looking
 * it up here.
 */
package com.dalsaren.root;

public class BR {
  /**
   * The underscore sorts _all ahead of every letter, which is why it holds 0 and adapter holds 1.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int age = 2;

  public static final int bannerClickListener = 3;

  public static final int cancelClick = 4;

  public static final int category = 5;

  public static final int categoryAdapter = 6;

  public static final int clickListener = 7;

  public static final int collectionsAdapter = 8;

  public static final int color = 9;

  public static final int contributor = 10;

  public static final int cover = 11;

  public static final int data = 12;

  public static final int detailed = 13;

  public static final int document = 14;

  public static final int downloadListener = 15;

  public static final int editorial = 16;

  /**
   * The emptyState keys form one unbroken run from 17 through 26 because the names share a prefix;
   * emptyTextColor and emptyTextString follow at 27 and 28.
   */
  public static final int emptyStateActionClick = 17;

  public static final int emptyStateActionText = 18;

  public static final int emptyStateActionTextColor = 19;

  public static final int emptyStateBackgroundColor = 20;

  public static final int emptyStateHint = 21;

  public static final int emptyStateHintColor = 22;

  public static final int emptyStateImage = 23;

  public static final int emptyStateImageColor = 24;

  public static final int emptyStateText = 25;

  public static final int emptyStateTextColor = 26;

  public static final int emptyTextColor = 27;

  public static final int emptyTextString = 28;

  public static final int entity = 29;

  public static final int extension = 30;

  public static final int fileType = 31;

  public static final int gender = 32;

  public static final int image = 33;

  public static final int imageUrl = 34;

  /**
   * Names starting with "is" run from 35 to 38 and keep that prefix in the key, so isLoading (37)
   * and loading (46) are two separate keys.
   */
  public static final int isCardVisible = 35;

  public static final int isEmpty = 36;

  public static final int isLoading = 37;

  public static final int isPortrait = 38;

  public static final int item = 39;

  public static final int layoutManagerType = 40;

  public static final int listener = 41;

  /**
   * The four loadState keys likewise sit together at 42 to 45, just before loading and
   * loadingData.
   */
  public static final int loadStateBackgroundColor = 42;

  public static final int loadStateProgressTintColor = 43;

  public static final int loadStateText = 44;

  public static final int loadStateTextColor = 45;

  public static final int loading = 46;

  public static final int loadingData = 47;

  public static final int mainActionText = 48;

  public static final int maxProgress = 49;

  public static final int mediaItem = 50;

  public static final int okClick = 51;

  public static final int onExpandClick = 52;

  public static final int onFabClick = 53;

  public static final int onLoad = 54;

  public static final int orientation = 55;

  public static final int peopleHeader = 56;

  public static final int peopleOnly = 57;

  public static final int planModel = 58;

  public static final int planSelection = 59;

  public static final int primary = 60;

  public static final int progress = 61;

  public static final int progressVisible = 62;

  public static final int purchase = 63;

  public static final int query = 64;

  public static final int race = 65;

  public static final int recentSearchesVisible = 66;

  public static final int recentViewedVisible = 67;

  public static final int selected = 68;

  public static final int size = 69;

  public static final int sizeName = 70;

  public static final int sizeSelection = 71;

  public static final int sort = 72;

  public static final int sponsoredItemsAdapter = 73;

  public static final int title = 74;

  public static final int userName = 75;

  /**
   * viewModel holds the largest key, 76, so a table indexed by these keys needs 77 slots, one per
   * constant.
   */
  public static final int viewModel = 76;
}
