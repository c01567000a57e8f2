/*
 * Exposes a general app setting sent by the server.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;

public class Config {

    @Expose
    private int ratingDialogue;

    public boolean showRatingDialogueConfig() {
        // Only the exact value 1 enables the rating dialogue; the default 0 and every other number
        // disable it.
        return ratingDialogue == 1;
    }
}
