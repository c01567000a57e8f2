package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

import dev.b3nedikt.restring.Restring;

/**
 * Theme wrapper whose Resources source is chosen per call by useDefaultResources.
 */
public class RestringContextWrapper extends ContextThemeWrapper {
    private boolean useDefaultResources;
    Context sourceContext;

    public RestringContextWrapper(Context base, int themeResId, boolean useDefaultResources) {
        super(base, themeResId);
        this.useDefaultResources = useDefaultResources;
        this.sourceContext = base;
    }

    @Override
    public Resources getResources() {
        // True returns the source context's resources. Otherwise the resources come from
        // Restring.wrapContext applied to the base context, and nothing is cached here.
        if (useDefaultResources)
            return sourceContext.getResources();
        else
            return Restring.wrapContext(getBaseContext()).getResources();
    }
}
