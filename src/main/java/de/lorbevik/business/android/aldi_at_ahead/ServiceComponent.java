/*
 * Per-service subcomponent installed by ServiceComponentModule under the root component; it adds
 * no modules, so it sees only root bindings plus the bound Service.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationCallback;

@Subcomponent
public abstract class ServiceComponent implements
    dagger.hilt.android.components.ServiceComponent,
    dagger.hilt.internal.GeneratedComponent,
    PushNotificationCallback
{
    @Subcomponent.Builder
    interface ServiceBuilder
        extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        /**
         * The Service must be non-null and set before build().
         */
        @Override
        dagger.hilt.android.internal.builders.ServiceComponentBuilder service(@BindsInstance Service service);
    }
}
