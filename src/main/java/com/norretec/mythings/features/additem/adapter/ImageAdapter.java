/*
 * Supplies ViewPager pages from a list of image paths. An entry equal to the text of a certain
 * string resource becomes a placeholder page, and every other entry is loaded as an image.
 * screenType decides the layouts: 101 wraps each image in an inflated preview layout, and any
 * other value uses a bare, center-cropped ImageView. Each page reports taps through the listener
 * with its position, and setImageList swaps the list and rebuilds every page.
 */
package com.norretec.mythings.features.additem.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.callback.OnItemClickedListener;
import com.norretec.mythings.utils.UiUtils;

import java.util.List;

public class ImageAdapter extends PagerAdapter {
    private List<String> imageList;
    private OnItemClickedListener onItemClickedListener;
    /**
     * Compared only with 101, so every other value takes the same branch.
     */
    private int screenType;

    public ImageAdapter(List<String> imageList, OnItemClickedListener onItemClickedListener, int screenType) {
        this.imageList = imageList;
        this.onItemClickedListener = onItemClickedListener;
        this.screenType = screenType;
    }

    public void setImageList(List<String> newImageList) {
        this.imageList = newImageList;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView;
        View containerPreview = null;
        if (screenType == 101) {
            containerPreview = LayoutInflater.from(container.getContext()).inflate(2131493007, container, false);
            imageView = (ImageView) containerPreview.findViewById(R.id.item_detail_img);
        } else {
            imageView = new ImageView(container.getContext());
        }
        String addPhotoString = imageView.getContext().getString(2131755066);
        // Each helper adds its view to the container and returns that same object, so
        // isViewFromObject can match the page by identity and destroyItem can remove it.
        return addPhotoString.equals(imageList.get(position)) ? getAddPhotoView(container, position) : getPreviewViews(container, position, imageView, containerPreview);
    }

    private Object getPreviewViews(ViewGroup container, int position, ImageView view, View containerPreview) {
        View previewView = view;
        if (screenType != 101) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        UiUtils.loadAspectFillImage(view, imageList.get(position));
        // With screenType 101 the page root is the inflated layout that holds the ImageView, so
        // that layout is added and returned, while the click listener stays on the inner
        // ImageView.
        container.addView(containerPreview == null ? view : containerPreview);
        // The lambda captures the position this page was built for; it stays current because
        // getItemPosition forces every page to be rebuilt after a data change.
        view.setOnClickListener(view1 -> {
            if (onItemClickedListener != null) {
                onItemClickedListener.onItemClick(position);
            }
        });
        return containerPreview != null ? containerPreview : previewView;
    }

    private Object getAddPhotoView(ViewGroup container, int position) {
        View view;
        if (screenType == 101) {
            view = LayoutInflater.from(container.getContext()).inflate(2131493014, container, false);
        } else {
            view = LayoutInflater.from(container.getContext()).inflate(2131493016, container, false);
        }
        // Adding the view here is required, because instantiateItem must attach the page to the
        // container itself before returning it.
        container.addView(view);
        view.setOnClickListener(view1 -> {
            if (onItemClickedListener != null) {
                onItemClickedListener.onItemClick(position);
            }
        });
        return view;
    }

    @Override
    public int getCount() {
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

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged,
        // so new list contents and the positions captured in click listeners are picked up.
        return PagerAdapter.POSITION_NONE;
    }
}
