/*
 * Builds one ImageView per path on demand: the fixed placeholder drawable for the "Add Photos"
 * entry, otherwise the image loaded through UiUtils. Pages are plain views that are added to and
 * removed from the container and matched by identity, and every page is rebuilt whenever the data
 * set changes. Only position 0 gets the transition name and calls the listener, and it does so
 * each time it is built.
 */
package com.norretec.mythings.features.additem.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norretec.mythings.R;
import com.norretec.mythings.utils.UiUtils;

import java.util.List;

/**
 * Full-screen pager over a node's photo paths. The first page carries the shared-element
 * transition name and is handed to the listener once built, so the host can start its postponed
 * enter transition.
 */
public class ImageItemAdapter extends PagerAdapter {

    /**
     * Receives the view that takes part in the shared-element transition.
     */
    public interface SharedViewListener {
        /**
         * This can be called more than once, because page 0 is rebuilt after every
         * notifyDataSetChanged.
         */
        void onSharedViewReady(View sharedView);
    }

    private Context context;
    private List<String> imageUrls;
    /**
     * May be null; the first page is then built without any callback.
     */
    private SharedViewListener sharedViewListener;

    public ImageItemAdapter(Context context, List<String> imageUrls, SharedViewListener sharedViewListener) {
        // Kept by reference, so entries added by the owner show after notifyDataSetChanged.
        this.context = context;
        this.imageUrls = imageUrls;
        this.sharedViewListener = sharedViewListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Throws if position is past the end of the list, so the list must not shrink without a
        // notifyDataSetChanged.
        String path = imageUrls.get(position);
        // "Add Photos" is the placeholder entry for a node without photos.
        if ("Add Photos".equals(path)) {
            // CENTER shows the placeholder at its own size instead of scaling it to the page.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(R.drawable.photo_default_museum);
        } else {
            UiUtils.loadAspectFillImage(imageView, path);
        }
        // The view is attached before the listener is told about it, so the host receives a view
        // that is already in the hierarchy.
        container.addView(imageView);
        if (position == 0) {
            ViewCompat.setTransitionName(imageView, context.getString(R.string.image_transition));
            if (sharedViewListener != null) {
                sharedViewListener.onSharedViewReady(imageView);
            }
        }
        return imageView;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of an exception.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so comparing by identity is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE rebuilds every page on notifyDataSetChanged, so the first page shows the
     * fetched photo in place of the thumbnail.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
