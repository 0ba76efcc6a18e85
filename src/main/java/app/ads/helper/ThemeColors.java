/*
 * Holds the BLUE_GREY color scheme's enum name as a shared constant.
 */
package app.ads.helper;

import app.core.lib.ui.theme.ColorScheme;

public class ThemeColors {

  public static final String blueGreyName = ColorScheme.BLUE_GREY.name();
}
