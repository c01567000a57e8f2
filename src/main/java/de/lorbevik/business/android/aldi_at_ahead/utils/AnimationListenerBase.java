package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose callbacks do nothing, so a caller overrides only the one it needs.
 */
public abstract class AnimationListenerBase extends AnimatorListenerAdapter {
}
