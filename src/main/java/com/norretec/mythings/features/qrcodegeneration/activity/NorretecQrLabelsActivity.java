/*
 * Hosts a multi-step label flow in one container and swaps fragments as each step's callback
 * arrives. The steps run from an intro screen, through an optional paper size choice, to label
 * size. From there the flow goes either to label generation with a starting-position picker, or to
 * a printer list for buying labels, with web and PDF pages opened on top. A "cloudIdList" intent
 * extra decides whether the intro is shown and how back presses behave. The label-generation
 * fragment is kept in a field and saved with the instance state so the starting-position picker
 * can report back to it.
 */
package com.norretec.mythings.features.qrcodegeneration.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.fragments.WebViewFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.GenerateLabelFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.LabelSizeFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.PaperSizeFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.PdfViewFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.SelectPrintersFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.NorretecQrLabelsFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.StartingPostionFragment;
import com.norretec.mythings.features.qrcodegeneration.qrinterface.OnLabelSizeCLicked;
import com.norretec.mythings.features.qrcodegeneration.qrinterface.OnLearnMoreClicked;
import com.norretec.mythings.features.qrcodegeneration.qrinterface.OnPdfClickOk;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.FragmentUtil;
import com.norretec.mythings.utils.Utils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NorretecQrLabelsActivity extends AppCompatActivity implements OnLabelSizeCLicked,
        OnLearnMoreClicked, OnPdfClickOk, HasSupportFragmentInjector {

    /**
     * Returned from supportFragmentInjector so fragments hosted here can be injected; it is filled
     * by AndroidInjection.inject in onCreate.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    @Inject
    FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;

    /**
     * Ids handed to GenerateLabelFragment. It starts as an empty list, but onCreate replaces it
     * with the intent extra, which is null when absent; null means the user came in through the
     * intro screen.
     */
    private List<String> nodeIds = new ArrayList<>();

    private static final String KEY_GENERATE_LABEL_FRAGMENT = "generateLabelFragment";

    /**
     * Kept so updateStartingPosition can forward to the live fragment; null until a label size has
     * been chosen.
     */
    private GenerateLabelFragment generateLabelFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate because super.onCreate may recreate saved
        // fragments, and those ask this activity for their injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Read after super.onCreate, which is where the fragment manager restores the fragment
            // this key refers to.
            generateLabelFragment = (GenerateLabelFragment) getSupportFragmentManager()
                    .getFragment(savedInstanceState, KEY_GENERATE_LABEL_FRAGMENT);
        }
        setContentView(R.layout.activity_norretec_qr_labels);
        ButterKnife.bind(this);
        if(getIntent()!=null){
            nodeIds = getIntent().getStringArrayListExtra("cloudIdList");
        }
        // With no extra, the intro is shown first. Any list, even an empty one, skips straight to
        // the paper or label size step with buying turned off.
        if (nodeIds == null){
            FragmentUtil.addFragmentWithBackStack(this, R.id.fl_container, NorretecQrLabelsFragment.newInstance());
        }else {
            onGetStartedClick(false);
        }
    }

    // Paper size is fixed for GB, US and CA; other regions pick it first.
    public void onGetStartedClick(boolean isBuyLabelsClicked) {
        // The first argument is the same paper index that onPageSizeNextClicked passes on: GB gets
        // 2, and US and CA get 1. The region is read again for each comparison.
        if(Utils.getRegion(this).equals("GB")){
            FragmentUtil.replaceFragmentWithBackStack(this, R.id.fl_container,
                    LabelSizeFragment.newInstance(2, isBuyLabelsClicked));
        }else if(Utils.getRegion(this).equals("US") || Utils.getRegion(this).equals("CA")) {
            FragmentUtil.replaceFragmentWithBackStack(this, R.id.fl_container,
                    LabelSizeFragment.newInstance(1, isBuyLabelsClicked));
        }else {
            FragmentUtil.replaceFragmentWithBackStack(this, R.id.fl_container, PaperSizeFragment.newInstance());
        }
    }

    /**
     * Called once the paper size step picks an index; buying is always off on this path, unlike in
     * onGetStartedClick.
     */
    public void onPageSizeNextClicked(int paperPos) {
        FragmentUtil.replaceFragmentWithBackStack(this, R.id.fl_container,
                LabelSizeFragment.newInstance(paperPos, false));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only once a label size has been chosen; onCreate reads it back under the same key.
        if (generateLabelFragment != null) {
            try {
                getSupportFragmentManager().putFragment(outState, KEY_GENERATE_LABEL_FRAGMENT,
                        generateLabelFragment);
            } catch (IllegalStateException e) {
                // The fragment is no longer held by the fragment manager.
            }
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    /**
     * Opens the PDF at url with the add variant rather than replace; onBackPressed decides where
     * leaving it goes.
     */
    public void launchPDf(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("webview_url", url);
        FragmentUtil.addFragmentWithBackStack(this,
                R.id.fl_container,
                PdfViewFragment.newInstance(bundle));
    }

    @Override
    public void onBackPressed() {
        // Exit rules depend on the visible step and on whether ids came in the intent. For
        // example, with ids present, back from the label size screen reaches the last branch and
        // finishes the activity instead of popping to an earlier step.
        Fragment fragment = FragmentUtil.getCurrentVisibleFragment(this, R.id.fl_container);
        if (fragment instanceof PdfViewFragment) {
            // Null and empty are treated alike here, although onCreate checks only for null.
            if (nodeIds == null || nodeIds.isEmpty())
                FragmentUtil.replaceFragmentWithoutBackStack(this, R.id.fl_container,
                        NorretecQrLabelsFragment.newInstance(), NorretecQrLabelsFragment.TAG);
            else
                finish();
        } else if (fragment instanceof NorretecQrLabelsFragment){
            finish();
        } else if (fragment instanceof StartingPostionFragment){
            // The starting-position picker always pops back to the previous step, whatever the
            // ids.
            super.onBackPressed();
        } else {
            if (nodeIds == null || nodeIds.isEmpty()) {
                super.onBackPressed();
            } else {
                finish();
            }
        }
    }

    /**
     * Both counts are passed unchanged to the picker, and its choice returns through
     * updateStartingPosition.
     */
    public void launchStartingPositionFragement(int labelNoOfSheets, int labelsStartFromPerSheet) {
        FragmentUtil.replaceFragmentWithBackStack(this, R.id.fl_container,
                StartingPostionFragment.newInstance(labelNoOfSheets, labelsStartFromPerSheet));
    }

    /**
     * Precondition: onLabelSizeNextClicked has already run, since that is where this field is
     * set; it is restored from the saved state when the activity is recreated.
     */
    public void updateStartingPosition(int selectedPosition) {
        generateLabelFragment.updateStartingPosition(selectedPosition);
    }

    @Override
    public void onLabelSizeNextClicked(String labelSize) {
        // Each size choice replaces the held reference with a new fragment, so later starting
        // positions go to the newest one; nodeIds may be null here.
        generateLabelFragment = GenerateLabelFragment.newInstance(labelSize, nodeIds);
        FragmentUtil.replaceFragmentWithBackStack(this, R.id.fl_container,
                generateLabelFragment);
    }

    @Override
    public void onBuyLabelNextClicked(String labelSize) {
        // The analytics event is logged with no parameters before the printer list opens.
        firebaseAnalyticsEventHandler.recordFirebaseEvent("M_Buy_Label_Pressed",null);
        FragmentUtil.replaceFragmentWithBackStack(this, R.id.fl_container,
                SelectPrintersFragment.newInstance(labelSize));
    }

    @Override
    public void onLearMoreClicked() {
        // The learn-more page opens in the shared web view fragment with a title and a fixed
        // address, added over the current screen.
        Bundle bundle = new Bundle();
        bundle.putString("webview_title", getString(R.string.add_labels));
        bundle.putString("webview_url", "http://www.qrlabels.example/qr-labels/");
        FragmentUtil.addFragmentWithBackStack(this,
                R.id.fl_container,
                WebViewFragment.newInstance(bundle));
    }


    @Override
    public void onOkClicked() {
        // Returns to the intro without a back stack entry, the same move a back press makes from
        // the PDF page when no ids were given.
        FragmentUtil.replaceFragmentWithoutBackStack(this, R.id.fl_container,
                NorretecQrLabelsFragment.newInstance(), NorretecQrLabelsFragment.TAG);
    }
}
