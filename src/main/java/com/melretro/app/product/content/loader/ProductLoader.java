package com.melretro.app.product.content.loader;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melretro.app.product.ProductRepository;
import com.melretro.app.product.model.Product;

import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the offer note shown above a product list or a product ("offer from ...") and binds it to
 * the content view.
 */
public class ProductLoader {

    /** Shows the note in the content_info text of the given container. */
    public static class ContentBinder {
        private final TextView infoView;

        public ContentBinder(ViewGroup container) {
            infoView = container == null ? null : container.findViewById(R.id.content_info);
        }

        void show(String text) {
            if (infoView == null) {
                return;
            }
            infoView.setText(text);
            infoView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    private final ProductRepository repository;
    private ContentBinder binder;

    @Inject
    public ProductLoader(ProductRepository repository) {
        this.repository = repository;
    }

    public void bind(ContentBinder binder) {
        this.binder = binder;
    }

    /** Hides the note. */
    public void clear() {
        if (binder != null) {
            binder.show(null);
        }
    }

    /**
     * The event names a product (its id) or a product list (its title). The note gives the day
     * the offer starts.
     */
    public void load(ProductLoadEvent event) {
        if (binder == null) {
            return;
        }
        Product product = repository.findById(event.getId());
        if (product == null) {
            List<Product> products = repository.findByList(event.getId());
            product = products.isEmpty() ? null : products.get(0);
        }
        String date = product == null ? null : product.getOfferDate();
        binder.show(date == null || binder.infoView == null ? null : binder.infoView.getContext().getString(R.string.PRODUCTLIST_OFFER_FROM, date));
    }
}
