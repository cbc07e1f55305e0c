/*
 * Gives typed access to the views of the activity_about layout through final fields, so callers
 * avoid repeated ID lookups. Callers can use inflate, which creates the layout and passes its root
 * to bind, or call bind on a view tree that already holds the layout. bind searches each required
 * child by ID in alphabetical order of the field names and wraps the title child in a
 * TitleBarBinding. Only then does it build the object, so a returned instance never has a null
 * field, and no field is reassigned after the private constructor.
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The same object as main; getRoot hands it out so a caller can attach or show the whole layout
   * at once.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Not a child lookup: bind stores the root itself here, cast to RelativeLayout, so main and
   * getRoot always return one view.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * A nested binding built from the title child, so the title bar's views are reached through this
   * field and not as direct fields of this class.
   */
  @NonNull
  public final TitleBarBinding title;

  /**
   * Private, so instances only come from bind after each view has passed its null check.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actAboutHelpText1, @NonNull TextView actAboutHelpText2,
      @NonNull TextView actAboutHelpText3, @NonNull TextView actAboutHelpTitle1,
      @NonNull TextView actAboutHelpTitle2, @NonNull TextView actAboutHelpTitle3,
      @NonNull RelativeLayout main, @NonNull TitleBarBinding title) {
    this.rootView = rootView;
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
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false in every case, so parent only supplies layout parameters, and
   * attaching is a separate addView call when attachToParent is true. That case needs a non-null
   * parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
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

      // A root that is not a RelativeLayout fails here with ClassCastException, so the title
      // lookup below never runs.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      return new ActivityAboutBinding((RelativeLayout) rootView, actAboutHelpText1,
          actAboutHelpText2, actAboutHelpText3, actAboutHelpTitle1, actAboutHelpTitle2,
          actAboutHelpTitle3, main, binding_title);
    }
    // id still holds the ID whose lookup failed, because each ID is assigned just before its
    // search. If actAboutHelpText2 and actAboutHelpTitle3 are both missing, the message names only
    // actAboutHelpText2, which is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
