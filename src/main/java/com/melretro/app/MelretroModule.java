/*
 * Supplies the bindings that AppInjector feeds into the component: the application context it was
 * built with, a preferences file, an event bus, and the user's market. The preferences and the
 * event bus are @Singleton, so every injected class in one component shares the same instances.
 * The three market interfaces all resolve to the MarketManager that Dagger supplies.
 */
package com.melretro.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.melretro.app.market.MarketConfig;
import com.melretro.app.market.MarketManager;
import com.melretro.app.market.MarketProvider;
import com.melretro.app.market.MarketStore;

import dagger.Module;
import dagger.Provides;
import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

/**
 * The application context, the preferences, the event bus and the market of the user.
 */
@Module
public class MelretroModule {

    /**
     * Name of the preferences file. Renaming it points every reader at a new, empty file, which
     * loses stored flags such as the one for the home store dialog.
     */
    static final String PREFERENCES = "melretro";

    private final Context context;

    public MelretroModule(Context context) {
        this.context = context;
    }

    /**
     * Unscoped, but it always returns the one context held by this module.
     */
    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    SharedPreferences providePreferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    EventBus provideEventBus() {
        return new EventBus();
    }

    /**
     * MarketProvider, MarketStore and MarketConfig are three views of a MarketManager, so a class
     * that needs only one of the roles depends on that interface.
     */
    @Provides
    MarketProvider provideMarketProvider(MarketManager marketManager) {
        return marketManager;
    }

    @Provides
    MarketStore provideMarketStore(MarketManager marketManager) {
        return marketManager;
    }

    @Provides
    MarketConfig provideMarketConfig(MarketManager marketManager) {
        return marketManager;
    }
}
