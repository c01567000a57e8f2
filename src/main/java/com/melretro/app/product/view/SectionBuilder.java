/*
 * Renders the section separator rows of the product list. onCreateViewHolder inflates the
 * separator layout into a ViewHolderSection, and onBindViewHolder fills in its title and optional
 * subtitle and sets the row's top margin.
 */
package com.melretro.app.product.view;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.productlist.ProductListAdapter;

import de.lorbevik.business.android.aldi_de.R;

public class SectionBuilder implements ViewBuilder {

  @Override
  public void onBindViewHolder(ProductListAdapter.ItemViewHolder holder, ListItem item, int position) {
    // Both casts assume the adapter pairs this builder only with SectionItem entries and with
    // holders it created; any other type throws ClassCastException.
    SectionItem sectionItem = (SectionItem) item;
    ViewHolderSection section = (ViewHolderSection) holder;
    section.title.setText(sectionItem.getTitle());
    bindSubtitle(sectionItem, section);
    Resources resources = section.itemView.getResources();
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) section.itemView.getLayoutParams();
    // Recycled rows keep their old margin, so it is reset on every bind: position 0 gets 0, and
    // any later position, such as 3, gets product_list_item_offset.
    params.topMargin = position == 0 ? 0 : resources.getDimensionPixelSize(R.dimen.product_list_item_offset);
    section.itemView.setLayoutParams(params);
  }

  @Override
  public ProductListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_separator_item, parent, false);
    return new ViewHolderSection(view);
  }

  private void bindSubtitle(SectionItem sectionItem, ViewHolderSection section) {
    // A null subtitle hides the view and empties its text so a recycled holder shows nothing
    // stale; an empty string stays visible.
    if (sectionItem.getSubtitle() == null) {
      section.subtitle.setVisibility(View.GONE);
      section.subtitle.setText("");
    } else {
      section.subtitle.setVisibility(View.VISIBLE);
      section.subtitle.setText(sectionItem.getSubtitle());
    }
  }

  static class ViewHolderSection extends ProductListAdapter.ItemViewHolder {
    @BindView(R.id.txt_product_list_separator_title) TextView title;
    @BindView(R.id.txt_product_list_separator_subtitle) TextView subtitle;

    ViewHolderSection(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
