/*
 * Gives a BaseDisposable its CompositeDisposable. Builder.build creates a default ReceiverModule
 * and requires an AppComponent. initialize then wraps the ReceiverDisposableModule factory in
 * DoubleCheck and builds the BaseDisposable_MembersInjector that inject delegates to.
 */
package com.melvarex.base.injection;

import com.melvarex.base.BaseDisposable;
import com.melvarex.base.BaseDisposable_MembersInjector;
import com.melvarex.base.module.ReceiverDisposableModule;
import com.melvarex.base.module.ReceiverModule;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class ReceiverComponentImpl implements ReceiverComponent {
    /**
     * Memoized, so every object injected through one component instance shares a single
     * CompositeDisposable; a new component yields a new one.
     */
    private Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable;

    private MembersInjector<BaseDisposable> injector;

    private ReceiverComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.compositeDisposable =
                DoubleCheck.provider(ReceiverDisposableModule.create(builder.module));
        // The injector must be created after compositeDisposable is assigned, since it captures
        // that provider.
        this.injector = BaseDisposable_MembersInjector.create(compositeDisposable);
    }

    @Override
    public void inject(BaseDisposable baseDisposable) {
        injector.injectMembers(baseDisposable);
    }

    public static final class Builder {
        private ReceiverModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module default is filled before the AppComponent check; without setAppComponent the
         * call throws IllegalStateException.
         */
        public ReceiverComponent build() {
            if (module == null) {
                this.module = new ReceiverModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ReceiverComponentImpl(this);
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
