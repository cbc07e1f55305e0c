/*
 * Holds typed references to a mode choice screen with two row containers and an included title bar
 * under a RelativeLayout root. The root view is also exposed as main. inflate builds the tree and
 * bind resolves rl_manual, rl_scan and the title view in order, wrapping the title view with the
 * shared TitleBarBinding from mod_more. It throws for the first missing child.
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

import com.zaldalia.mod_more.databinding.TitleBarBinding;
import com.zaldalia.mod_token.R;

/**
 * Binds R.layout.activity_mode: the scan and manual entry rows.
 */
public final class ActivityModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * main is the root view itself, not a child, so main and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlManual;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final TitleBarBinding title;

  private ActivityModeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull RelativeLayout rlManual, @NonNull RelativeLayout rlScan,
      @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.main = main;
    this.rlManual = rlManual;
    this.rlScan = rlScan;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      // There is no lookup or null check here; the cast alone produces main, and id is not
      // assigned. If the root is not a RelativeLayout, this throws ClassCastException before any
      // child is searched.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_manual;
      RelativeLayout rlManual = ViewBindings.findChildViewById(rootView, id);
      if (rlManual == null) {
        break missingId;
      }

      id = R.id.rl_scan;
      RelativeLayout rlScan = ViewBindings.findChildViewById(rootView, id);
      if (rlScan == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      // rootView is cast a second time for the root field, which gives the same object already
      // held in main.
      return new ActivityModeBinding((RelativeLayout) rootView, main, rlManual, rlScan,
          binding_title);
    }
    // This line is reachable only from a failed child lookup, never from main, so id is always
    // assigned by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
