/*
 * Root component implements this to fill BaseApplication's injected fields.
 */
package de.lorbevik.business.android.aldi_at_ahead;

public interface ApplicationInjector {

    void inject(BaseApplication application);
}
