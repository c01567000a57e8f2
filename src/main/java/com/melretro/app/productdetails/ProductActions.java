package com.melretro.app.productdetails;

public interface ProductActions {

    /** The host of the product actions; told when their availability changed. */
    interface ProductViewCallback {
    }
}
