package com.fenvifen.listeners;

public interface OnBackPressedListener {
    /**
     * when onBackPressed, return true to consume the event
     */
    boolean onBackPressed();
}
