package com.torterel.seashellid;

/**
 * DataBinding's Generated Basic Resource Class
 */
public class BR {
  /**
   * Binding id 0 means every bindable property; InnerBrLookup maps 0 back to "_all".
   */
  public static final int _all = 0;
}
