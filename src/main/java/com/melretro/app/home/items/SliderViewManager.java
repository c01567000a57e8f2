package com.melretro.app.home.items;

import android.app.Activity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.ImageLoader;
import com.melretro.app.home.HomeAdapter.HomeItemClickListener;
import com.melretro.app.navigation.HomeTeaser;
import com.melretro.app.utils.ScreenMetrics;
import com.melretro.app.utils.view.CirclePageIndicator;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Binds slider teasers. Only the most recently bound holder is kept, and only its autoplay is
 * paused and resumed.
 */
public class SliderViewManager implements HomeItemManager {

    @Inject
    ScreenMetrics screenMetrics;

    private final Activity activity;
    private final int pagerWidth;
    private final int teaserWidth;

    private SliderViewHolder currentHolder;
    private HomeItemClickListener clickListener;

    public SliderViewManager(Activity activity) {
        this.activity = activity;
        AppInjector.get().inject(this);

        // Example: screen width 1080 and margin 48 give pagerWidth 1032. teaserWidth is the teaser
        // dimension minus the same margin.
        int horizontalMargin = activity.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        this.pagerWidth = screenMetrics.getScreenWidth() - horizontalMargin;
        this.teaserWidth = activity.getResources().getDimensionPixelSize(R.dimen.home_item_teaser_width) - horizontalMargin;
    }

    @Override
    public HomeItemViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.home_slider_item, parent, false);

        return new SliderViewHolder(view);
    }

    @Override
    public void release() {

    }

    @Override
    public void onViewRecycled(HomeItemViewHolder holder) {

    }

    @Override
    public void bind(HomeItemViewHolder holder, HomeTeaser teaser, HomeItemClickListener clickListener) {
        // A teaser without slides leaves the holder and currentHolder unchanged.
        if (!teaser.hasSlides()) {
            return;
        }

        currentHolder = (SliderViewHolder) holder;
        List<HomeTeaser> slides = teaser.getSlides();

        // finds if slides indicator should be visible from the number of slides
        int visibility = slides.size() == 1 ? View.GONE : View.VISIBLE;
        currentHolder.indicator.setVisibility(visibility);

        // set up the listener
        this.clickListener = clickListener;

        // resize the pager to the height computed for the slides
        ViewGroup.LayoutParams params = currentHolder.pager.getLayoutParams();
        // Set up pagerAdapter
        SliderPagerAdapter pagerAdapter = new SliderPagerAdapter(slides);
        // The height comes from the first slide of the filtered list at the full pager width.
        params.height = computeHeight(pagerAdapter.slides, pagerWidth);

        currentHolder.pager.setAdapter(pagerAdapter);

        // Cleared so that any page-selection callback raised while restoring the position is not
        // written back to the teaser.
        currentHolder.setListener(null);

        // Restore position
        int position = teaser.getPosition();
        currentHolder.pager.setCurrentItem(position, false);

        // Set position listener
        currentHolder.setListener(teaser::setPosition);

        // Set up auto play for pager
        currentHolder.pager.startAutoPlay();

        // connect indicator to pager
        currentHolder.indicator.setViewPager(currentHolder.pager);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        if (currentHolder != null) {
            currentHolder.pager.pauseAutoPlay();
        }
    }

    @Override
    public void onResume() {
        if (currentHolder != null) {
            currentHolder.pager.startAutoPlay();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Computes the height of the {@link SliderViewHolder#pager} from the first slide.
     *
     * @param slides The teasers whose images are going to be displayed in the pager
     * @param availableWidth The width available to the pager
     * @return The height for the first slide at the given width, or 0 if there are no slides
     */
    static int computeHeight(List<HomeTeaser> slides, int availableWidth) {
        if (slides == null) {
            return 0;
        }
        if (slides.isEmpty()) {
            return 0;
        }

        HomeTeaser firstTeaser = slides.get(0);
        return SliderItemUtils.heightForWidth(firstTeaser, availableWidth);
    }

    /**
     * The page listener is registered once, at construction. Swapping the PageSelectionListener
     * redirects callbacks without registering again.
     */
    static class SliderViewHolder extends HomeItemViewHolder {

        @BindView(R.id.slider)
        SliderViewPager pager;

        @BindView(R.id.A3_product_page_indicator)
        CirclePageIndicator indicator;

        private final ViewPager.OnPageChangeListener pageListener;
        private PageSelectionListener listener;

        SliderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            pageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The listener is null while bind restores the position, so those callbacks
                    // are dropped.
                    if (listener != null) {
                        listener.onPageSelected(position);
                    }
                }
            };

            pager.addOnPageChangeListener(pageListener);
        }

        void setListener(PageSelectionListener listener) {
            this.listener = listener;
        }

        interface PageSelectionListener {
            void onPageSelected(int position);
        }
    }

    /**
     * Positions index the filtered list, which keeps only slides with both image width and height.
     */
    private class SliderPagerAdapter extends PagerAdapter {

        private final List<HomeTeaser> slides;

        private int baseHeight;
        private int baseWidth;

        SliderPagerAdapter(List<HomeTeaser> slides) {
            this.slides = filterSlides(slides);
        }

        /**
         * Keeps only slides that have both a width and a height
         */
        private List<HomeTeaser> filterSlides(List<HomeTeaser> slides) {
            List<HomeTeaser> filteredSlides = new ArrayList<>();
            for (HomeTeaser teaser : slides) {
                if (teaser.getImageWidth() != null && teaser.getImageHeight() != null) {
                    filteredSlides.add(teaser);
                }
            }

            return filteredSlides;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            HomeTeaser teaser = slides.get(position);

            // The reference size comes from the first filtered slide. It is read again while
            // baseHeight is 0, so pages created before position 0 still get it.
            if (position == 0|| baseHeight == 0) {
                // The size of the first slide is the reference for the other slides
                baseHeight = slides.get(0).getImageHeight();
                baseWidth = slides.get(0).getImageWidth();
            }

            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.home_slider_element_view, container, false);

            // This is the same for every page: the first slide's height at the full pager width.
            int widestHeight = SliderItemUtils.heightForWidth(slides.get(0), pagerWidth);

            int scaledHeight = SliderItemUtils.scaledHeightForWidth(teaser, (float) teaserWidth);

            // A slide counts as wide when it is the first one or has the same size as the first one
            boolean isWide;
            if (position == 0) {
                isWide = true;
            } else {
                // Example: with a 1200x400 first slide, another 1200x400 slide is wide, but a
                // 600x400 slide is not.
                isWide = baseHeight == teaser.getImageHeight() && baseWidth == teaser.getImageWidth();
            }

            SliderItemUtils.Builder builder
                    = SliderItemUtils.Builder
                    .create()
                    .view(view)
                    .teaserSize(teaserWidth, scaledHeight)
                    .pagerSize(pagerWidth, widestHeight);

            SliderElementRenderer.render(ImageLoader.with(activity), teaser, isWide, builder);

            // Opens the teaser's target when the slide is clicked
            SliderItemUtils.setClickListener(view, clickListener, teaser);

            // The returned view is the page key. Removal and the identity check below rely on it.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return slides == null ? 0 : slides.size();
        }
    }

}
