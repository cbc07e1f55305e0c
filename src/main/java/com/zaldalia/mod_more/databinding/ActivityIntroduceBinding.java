/*
 * Gives typed access to the views of the activity_introduce layout: three title and text TextView
 * pairs, the RelativeLayout actAboutHelpText, the root, and the title bar through a
 * TitleBarBinding. Field and ID names match those of ActivityAboutBinding, except for
 * actAboutHelpText, which only this class requires. inflate builds the layout and hands its root
 * to bind, and bind can also take a tree that already holds the layout. Every required child is
 * searched in alphabetical order of the field names, and the first one not found ends bind with an
 * exception, so no instance exists with a null field.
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

public final class ActivityIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, not TextView; if the view under this ID is of another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout actAboutHelpText;

  @NonNull
  public final TextView actAboutHelpText1;

  @NonNull
  public final TextView actAboutHelpText2;

  @NonNull
  public final TextView actAboutHelpText3;

  @NonNull
  public final TextView actAboutHelpTitle1;

  @NonNull
  public final TextView actAboutHelpTitle2;

  @NonNull
  public final TextView actAboutHelpTitle3;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TitleBarBinding title;

  /**
   * Private, so instances only come from bind once all ten values are known to be non-null.
   */
  private ActivityIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actAboutHelpText, @NonNull TextView actAboutHelpText1,
      @NonNull TextView actAboutHelpText2, @NonNull TextView actAboutHelpText3,
      @NonNull TextView actAboutHelpTitle1, @NonNull TextView actAboutHelpTitle2,
      @NonNull TextView actAboutHelpTitle3, @NonNull RelativeLayout main,
      @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.actAboutHelpText = actAboutHelpText;
    this.actAboutHelpText1 = actAboutHelpText1;
    this.actAboutHelpText2 = actAboutHelpText2;
    this.actAboutHelpText3 = actAboutHelpText3;
    this.actAboutHelpTitle1 = actAboutHelpTitle1;
    this.actAboutHelpTitle2 = actAboutHelpTitle2;
    this.actAboutHelpTitle3 = actAboutHelpTitle3;
    this.main = main;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so parent only provides layout parameters. Passing attachToParent
   * true with a null parent makes the addView call throw NullPointerException.
   */
  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroduceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      // Searched first, so if it is missing no other lookup runs, and the message names
      // actAboutHelpText even when later views are missing too.
      id = R.id.actAboutHelpText;
      RelativeLayout actAboutHelpText = ViewBindings.findChildViewById(rootView, id);
      if (actAboutHelpText == null) {
        break missingId;
      }

      id = R.id.actAboutHelpText1;
      TextView actAboutHelpText1 = ViewBindings.findChildViewById(rootView, id);
      if (actAboutHelpText1 == null) {
        break missingId;
      }

      id = R.id.actAboutHelpText2;
      TextView actAboutHelpText2 = ViewBindings.findChildViewById(rootView, id);
      if (actAboutHelpText2 == null) {
        break missingId;
      }

      id = R.id.actAboutHelpText3;
      TextView actAboutHelpText3 = ViewBindings.findChildViewById(rootView, id);
      if (actAboutHelpText3 == null) {
        break missingId;
      }

      id = R.id.actAboutHelpTitle1;
      TextView actAboutHelpTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (actAboutHelpTitle1 == null) {
        break missingId;
      }

      id = R.id.actAboutHelpTitle2;
      TextView actAboutHelpTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (actAboutHelpTitle2 == null) {
        break missingId;
      }

      id = R.id.actAboutHelpTitle3;
      TextView actAboutHelpTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (actAboutHelpTitle3 == null) {
        break missingId;
      }

      // The root itself, cast and not searched; a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding always gets a view.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      return new ActivityIntroduceBinding((RelativeLayout) rootView, actAboutHelpText,
          actAboutHelpText1, actAboutHelpText2, actAboutHelpText3, actAboutHelpTitle1,
          actAboutHelpTitle2, actAboutHelpTitle3, main, binding_title);
    }
    // id holds the failed ID because each lookup assigns it first; reusing one variable keeps a
    // single throw site for all eight lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
