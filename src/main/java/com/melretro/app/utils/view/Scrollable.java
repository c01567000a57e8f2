package com.melretro.app.utils.view;

/**
 * A view that decides itself whether it can scroll horizontally in the given direction.
 */
public interface Scrollable {
    boolean canScroll(int direction);
}
