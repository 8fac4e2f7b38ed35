/*
 * Declares the application's injection graph from five modules. The Application instance is bound
 * through the builder before build(), and inject fills a NorretecApplication.
 */
package com.norretec.mythings.di;

import android.app.Application;

import com.norretec.mythings.application.NorretecApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

@Component(
        modules = {
                AndroidInjectionModule.class,
                AppModule.class,
                ApiModule.class,
                ApplicationCallbackModule.class,
                ActivityFragmentBuilder.class
        }
)
public interface AppComponent {
    void inject(NorretecApplication application);

    @Component.Builder
    interface Builder {
        /**
         * Bound here so that AppModule.provideContext can return it as the Context.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
