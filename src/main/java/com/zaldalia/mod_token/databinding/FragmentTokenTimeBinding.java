/*
 * View binding for the token time screen, built the same way as the setting screen's. inflate
 * creates the tree, and bind resolves the logo image, the title bar and the two text views by ID.
 * A missing child ends binding with a NullPointerException that names its resource. Callers reach
 * the root RelativeLayout through getRoot and the children through the public final fields.
 */
package com.zaldalia.mod_token.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldalia.mod_more.databinding.TitleBarBinding;
import com.zaldalia.mod_token.R;

/**
 * Binds R.layout.fragment_token_time: the logo, code and timer.
 */
public final class FragmentTokenTimeBinding implements ViewBinding {
  /**
   * bind casts the root passed to it to RelativeLayout, so a layout with any other root type fails
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Wraps the included title bar. It is created inside bind only after the R.id.title child is
   * found.
   */
  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTime;

  private FragmentTokenTimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TitleBarBinding title, @NonNull TextView tvCode, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.title = title;
    this.tvCode = tvCode;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root, not the parent. Adding
    // the view happens separately just below.
    View root = inflater.inflate(R.layout.fragment_token_time, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokenTimeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its ID.
    int id;
    // Lookups run iv_logo, title, tv_code, tv_time, and id tracks the current one. The first null
    // lookup jumps past the constructor to the throw.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is built before tv_code is looked up, so the title bar's own children
      // are resolved even if a later view then turns out to be missing.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragmentTokenTimeBinding((RelativeLayout) rootView, ivLogo, binding_title, tvCode,
          tvTime);
    }
    // Converts the last tried ID into its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
