/*
 * Holds typed references to the security settings screen under a RelativeLayout root: three row
 * containers, two switches, two text views, two plain views and an included title bar. inflate
 * creates the tree and passes it to bind, which finds each child by ID in a fixed order and
 * returns the holder only after every lookup succeeds. The title bar is wrapped in a
 * TitleBarBinding as soon as it is found, so its inner views are checked before the lookups for
 * tv_info, tv_pin, view1 and view2 run.
 */
package com.zaldalia.mod_more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldalia.mod_more.R;

/**
 * Binds R.layout.activity_safe_setting: the PIN, modify-PIN and biometric rows.
 */
public final class ActivitySafeSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBio;

  @NonNull
  public final RelativeLayout rlModify;

  @NonNull
  public final RelativeLayout rlPin;

  @NonNull
  public final Switch switchBio;

  @NonNull
  public final Switch switchPin;

  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this, so every argument has already been found in the same view tree. The
   * fields are final and are not reassigned.
   */
  private ActivitySafeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBio, @NonNull RelativeLayout rlModify,
      @NonNull RelativeLayout rlPin, @NonNull Switch switchBio, @NonNull Switch switchPin,
      @NonNull TitleBarBinding title, @NonNull TextView tvInfo, @NonNull TextView tvPin,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.rlBio = rlBio;
    this.rlModify = rlModify;
    this.rlPin = rlPin;
    this.switchBio = switchBio;
    this.switchPin = switchPin;
    this.title = title;
    this.tvInfo = tvInfo;
    this.tvPin = tvPin;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false still gives the root parent-specific
    // layout params. The manual addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_safe_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its ID.
    int id;
    // id is set before each lookup, so when a lookup returns null and control leaves the block, id
    // still holds the ID of the view that was missing.
    missingId: {
      id = R.id.rl_bio;
      RelativeLayout rlBio = ViewBindings.findChildViewById(rootView, id);
      if (rlBio == null) {
        break missingId;
      }

      id = R.id.rl_modify;
      RelativeLayout rlModify = ViewBindings.findChildViewById(rootView, id);
      if (rlModify == null) {
        break missingId;
      }

      id = R.id.rl_pin;
      RelativeLayout rlPin = ViewBindings.findChildViewById(rootView, id);
      if (rlPin == null) {
        break missingId;
      }

      id = R.id.switchBio;
      Switch switchBio = ViewBindings.findChildViewById(rootView, id);
      if (switchBio == null) {
        break missingId;
      }

      id = R.id.switchPin;
      Switch switchPin = ViewBindings.findChildViewById(rootView, id);
      if (switchPin == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // If the title view lacks its own back button or title text, TitleBarBinding.bind throws and
      // names that inner ID, not title.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivitySafeSettingBinding((RelativeLayout) rootView, rlBio, rlModify, rlPin,
          switchBio, switchPin, binding_title, tvInfo, tvPin, view1, view2);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // the view's name from the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
