// Stand-in for the theme library's colour schemes.
package app.core.lib.ui.theme;

public enum ColorScheme { BLUE_GREY }
