/*
 * Assembles a shimmer placeholder screen from four included layouts, each with its own nested
 * binding: small and large content placeholders and two carousel items. The static tables tell
 * mapBindings which include goes into which slot. The constructor passes the views and nested
 * bindings to the superclass and then registers the nested ones as contained bindings. This
 * binding holds no variables. Its executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner each forward to all four nested bindings, so a pass here also refreshes the
 * included layouts. Four observable slots let a change in a nested binding set its own dirty bit
 * here.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.lorbevik.business.android.aldi_de.R;

public class ShimmerCarouselBinding extends SkeletonCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Ten slots in all; each setIncludes call names the parent slot, the layout names, the
        // slots the nested bindings land in and their layout resources.
        includes = new ViewDataBinding.IncludedLayouts(10);
        // Inside the root in slot 0, the small and large shimmer layouts become nested bindings in
        // slots 2 and 3.
        includes.setIncludes(0
                , new String[]{"view_content_small_shimmer_layout", "view_content_large_shimmer_layout"}
                , new int[]{2, 3}
                , new int[]{R.layout.view_content_small_shimmer_layout, R.layout.view_content_large_shimmer_layout});
        // Inside the view in slot 1, the same carousel layout is included twice, which gives two
        // separate bindings in slots 4 and 5.
        includes.setIncludes(1
                , new String[]{"view_carousel_shimmer_layout", "view_carousel_shimmer_layout"}
                , new int[]{4, 5}
                , new int[]{R.layout.view_carousel_shimmer_layout, R.layout.view_carousel_shimmer_layout});
        // Plain views found by id take the remaining slots, 6 to 9.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.shimmer_view_container, 6);
        viewIds.put(R.id.mbox_tile_card, 7);
        viewIds.put(R.id.shimmer_placeholder, 8);
        viewIds.put(R.id.carousel_header, 9);
    }

    /**
     * Bits 0x1 to 0x8 each mark one nested binding, as set by the handlers below, and 0x10 marks a
     * full invalidation.
     */
    private long dirtyFlags = -1;

    public ShimmerCarouselBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private ShimmerCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, used by local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (LinearLayoutCompat) bindings[1]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerScreenBinding) bindings[4]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerScreenBinding) bindings[5]
                , (ShimmerFrameLayout) bindings[9]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerLayoutBinding) bindings[3]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerPlaceholderBinding) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (CardView) bindings[7]
                , (View) bindings[8]
                , (ShimmerFrameLayout) bindings[6]
        );
        this.carouselList.setTag(null);
        // Making them contained bindings means a rebind they request is scheduled through this
        // binding, not on its own.
        setContainedBinding(this.firstCarouselItem);
        setContainedBinding(this.secondCarouselItem);
        setContainedBinding(this.largeContent);
        setContainedBinding(this.smallContent);
        this.rootContainer.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    /**
     * Field id 0 on this nested binding sets bit 0x4; any other field id is ignored and returns
     * false.
     */
    private boolean onContentLargeChanged(de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerScreenBinding ContentLarge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onCarouselShimmerChanged(de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerScreenBinding CarouselShimmer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onContentSmallChanged(de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerLayoutBinding ContentSmall, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderChanged(de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerPlaceholderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the nested passes run, and nothing in this binding reads
        // them.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Each nested binding runs its pending work now, in this fixed order: small, large, then
        // both carousel items.
        executeBindingsOn(smallContent);
        executeBindingsOn(largeContent);
        executeBindingsOn(firstCarouselItem);
        executeBindingsOn(secondCarouselItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any nested binding with pending work makes the whole screen pending, even when this
        // binding's own flags are 0.
        if (smallContent.hasPendingBindings()) {
            return true;
        }
        if (largeContent.hasPendingBindings()) {
            return true;
        }
        if (firstCarouselItem.hasPendingBindings()) {
            return true;
        }
        if (secondCarouselItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10; it replaces any per-child bits, because the children are invalidated
            // directly below.
            dirtyFlags = 16;
        }
        smallContent.invalidateAll();
        largeContent.invalidateAll();
        firstCarouselItem.invalidateAll();
        secondCarouselItem.invalidateAll();
        // requestRebind comes last, so a single scheduled pass covers this binding and all four
        // children.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local ids 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8; an unknown id returns false.
            case 0:
                return onContentSmallChanged((de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerLayoutBinding) object, fieldId);
            case 1:
                return onHeaderChanged((de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerPlaceholderBinding) object, fieldId);
            case 2:
                return onContentLargeChanged((de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerScreenBinding) object, fieldId);
            case 3:
                return onCarouselShimmerChanged((de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerScreenBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the included layouts observe under the same lifecycle as
        // this one.
        smallContent.setLifecycleOwner(lifecycleOwner);
        largeContent.setLifecycleOwner(lifecycleOwner);
        firstCarouselItem.setLifecycleOwner(lifecycleOwner);
        secondCarouselItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }
}
