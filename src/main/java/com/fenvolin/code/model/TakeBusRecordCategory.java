/*
 * Groups records under a heading for a flat list: position 0 is the heading string and position i
 * is record i-1, so two records give a count of 3.
 */
package com.fenvolin.code.model;

import java.util.ArrayList;
import java.util.List;

public class TakeBusRecordCategory {

    private String mCategoryName;
    private List<TakeBusRecord> mCategoryItem = new ArrayList<>();

    public TakeBusRecordCategory(String categoryName) {

        this.mCategoryName = categoryName;
    }

    public void addItem(TakeBusRecord categoryItem) {

        mCategoryItem.add(categoryItem);
    }

    public Object getItem(int index) {

        // An index below zero or past the end reaches ArrayList.get and throws
        // IndexOutOfBoundsException.
        if (index == 0) {
            return mCategoryName;
        } else {
            return mCategoryItem.get(index - 1);
        }
    }

    public int getItemCount() {

        return 1 + mCategoryItem.size();
    }

    public List<TakeBusRecord> getmCategoryItem() {
        return mCategoryItem;
    }

    public String getmCategoryName() {
        return mCategoryName;
    }
}
