/*
 * Carries the teaser list that HomePresenter passes to showContent. It holds the list as given,
 * without copying it.
 */
package com.melretro.app.home;

import com.melretro.app.navigation.HomeTeaser;

import java.util.List;

/**
 * The content of the home screen.
 */
public class HomeResponse {

    private final List<HomeTeaser> teasers;

    public HomeResponse(List<HomeTeaser> teasers) {
        this.teasers = teasers;
    }

    public List<HomeTeaser> getTeasers() {
        return teasers;
    }
}
