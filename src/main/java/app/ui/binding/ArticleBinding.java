/*
 * Binds the children of the article layout to typed public fields, with the same seventeen ids and
 * types as the address binding. Callers inflate through either inflate method or hand an existing
 * tree to bind, and every path builds the instance in bind. bind resolves each child by id in a
 * fixed sequence and constructs the object only when none is missing, so no caller ever sees a
 * partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of binding_article.
 */
public final class ArticleBinding implements ViewBinding {
  /**
   * The layout root, private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A button, despite the name text; the type must match what the layout declares under that id.
   */
  @NonNull
  public final SylarixButton text;

  @NonNull
  public final SylarixTextView caption;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SylarixTextView title;

  @NonNull
  public final SylarixTextView articleNo;

  @NonNull
  public final SylarixTextView designation;

  @NonNull
  public final SylarixTextView amount;

  @NonNull
  public final SylarixTextView state;

  @NonNull
  public final SylarixTextView costUnit;

  @NonNull
  public final SylarixTextView subtitle;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final SylarixTextView heading;

  @NonNull
  public final ImageView icon;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ArticleBinding(@NonNull LinearLayout rootView, @NonNull SylarixButton text, @NonNull SylarixTextView caption, @NonNull LinearLayout rightPanel, @NonNull LinearLayout leftPanel, @NonNull ImageView image, @NonNull SylarixTextView title, @NonNull SylarixTextView articleNo, @NonNull SylarixTextView designation, @NonNull SylarixTextView amount, @NonNull SylarixTextView state, @NonNull SylarixTextView costUnit, @NonNull SylarixTextView subtitle, @NonNull LinearLayout buttonContainer, @NonNull LinearLayout topPanel, @NonNull LinearLayout bottomPanel, @NonNull SylarixTextView heading, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.text = text;
    this.caption = caption;
    this.rightPanel = rightPanel;
    this.leftPanel = leftPanel;
    this.image = image;
    this.title = title;
    this.articleNo = articleNo;
    this.designation = designation;
    this.amount = amount;
    this.state = state;
    this.costUnit = costUnit;
    this.subtitle = subtitle;
    this.buttonContainer = buttonContainer;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.heading = heading;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout parameters from the
   * parent are not applied until some later addView.
   */
  @NonNull
  public static ArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: a true value would make inflate return
    // the parent, and bind would then search and cast the wrong view. The parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.binding_article, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException when a child id is absent, and with ClassCastException when
   * rootView is not a LinearLayout.
   */
  @NonNull
  public static ArticleBinding bind(@NonNull View rootView) {
    int id;
    // On the first null, the labeled break skips all remaining lookups and leaves id set to the
    // missing child. If articleNo were absent, the six lookups before it would succeed and the
    // seventh would break with id equal to R.id.articleNo.
    missingId: {
      id = R.id.text;
      SylarixButton text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.caption;
      SylarixTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.articleNo;
      SylarixTextView articleNo = ViewBindings.findChildViewById(rootView, id);
      if (articleNo == null) {
        break missingId;
      }

      id = R.id.designation;
      SylarixTextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.amount;
      SylarixTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.state;
      SylarixTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.costUnit;
      SylarixTextView costUnit = ViewBindings.findChildViewById(rootView, id);
      if (costUnit == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SylarixTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.heading;
      SylarixTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups returned views; the root cast depends on the layout's
      // root type.
      return new ArticleBinding((LinearLayout) rootView, text, caption, rightPanel, leftPanel, image, title, articleNo, designation, amount, state, costUnit, subtitle, buttonContainer, topPanel, bottomPanel, heading, icon);
    }
    // getResourceName converts the numeric id into its resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
