package com.app.marathipaisa;

import com.airbnb.deeplinkdispatch.DeepLinkModule;

/**
 * Collects the app's @DeepLink screens; the annotation processor writes its loader.
 */
@DeepLinkModule
public class AppDeepLinkModule {
}
