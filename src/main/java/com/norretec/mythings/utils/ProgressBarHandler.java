/*
 * Adds a large indeterminate spinner to the activity's content view once, at construction, centred
 * in a full-size RelativeLayout. After that, show and hide only toggle its visibility. Each new
 * instance adds another layer.
 */
package com.norretec.mythings.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * A centred spinner laid over the activity's content, hidden until show() is called.
 */
public class ProgressBarHandler {

    private ProgressBar progressBar;

    /**
     * Call after setContentView, since the spinner is added to the content view.
     */
    public ProgressBarHandler(Activity activity) {
        ViewGroup layout = activity.findViewById(android.R.id.content);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.setGravity(Gravity.CENTER);
        relativeLayout.addView(progressBar);
        // It is added last, so it lies over the existing content.
        layout.addView(relativeLayout, params);

        // The spinner starts hidden, and INVISIBLE keeps its place in the layout.
        hide();
    }

    public void show() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hide() {
        progressBar.setVisibility(View.INVISIBLE);
    }
}
