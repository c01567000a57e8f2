/*
 * Looks a product up by id in the repository and tells the attached view the outcome: the product,
 * a not-found error, or the general content when no id was given. Calls only take effect while a
 * view is attached.
 */
package com.melretro.app.productdetails;

import android.text.TextUtils;

import com.melretro.app.product.ProductRepository;
import com.melretro.app.product.model.Product;
import com.melretro.app.state.ContentLoadError;

import javax.inject.Inject;

/**
 * Loads the product a notification or link names.
 */
public class ProductDetailsLoader {

    private final ProductRepository repository;
    private ProductDetailsContract.ProductDetailsView view;

    @Inject
    public ProductDetailsLoader(ProductRepository repository) {
        this.repository = repository;
    }

    public void attachView(ProductDetailsContract.ProductDetailsView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    /** Without an id the general content shows; an unknown product is reported as not found. */
    public void load(String productId, int dataType) {
        if (view == null) {
            // Without an attached view, for instance after detach, the call does nothing and the
            // repository is not queried.
            return;
        }
        if (TextUtils.isEmpty(productId)) {
            view.showGeneralContent();
            return;
        }
        Product product = repository.findById(productId);
        if (product == null) {
            // A missing product is reported as NO_CONTENT.
            view.onProductLoaded(ContentLoadError.NO_CONTENT);
        } else {
            view.showProduct(product);
        }
    }
}
