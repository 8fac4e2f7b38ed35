/*
 * Registers a subcomponent for injecting AddItemFolderActivity. Once a component installs this
 * module, the subcomponent's Builder takes the activity, builds the subcomponent and fills the
 * activity's injected members.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.additem.activity.AddItemFolderActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindAddItemFolderActivity.AddItemFolderActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindAddItemFolderActivity {
    /**
     * Bindings from these six modules exist only inside this subcomponent. The activity can also
     * use any binding of the parent component, because a subcomponent inherits its parent's graph.
     */
    @Subcomponent(
            modules = {
                    NodeModule.class,
                    PhotoModule.class,
                    ProductInfoModule.class,
                    LendingInfoModule.class,
                    TagModule.class,
                    TagNodeModule.class,
            }
    )
    public interface AddItemFolderActivitySubcomponent extends AndroidInjector<AddItemFolderActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddItemFolderActivity> {
        }
    }
}
