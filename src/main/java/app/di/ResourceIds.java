/*
 * Holds appColor, a one-element int array constant.
 */
package app.di;

public final class ResourceIds {
  public static final int[] appColor = {2130969375};
}
