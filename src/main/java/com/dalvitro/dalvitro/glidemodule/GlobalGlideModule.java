/*
 * Registers the app-wide Glide module. applyOptions changes nothing, so the builder defaults
 * stand, and returning false stops Glide from scanning the manifest for more modules.
 */
package com.dalvitro.dalvitro.glidemodule;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GlobalGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
