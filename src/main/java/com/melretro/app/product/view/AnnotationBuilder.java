package com.melretro.app.product.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.product.model.Product;
import com.melretro.app.productlist.ProductListAdapter;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Supplies list rows that show an annotation text and also drives a separate annotation banner for
 * a single product. createViewHolder inflates annotation_item into a ViewHolderAnnotation, and
 * bindViewHolder writes the AnnotationItem's text into it and wires row clicks. The rows and the
 * banner forward clicks to one shared ClickAction that is read at click time. A listener set after
 * binding therefore still takes effect, and with no listener clicks do nothing.
 */
public class AnnotationBuilder implements ViewBuilder {

  private ClickAction clickListener;

  @Override
  public void bindViewHolder(ProductListAdapter.ItemViewHolder holder, ListItem item, int position) {
    // Both casts assume the adapter pairs this builder only with holders it created and with
    // AnnotationItem entries; any other type throws ClassCastException.
    ViewHolderAnnotation viewHolder = (ViewHolderAnnotation) holder;
    AnnotationItem annotationItem = (AnnotationItem) item;

    // update list item
    viewHolder.title.setText(annotationItem.getText());
    // The listener is set again on every bind because a recycled row view arrives with whatever
    // listener it had before.
    setItemClickListener(viewHolder.itemView);
  }

  /**
   * Adds the click listener to the view
   *
   * @param itemView item view
   */
  private void setItemClickListener(View itemView) {
    itemView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The field is read when the click happens, not when the listener is attached.
        if (clickListener != null) {
          clickListener.perform();
        }
      }

    });
  }

  @Override
  public ProductListAdapter.ItemViewHolder createViewHolder(ViewGroup parent) {
    // inflate special view
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.annotation_item, parent, false);
    return new ViewHolderAnnotation(itemView);
  }

  public void updateAnnotation(ViewGroup annotationView, Product product) {
    View annotationAnimatedContainer = annotationView.findViewById(R.id.A4_pricing_notifier);

    // The banner shows only when isDisplayAsterix(true) holds; otherwise GONE removes it from the
    // layout entirely, so it takes no space.
    if (product.isDisplayAsterix(true)) {
      // change text
      TextView annotationText = (TextView) annotationView.findViewById(R.id.txt_annotation);
      annotationText.setText(annotationView.getContext().getString(R.string.PRODUCTLIST_LIMITED_PRODUCTS_AVAILABLE));

      annotationAnimatedContainer.setVisibility(View.VISIBLE);

      // set onClick listener to annotation container
      setItemClickListener(annotationAnimatedContainer);
    } else {
      annotationAnimatedContainer.setVisibility(View.GONE);
    }
  }

  public void setClickListener(ClickAction clickListener) {
    this.clickListener = clickListener;
  }

  public interface ClickAction {
    void perform();
  }

  static class ViewHolderAnnotation extends ProductListAdapter.ItemViewHolder {
    @BindView(R.id.txt_annotation)
    TextView title;

    ViewHolderAnnotation(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

}
