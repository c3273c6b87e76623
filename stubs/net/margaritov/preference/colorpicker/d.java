package net.margaritov.preference.colorpicker;

/**
 * Stand-in for the colour picker library's listener, which can't be had here: it hears the colour
 * that the user picks.
 */
public interface d {
    void a(int color);
}
