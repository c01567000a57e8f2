/*
 * Full-screen image gallery: onCreate reads the image URL list and the start position from the
 * intent, then setupViewPager attaches the pager adapter, the indicator and the close button. A
 * page listener compares each newly selected page with currentPosition to send next or previous
 * tracking events. onResume sends the screen view unless the activity is coming back from saved
 * state.
 */
package com.melretro.app.productdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEventBuilder;
import com.melretro.app.utils.view.CirclePageIndicator;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class GalleryActivity extends Activity {

  @BindView(R.id.view_pager_gallery) ExtendedViewPager viewPager;
  @BindView(R.id.indicator_gallery) CirclePageIndicator imageIndicator;
  @BindView(R.id.A6_close) View closeButton;

  @Inject

  Tracker trackView;
  private ArrayList<String> imageUrls;
  /**
   * The last selected page; it starts as the intent position and is updated after each selection,
   * so the next comparison uses it.
   */
  private int currentPosition;
  private boolean isRestoringState;

  private void setupViewPager() {
    viewPager.setAdapter(new ImagePagerAdapter(this, imageUrls));
    viewPager.setCurrentItem(currentPosition);

    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        String action = "";
        boolean isSwipe = false;
        // Moving from page 2 to page 3 tracks the next image and moving from 3 to 2 tracks the
        // previous one; an equal position sends nothing.
        if (currentPosition < position) {
          action = GalleryActivity.this.getString(R.string.tracking_action_next_image);
          isSwipe = true;
        } else if (currentPosition > position) {
          action = GalleryActivity.this.getString(R.string.tracking_action_previous_image);
          isSwipe = true;
        }
        if (isSwipe) {
          TrackingEventBuilder trackingEvent = new TrackingEventBuilder()
              .setCategory(GalleryActivity.this.getString(R.string.tracking_category_imageviewer))
              .setAction(action);
          trackView.trackEvent(trackingEvent);
        }
        currentPosition = position;
      }
    });

    imageIndicator.setViewPager(viewPager);
    // With no list or only one image there is nothing to page between, so the indicator is hidden.
    if (imageUrls == null || imageUrls.size() < 2) {
      imageIndicator.setVisibility(View.GONE);
    }

    closeButton.setOnClickListener(view -> finish());
  }

  public void trackScreen() {
    trackView.trackView(getIntent());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.gallery_activity);
    ButterKnife.bind(this);
    AppInjector.getInstance().inject(this);
    Intent intent = this.getIntent();
    imageUrls = intent.getStringArrayListExtra("image_urls");
    currentPosition = intent.getIntExtra("position", 0);
    setupViewPager();
    // This is set after setup so that onResume can tell a recreation, such as after rotation, from
    // a fresh launch.
    isRestoringState = savedInstanceState != null;
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Only the first resume after a restore skips the screen view; the flag is then cleared, so
    // later resumes track again.
    if (!isRestoringState) {
      trackScreen();
    }

    if (isRestoringState) {
      isRestoringState = false;
    }
  }
}
