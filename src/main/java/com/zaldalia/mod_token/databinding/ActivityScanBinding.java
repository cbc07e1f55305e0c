/*
 * Holds typed references to a scanning screen: a DecoratedBarcodeView from the ZXing Android
 * Embedded library and an included title bar under a RelativeLayout root. The root is also exposed
 * as main. inflate builds the tree and bind finds the scanner view, casts the root, then finds and
 * wraps the title bar. Any missing child raises an exception that names it.
 */
package com.zaldalia.mod_token.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zaldalia.mod_more.databinding.TitleBarBinding;
import com.zaldalia.mod_token.R;

/**
 * Binds R.layout.activity_scan: the barcode scanner view under a title bar.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DecoratedBarcodeView decoratedBarcodeView;

  /**
   * Same object as the root; bind takes it from rootView directly instead of looking it up.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TitleBarBinding title;

  private ActivityScanBinding(@NonNull RelativeLayout rootView,
      @NonNull DecoratedBarcodeView decoratedBarcodeView, @NonNull RelativeLayout main,
      @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.decoratedBarcodeView = decoratedBarcodeView;
    this.main = main;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only on request. Attaching
    // dereferences parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      id = R.id.decoratedBarcodeView;
      // The scanner view's class must match the layout's element for this typed result to work.
      DecoratedBarcodeView decoratedBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (decoratedBarcodeView == null) {
        break missingId;
      }

      // This cast sits between two lookups and leaves id untouched, so a missing title is still
      // reported with its own ID on the next step.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      // The returned holder keeps references to views that already exist; bind creates no new
      // views.
      return new ActivityScanBinding((RelativeLayout) rootView, decoratedBarcodeView, main,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
