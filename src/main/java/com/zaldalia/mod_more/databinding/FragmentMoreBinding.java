/*
 * Gives typed access to a screen with five row containers, two text views and an included title
 * bar under a RelativeLayout root. Either inflate overload builds the tree from
 * R.layout.fragment_more and passes it to bind. bind looks up the children one by one and stops at
 * the first that is absent. The title bar child is wrapped in a TitleBarBinding, so its back
 * button and title text are reached through title.
 */
package com.zaldalia.mod_more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldalia.mod_more.R;

/**
 * Binds R.layout.fragment_more: the menu rows, privacy link and version text.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlIntroduce;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlPin;

  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVersion;

  /**
   * Reached only from bind after all eight lookups succeed, so none of the fields is null.
   */
  private FragmentMoreBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlIntroduce,
      @NonNull RelativeLayout rlLanguage, @NonNull RelativeLayout rlPin,
      @NonNull TitleBarBinding title, @NonNull TextView tvPrivacy, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.rlAbout = rlAbout;
    this.rlFeedback = rlFeedback;
    this.rlIntroduce = rlIntroduce;
    this.rlLanguage = rlLanguage;
    this.rlPin = rlPin;
    this.title = title;
    this.tvPrivacy = tvPrivacy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment: the root comes back detached, and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Adding it to parent is a
    // separate step, and that step dereferences parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its ID.
    int id;
    // For example, if rl_language is absent, control leaves the block with id equal to
    // R.id.rl_language, and the exception names that view rather than any later one.
    missingId: {
      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_introduce;
      RelativeLayout rlIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroduce == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_pin;
      RelativeLayout rlPin = ViewBindings.findChildViewById(rootView, id);
      if (rlPin == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind checks the title bar's own children and throws its own exception if one is
      // missing.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentMoreBinding((RelativeLayout) rootView, rlAbout, rlFeedback, rlIntroduce,
          rlLanguage, rlPin, binding_title, tvPrivacy, tvVersion);
    }
    // getResourceName runs only on this failure path. It resolves id against the root view's
    // resources to build a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
