/*
 * Adapts AppModule's loader method to the Provider interface for the component; create wraps the
 * module, and get asks it on each call.
 */
package com.melvarex.base.module;

import com.lzy.imagepicker.loader.ImageLoader;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of ImageLoader for the app component, from AppModule.
 */
public final class ImagePickerConfigModule implements Factory<ImageLoader> {
    private final AppModule module;

    private ImagePickerConfigModule(AppModule module) {
        this.module = module;
    }

    @Override
    public ImageLoader get() {
        // Each call builds a new anonymous ImageLoader; null would throw NullPointerException.
        return Preconditions.checkNotNull(module.provideImagePickerConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Provider<ImageLoader> create(AppModule module) {
        return new ImagePickerConfigModule(module);
    }
}
