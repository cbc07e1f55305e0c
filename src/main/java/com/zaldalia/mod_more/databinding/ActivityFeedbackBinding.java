/*
 * Gives typed access to the activity_feedback layout through final fields: two EditText inputs,
 * their TextView labels and RelativeLayout rows, a tv_number TextView and the title bar. inflate
 * builds the layout and passes its root to bind, and bind can also be called on an existing view
 * tree. bind searches each required ID in alphabetical order of the field names and throws on the
 * first one not found, so a returned object holds no null field.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlPhone;

  /**
   * Wrapped by TitleBar2Binding, not TitleBarBinding, so the inner fields reachable through title
   * come from that class.
   */
  @NonNull
  public final TitleBar2Binding title;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPhone;

  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInfo,
      @NonNull EditText etPhone, @NonNull RelativeLayout main, @NonNull RelativeLayout rlInfo,
      @NonNull RelativeLayout rlPhone, @NonNull TitleBar2Binding title, @NonNull TextView tvInfo,
      @NonNull TextView tvNumber, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etInfo = etInfo;
    this.etPhone = etPhone;
    this.main = main;
    this.rlInfo = rlInfo;
    this.rlPhone = rlPhone;
    this.title = title;
    this.tvInfo = tvInfo;
    this.tvNumber = tvNumber;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so parent only lends layout parameters. When attachToParent is
   * true the root is added with addView, which needs parent to be non-null.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself; a root of another type throws
      // ClassCastException here, before rl_info is searched.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only after title passed its null check, so TitleBar2Binding.bind is never handed
      // null from this method.
      TitleBar2Binding binding_title = TitleBar2Binding.bind(title);

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((RelativeLayout) rootView, etInfo, etPhone, main, rlInfo,
          rlPhone, binding_title, tvInfo, tvNumber, tvPhone);
    }
    // id names the lookup that just failed. If tv_number and tv_phone are both absent, tv_number
    // is searched first, so the message names tv_number alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
