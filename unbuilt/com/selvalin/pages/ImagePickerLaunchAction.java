/*
 * Single-argument callback that pairs one captured target with the value it receives. By id it
 * dispatches to handlers for a picked image Uri, a category, a help index, web view setup or
 * merchant text.
 */
package com.selvalin.pages;

import android.net.Uri;
import android.webkit.WebView;

import com.selvalin.viewModel.CategoryViewModel;
import com.selvalin.viewModel.HelpViewModel;
import com.selvalin.viewModel.RecycleMerchantModel;

import zd.Function1;

public final class ImagePickerLaunchAction implements Function1 {
    public final int id;
    public final Object target;

    public ImagePickerLaunchAction(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (id) {
            case 0:
                return AuthenticationKt.onImagePicked((Function1) target, (Uri) o);
            case 1:
                return FilterKt.onCategoryChange((CategoryViewModel) target, (String) o);
            case 2:
                return HelpKt.onIndexChange((HelpViewModel) target, (Integer) o);
            // Case 3 swaps the usual roles: the captured target is a String, and the invoke
            // argument is the WebView.
            case 3:
                return HelpKt.setUpWebView((String) target, (WebView) o);
            default:
                return RecycleMsgServiceKt.onText((RecycleMerchantModel) target, (String) o);
        }
    }
}
