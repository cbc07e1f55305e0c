/*
 * Gives typed access to the activity_pin_setting layout: three rows, oldpwd, newpwd and newpwd2,
 * each with an EditText, a TextView and a RelativeLayout field, plus the root and a title bar
 * bound through TitleBar2Binding. inflate creates the layout and passes its root to bind, which
 * also works on a tree that already holds it. bind searches the ten required IDs in alphabetical
 * order of the field names, not by row, and throws on the first one not found. A returned object
 * therefore has every field set.
 */
package com.zaldalia.mod_more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldalia.mod_more.R;

public final class ActivityPinSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNewpwd;

  @NonNull
  public final EditText etNewpwd2;

  @NonNull
  public final EditText etOldpwd;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlNewpwd;

  @NonNull
  public final RelativeLayout rlNewpwd2;

  @NonNull
  public final RelativeLayout rlOldpwd;

  /**
   * A TitleBar2Binding, not a TitleBarBinding, so the fields reachable through title come from
   * that class.
   */
  @NonNull
  public final TitleBar2Binding title;

  @NonNull
  public final TextView tvNewpwd;

  @NonNull
  public final TextView tvNewpwd2;

  @NonNull
  public final TextView tvOldpwd;

  /**
   * Private, so only bind creates instances, after checking every view it passes in.
   */
  private ActivityPinSettingBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNewpwd,
      @NonNull EditText etNewpwd2, @NonNull EditText etOldpwd, @NonNull RelativeLayout main,
      @NonNull RelativeLayout rlNewpwd, @NonNull RelativeLayout rlNewpwd2,
      @NonNull RelativeLayout rlOldpwd, @NonNull TitleBar2Binding title,
      @NonNull TextView tvNewpwd, @NonNull TextView tvNewpwd2, @NonNull TextView tvOldpwd) {
    this.rootView = rootView;
    this.etNewpwd = etNewpwd;
    this.etNewpwd2 = etNewpwd2;
    this.etOldpwd = etOldpwd;
    this.main = main;
    this.rlNewpwd = rlNewpwd;
    this.rlNewpwd2 = rlNewpwd2;
    this.rlOldpwd = rlOldpwd;
    this.title = title;
    this.tvNewpwd = tvNewpwd;
    this.tvNewpwd2 = tvNewpwd2;
    this.tvOldpwd = tvOldpwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so parent only gives layout parameters and the optional
   * addView does the attaching. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityPinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pin_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      id = R.id.et_newpwd;
      EditText etNewpwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewpwd == null) {
        break missingId;
      }

      id = R.id.et_newpwd2;
      EditText etNewpwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewpwd2 == null) {
        break missingId;
      }

      // Searched after both newpwd inputs because the order follows field names, not rows; a
      // missing et_oldpwd is only reported when et_newpwd and et_newpwd2 exist.
      id = R.id.et_oldpwd;
      EditText etOldpwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldpwd == null) {
        break missingId;
      }

      // The root cast to RelativeLayout; any other root class throws ClassCastException here,
      // before rl_newpwd is searched.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_newpwd;
      RelativeLayout rlNewpwd = ViewBindings.findChildViewById(rootView, id);
      if (rlNewpwd == null) {
        break missingId;
      }

      id = R.id.rl_newpwd2;
      RelativeLayout rlNewpwd2 = ViewBindings.findChildViewById(rootView, id);
      if (rlNewpwd2 == null) {
        break missingId;
      }

      id = R.id.rl_oldpwd;
      RelativeLayout rlOldpwd = ViewBindings.findChildViewById(rootView, id);
      if (rlOldpwd == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Bound only after title passed its null check, so TitleBar2Binding.bind never gets null
      // from this method.
      TitleBar2Binding binding_title = TitleBar2Binding.bind(title);

      id = R.id.tv_newpwd;
      TextView tvNewpwd = ViewBindings.findChildViewById(rootView, id);
      if (tvNewpwd == null) {
        break missingId;
      }

      id = R.id.tv_newpwd2;
      TextView tvNewpwd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewpwd2 == null) {
        break missingId;
      }

      id = R.id.tv_oldpwd;
      TextView tvOldpwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOldpwd == null) {
        break missingId;
      }

      return new ActivityPinSettingBinding((RelativeLayout) rootView, etNewpwd, etNewpwd2, etOldpwd,
          main, rlNewpwd, rlNewpwd2, rlOldpwd, binding_title, tvNewpwd, tvNewpwd2, tvOldpwd);
    }
    // id holds the ID that just failed. If et_oldpwd and rl_newpwd are both missing, et_oldpwd is
    // searched first, so only it appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
