package com.melretro.app.product.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.ImageLoader;
import com.melretro.app.productlist.ProductListAdapter;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Builds list rows that show a divider image with a title. createViewHolder inflates
 * product_divider_item into a ViewHolderDivider. bindViewHolder loads the DividerItem's image URL
 * into that holder through ImageLoader, with a cross-fade and a center crop, and then sets the
 * title text. The Activity passed to the constructor is the context for every image load.
 */
public class DividerProductBuilder implements ViewBuilder {

  private final Activity activity;

  public DividerProductBuilder(Activity activity) {

    this.activity = activity;
  }

  @Override
  public ProductListAdapter.ItemViewHolder createViewHolder(ViewGroup parent) {
    // inflate special view
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_divider_item, parent, false);
    return new ViewHolderDivider(itemView);
  }

  @Override
  public void bindViewHolder(ProductListAdapter.ItemViewHolder holder, ListItem item, int position) {
    ViewHolderDivider viewHolder = (ViewHolderDivider) holder;
    // The casts expect only holders from createViewHolder and DividerItem entries; any other
    // pairing throws ClassCastException.
    DividerItem dividerItem = (DividerItem) item;

    // update product item
    ImageLoader.with(activity)
        .load(dividerItem.getImageUrl())
        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
        .centerCrop()
        .into(viewHolder.imageView);

    viewHolder.title.setText(dividerItem.getTitle());
  }

  static class ViewHolderDivider extends ProductListAdapter.ItemViewHolder {
    @BindView(R.id.img_divider_product)
    ImageView imageView;
    @BindView(R.id.txt_divider_product)
    TextView title;

    ViewHolderDivider(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

}
