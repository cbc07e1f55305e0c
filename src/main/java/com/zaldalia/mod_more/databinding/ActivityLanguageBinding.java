/*
 * Gives typed access to the activity_language layout: three rows, system, english and chinese,
 * each with a RelativeLayout, an ImageView and a TextView field, plus a plain view and a title bar
 * bound through TitleBarBinding. inflate builds the layout and passes its root to bind, or bind is
 * used on an existing tree. bind searches all eleven required IDs in alphabetical order of the
 * field names and throws on the first one missing. Callers therefore get either every field filled
 * or an exception.
 */
package com.zaldalia.mod_more.databinding;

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

import com.zaldalia.mod_more.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ImageView, RelativeLayout and TextView of a row are each searched from the root on their
   * own, so bind does not check which row view contains which.
   */
  @NonNull
  public final ImageView ivChinese;

  @NonNull
  public final ImageView ivEnglish;

  @NonNull
  public final ImageView ivSystem;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlChinese;

  @NonNull
  public final RelativeLayout rlEnglish;

  @NonNull
  public final RelativeLayout rlSystem;

  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvSystem;

  /**
   * Declared as plain View, so any view class under this ID is accepted; a caller needing a
   * specific type must cast it.
   */
  @NonNull
  public final View view;

  private ActivityLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChinese,
      @NonNull ImageView ivEnglish, @NonNull ImageView ivSystem, @NonNull RelativeLayout main,
      @NonNull RelativeLayout rlChinese, @NonNull RelativeLayout rlEnglish,
      @NonNull RelativeLayout rlSystem, @NonNull TitleBarBinding title,
      @NonNull TextView tvChinese, @NonNull TextView tvEnglish, @NonNull TextView tvSystem,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivChinese = ivChinese;
    this.ivEnglish = ivEnglish;
    this.ivSystem = ivSystem;
    this.main = main;
    this.rlChinese = rlChinese;
    this.rlEnglish = rlEnglish;
    this.rlSystem = rlSystem;
    this.title = title;
    this.tvChinese = tvChinese;
    this.tvEnglish = tvEnglish;
    this.tvSystem = tvSystem;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout parameters, then adds the root
   * itself when attachToParent is true; that path needs a non-null parent.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      id = R.id.iv_chinese;
      ImageView ivChinese = ViewBindings.findChildViewById(rootView, id);
      if (ivChinese == null) {
        break missingId;
      }

      id = R.id.iv_english;
      ImageView ivEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglish == null) {
        break missingId;
      }

      id = R.id.iv_system;
      ImageView ivSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivSystem == null) {
        break missingId;
      }

      // The root itself, not a lookup; a root of another class throws ClassCastException here,
      // before rl_chinese is searched.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_chinese;
      RelativeLayout rlChinese = ViewBindings.findChildViewById(rootView, id);
      if (rlChinese == null) {
        break missingId;
      }

      id = R.id.rl_english;
      RelativeLayout rlEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rlEnglish == null) {
        break missingId;
      }

      id = R.id.rl_system;
      RelativeLayout rlSystem = ViewBindings.findChildViewById(rootView, id);
      if (rlSystem == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only reached once title is non-null, so the nested binding always receives a view.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // Searched last, so a missing view here is reported only when all ten other IDs were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((RelativeLayout) rootView, ivChinese, ivEnglish, ivSystem,
          main, rlChinese, rlEnglish, rlSystem, binding_title, tvChinese, tvEnglish, tvSystem,
          view);
    }
    // id holds whichever ID failed. With iv_system and tv_english both missing, iv_system is tried
    // first and is the only one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
