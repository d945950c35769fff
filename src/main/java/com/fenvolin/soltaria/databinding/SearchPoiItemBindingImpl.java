/*
 * Binds one search-result row: a PoiItem's snippet goes into the detail-address text, and a
 * nullable isHistory flag picks the row icon and also whether the go-here text shows a fixed
 * string or the distance string. Each setter records a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the instance lock, then updates only the
 * views whose inputs changed. Flag reads and writes share the lock on this, so a setter called
 * while bindings run leaves its bit for the next pass.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.fenvolin.soltaria.R;

import com.fenvolin.soltaria.BR;

public class SearchPoiItemBindingImpl extends SearchPoiItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views that have ids but no expressions their slots, 4 and 5, in the bindings
     * array; sIncludes being null means the layout has no included layouts to map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_go_here, 4);
        sViewsWithIds.put(R.id.simple_address, 5);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public SearchPoiItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array (root plus five child views), which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchPoiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the bound views, so they no longer carry
        // binding markers.
        this.detailAddress.setTag(null);
        this.itemView.setTag(null);
        this.ivHistory.setTag(null);
        this.tvGoHere.setTag(null);
        setRootTag(root);
        // Must run after the views are assigned, because it schedules the first executeBindings
        // that reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone passes all three masks in executeBindings
                // (0x11, 0x18, 0x1a), so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can try elsewhere; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((PoiItem) variable);
        }
        else if (BR.distance == variableId) {
            setDistance((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.isHistory == variableId) {
            setIsHistory((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDistance(@Nullable String Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            // Bit 0x2 reaches only the 0x1a mask, so a distance change redoes the go-here text
            // without reloading the icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.distance);
        super.requestRebind();
    }
    @Override
    public void setIsHistory(@Nullable Boolean IsHistory) {
        this.mIsHistory = IsHistory;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isHistory);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable PoiItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means flags set by a concurrent setter are either
        // handled now or kept for the next pass, never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable ivHistoryIsHistory0xaDrawableLineplaniconpoihistoryDrawableLineplaniconpoi = null;
        com.amap.api.services.core.PoiItem item = mItem;
        java.lang.String distance = mDistance;
        java.lang.String detailAddressItemSnippet = null;
        boolean isHistoryBoolean = false;
        java.lang.Boolean isHistory = mIsHistory;
        java.lang.String isHistoryTvGoHereAndroidStringS_go_hereDistance = null;

        // Example: after setItem alone the flags are 0x1; 0x1 & 0x11 is nonzero, so the snippet is
        // read, while 0x1 & 0x1a is 0, so the icon and text are left alone. A null item leaves the
        // snippet null.
        if ((dirtyFlags & 0x11L) != 0) {



                if (item != null) {
                    // read item.snippet
                    detailAddressItemSnippet = item.getSnippet();
                }
        }
        // safeUnbox turns a null isHistory into false, so a row with no flag shows the plain icon
        // and the distance.
        if ((dirtyFlags & 0x1aL) != 0) {



                // read safeUnbox(isHistory)
                isHistoryBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isHistory);
            if((dirtyFlags & 0x18L) != 0) {
                if(isHistoryBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(isHistoryBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Only isHistory or invalidate-all (mask 0x18) reload the drawable; a distance-only
            // change skips this resource lookup.
            if ((dirtyFlags & 0x18L) != 0) {
                // read isHistory ? @drawable/line_plan_icon_poi_history : @drawable/line_plan_icon_poi
                ivHistoryIsHistory0xaDrawableLineplaniconpoihistoryDrawableLineplaniconpoi = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivHistory.getContext(), isHistoryBoolean ? R.drawable.line_plan_icon_poi_history : R.drawable.line_plan_icon_poi);
            }
                // read isHistory ? @string/s_go_here : distance
                isHistoryTvGoHereAndroidStringS_go_hereDistance = isHistoryBoolean ? tvGoHere.getResources().getString(R.string.s_go_here) : distance;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailAddress, detailAddressItemSnippet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivHistory, ivHistoryIsHistory0xaDrawableLineplaniconpoihistoryDrawableLineplaniconpoi);
        }
        // The text is set only under the same 0x1a mask that computed it, so a stale null is never
        // written.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoHere, isHistoryTvGoHereAndroidStringS_go_hereDistance);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): distance
        flag 3 (0x8L): isHistory
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L), flag 6 (0x40L): isHistory false / true for the ivHistory drawable
        flag 7 (0x80L), flag 8 (0x100L): isHistory false / true for the tvGoHere text
    flag mapping end*/
}
