package com.weldemex.kuozhi.commonlib.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's processor writes GlideApp and GlideRequests beside it.
 */
@GlideModule
public final class ESGlideModule extends AppGlideModule {
}
