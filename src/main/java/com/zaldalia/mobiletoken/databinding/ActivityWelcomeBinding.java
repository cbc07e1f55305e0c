/*
 * Wraps the activity_welcome layout, exposing its two image views and its root RelativeLayout as
 * fields. The inflate overloads inflate the layout and then delegate to bind, which checks each
 * required child in turn and either returns the holder or throws on the first absent one.
 */
package com.zaldalia.mobiletoken.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldalia.mobiletoken.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivDown;

  public final ImageView ivUp;

  public final RelativeLayout main;

  private ActivityWelcomeBinding(RelativeLayout rootView, ImageView ivDown, ImageView ivUp,
      RelativeLayout main) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.main = main;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the inflated root, not the
    // parent, as the view bind receives. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWelcomeBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a failed lookup reports the view that was missing.
      // For example, if iv_down exists but iv_up does not, id holds R.id.iv_up when the break
      // runs.
      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      // main is the root view itself rather than a child, so it needs no lookup and no null check.
      // It is the same object as rootView.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityWelcomeBinding((RelativeLayout) rootView, ivDown, ivUp, main);
    }
    // The resource name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
