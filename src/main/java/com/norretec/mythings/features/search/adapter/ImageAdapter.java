/*
 * Builds a new center-cropped ImageView for each page from the path at that position, adds it to
 * the pager container and returns it as the page key. isViewFromObject and destroyItem rely on
 * that key being the view itself.
 */
package com.norretec.mythings.features.search.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norretec.mythings.utils.UiUtils;

import java.util.List;

/**
 * Pager over a node's photo paths, one cropped image per page.
 */
public class ImageAdapter extends PagerAdapter {

    private List<String> imageList;

    public ImageAdapter(List<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * Replaces the list reference without copying it, so later edits to the caller's list show up
     * on the next rebuild.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        UiUtils.loadAspectFillImage(imageView, imageList.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so the adapter may be built with null until setImageList
        // runs.
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE makes the pager rebuild its pages after setImageList.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
