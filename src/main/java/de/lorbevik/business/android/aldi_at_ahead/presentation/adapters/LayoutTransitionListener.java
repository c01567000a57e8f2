/*
 * Implements LayoutTransition's listener with empty start and end callbacks, so attaching it to a
 * container's transition does no work when child views animate in or out.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.adapters;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public class LayoutTransitionListener implements LayoutTransition.TransitionListener {
    @Override
    public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

    }

    @Override
    public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

    }
}
