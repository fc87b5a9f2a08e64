/*
 * Adapts AppModule's picker method to the Provider interface, taking the module and an upstream
 * loader provider. get first resolves the loader, then hands it to the module.
 */
package com.melvarex.base.module;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of ImagePicker for the app component, from AppModule.
 */
public final class ImagePickerModule implements Factory<ImagePicker> {
    private final AppModule module;
    private final Provider<ImageLoader> imageLoader;

    private ImagePickerModule(AppModule module, Provider<ImageLoader> imageLoader) {
        this.module = module;
        this.imageLoader = imageLoader;
    }

    @Override
    public ImagePicker get() {
        // The loader is resolved anew on each call, so each get sets a fresh loader on the picker;
        // null would throw NullPointerException.
        return Preconditions.checkNotNull(module.provideImagePicker(imageLoader.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Provider<ImagePicker> create(AppModule module, Provider<ImageLoader> imageLoader) {
        return new ImagePickerModule(module, imageLoader);
    }
}
