/*
 * Marker type for page indicators that adds nothing to ViewPager's page-change callbacks.
 */
package com.norretec.mythings.custom;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

}
