/*
 * Declares the region picker screen's two exits: the home screen, or closing.
 */
package com.melretro.app.market.region;

public interface RegionPickerContract {

    interface RegionPickerView {
        void goToHome();

        void closeScreen();
    }
}
