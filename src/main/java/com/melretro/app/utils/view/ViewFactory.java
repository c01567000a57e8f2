/*
 * Shows a message view inside a container. It either inflates and adds a new one or reuses the
 * view passed as previous, then sets its text and makes it visible. Callers keep the returned view
 * and pass it back, so repeated calls do not add another view.
 */
package com.melretro.app.utils.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

/**
 * Shows a message view inside a container, reusing the one shown before.
 */
public class ViewFactory {

    public static class Params {
        final int messageRes;

        public Params(int messageRes) {
            this.messageRes = messageRes;
        }
    }

    @Inject
    public ViewFactory() {
    }

    public View showMessageView(Params params, View previous, ViewGroup container) {
        View view = previous;
        if (view == null) {
            // Inflating without attaching takes the container's layout params; addView then
            // attaches the view exactly once.
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.message_view, container, false);
            container.addView(view);
        }
        ((TextView) view.findViewById(R.id.txt_message)).setText(params.messageRes);
        view.setVisibility(View.VISIBLE);
        return view;
    }
}
