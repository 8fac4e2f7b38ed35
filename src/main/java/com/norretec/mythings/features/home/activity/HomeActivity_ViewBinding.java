/*
 * Binds HomeActivity's views from a source view tree by resource id and wires six of them to the
 * activity's click methods through ButterKnife's DebouncingOnClickListener. The constructor finds
 * each required view and casts it to the field's declared type. It keeps the clickable views in
 * fields so unbind can detach their listeners later. unbind nulls the activity's view fields and
 * these references. Build one binding per layout and call unbind once, since a second call throws.
 */
package com.norretec.mythings.features.home.activity;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private HomeActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view. There is one such field for each
   * clickable view.
   */
  private View view2131362008;

  private View view2131362006;

  private View view2131362005;

  private View view2131362007;

  private View view2131361888;

  private View view2131362647;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, remembered,
    // then given its listener.
    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has another type. The
    // quoted text names the field in that error.
    target.navigation = Utils.findRequiredViewAsType(source, 2131362236, "field 'navigation'", BottomNavigationView.class);
    view = Utils.findRequiredView(source, 2131362008, "field 'fabMenu' and method 'onFabMenuClick'");
    target.fabMenu = Utils.castView(view, 2131362008, "field 'fabMenu'", FloatingActionButton.class);
    view2131362008 = view;
    // DebouncingOnClickListener drops clicks that come in before the main thread resets its shared
    // flag, so rapid taps across these buttons run one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabMenuClick();
      }
    });
    view = Utils.findRequiredView(source, 2131362006, "field 'fabAddItem' and method 'onFabAddItemClick'");
    target.fabAddItem = Utils.castView(view, 2131362006, "field 'fabAddItem'", FloatingActionButton.class);
    view2131362006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabAddItemClick();
      }
    });
    view = Utils.findRequiredView(source, 2131362005, "field 'fabAddFolder' and method 'onFabAddFolderClick'");
    target.fabAddFolder = Utils.castView(view, 2131362005, "field 'fabAddFolder'", FloatingActionButton.class);
    view2131362005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabAddFolderClick();
      }
    });
    view = Utils.findRequiredView(source, 2131362007, "field 'fabContainer' and method 'onFabContainerClick'");
    target.fabContainer = Utils.castView(view, 2131362007, "field 'fabContainer'", LinearLayout.class);
    view2131362007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabContainerClick();
      }
    });
    // These views have no click handler, so only the field is set and no view reference is kept.
    target.fabFolderParent = Utils.findRequiredViewAsType(source, 2131362009, "field 'fabFolderParent'", LinearLayout.class);
    target.fabItemParent = Utils.findRequiredViewAsType(source, 2131362010, "field 'fabItemParent'", LinearLayout.class);
    target.tutorialScreen = Utils.findRequiredViewAsType(source, 2131362321, "field 'tutorialScreen'", RelativeLayout.class);
    target.addIcon = Utils.findRequiredViewAsType(source, 2131362097, "field 'addIcon'", ImageView.class);
    target.addItem = Utils.findRequiredViewAsType(source, 2131362098, "field 'addItem'", ImageView.class);
    view = Utils.findRequiredView(source, 2131361888, "field 'showTutorial' and method 'onShowTutorialClicked'");
    target.showTutorial = Utils.castView(view, 2131361888, "field 'showTutorial'", Button.class);
    view2131361888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTutorialClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362647, "field 'hideTutorial' and method 'onHideTutorialClicked'");
    target.hideTutorial = Utils.castView(view, 2131362647, "field 'hideTutorial'", TextView.class);
    view2131362647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideTutorialClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call finds target null and throws. target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.fabMenu = null;
    target.fabAddItem = null;
    target.fabAddFolder = null;
    target.fabContainer = null;
    target.fabFolderParent = null;
    target.fabItemParent = null;
    target.tutorialScreen = null;
    target.addIcon = null;
    target.addItem = null;
    target.showTutorial = null;
    target.hideTutorial = null;

    // Removing the listeners drops the anonymous classes that still point at the activity, so the
    // views stop referencing it.
    view2131362008.setOnClickListener(null);
    view2131362008 = null;
    view2131362006.setOnClickListener(null);
    view2131362006 = null;
    view2131362005.setOnClickListener(null);
    view2131362005 = null;
    view2131362007.setOnClickListener(null);
    view2131362007 = null;
    view2131361888.setOnClickListener(null);
    view2131361888 = null;
    view2131362647.setOnClickListener(null);
    view2131362647 = null;
  }
}
