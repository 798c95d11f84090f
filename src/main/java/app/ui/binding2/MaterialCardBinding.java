/*
 * Binds a MaterialCardView root, and the forty-eight views beneath it, to typed final fields.
 * Those views are a content LinearLayout, forty-five TextViews, a GridLayout and a footer
 * LinearLayout. inflate creates the layout from R.layout.material_card, optionally attaches it to
 * a parent and passes the root to bind. bind may also be called on any root that already holds the
 * required IDs. bind checks each lookup in one fixed order and returns a binding only when every
 * view is present. Otherwise it throws on the first ID it cannot find, so the fields of a returned
 * instance are never null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Instances are fixed holders: every field is final and is assigned once in the private
 * constructor.
 */
public final class MaterialCardBinding {
    /**
     * Same object as cardView. bind passes the root, cast to MaterialCardView, for both
     * parameters.
     */
    private final MaterialCardView rootView;
    /**
     * Not a child lookup but the root itself, so setting properties on it affects the same card
     * that getRoot returns.
     */
    public final MaterialCardView cardView;
    /**
     * Bound from R.id.cardContentLayout. It is a LinearLayout beneath the card and is a separate
     * view from the card root.
     */
    public final LinearLayout contentLayout;
    /**
     * Each labelN field is bound from R.id.cardLabelN, so label1 comes from cardLabel1 and label45
     * from cardLabel45. The number in the field name matches the number in the resource ID.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView label13;
    public final TextView label14;
    public final TextView label15;
    public final TextView label16;
    public final TextView label17;
    public final TextView label18;
    public final TextView label19;
    public final TextView label20;
    public final TextView label21;
    public final TextView label22;
    public final TextView label23;
    public final TextView label24;
    public final TextView label25;
    public final TextView label26;
    public final TextView label27;
    public final TextView label28;
    public final TextView label29;
    public final TextView label30;
    public final TextView label31;
    public final TextView label32;
    public final TextView label33;
    public final TextView label34;
    public final TextView label35;
    public final TextView label36;
    public final TextView label37;
    /**
     * The grid and footer sit between label37 and label38 in the fields, the constructor
     * parameters and the lookups. The constructor parameters and the argument list in bind must
     * stay aligned when a view is inserted. Every TextView parameter accepts any label, so a swap
     * would compile and silently bind the wrong view.
     */
    public final GridLayout gridLayout;
    /**
     * Bound from R.id.cardFooterLayout. It is checked right after the grid and before label38.
     */
    public final LinearLayout footerLayout;
    /**
     * label38 to label45 are looked up only after the grid and footer are found. A missing footer
     * is therefore reported even when some of these labels are also absent.
     */
    public final TextView label38;
    public final TextView label39;
    public final TextView label40;
    public final TextView label41;
    public final TextView label42;
    public final TextView label43;
    public final TextView label44;
    public final TextView label45;

    /**
     * Private, so bind is its only caller and every argument arrives already checked for null.
     * Parameters of one type are positional: passing label12 in label13's slot would compile and
     * bind the wrong view. The order here must therefore match the call in bind.
     */
    private MaterialCardBinding(MaterialCardView rootView, MaterialCardView cardView, LinearLayout contentLayout, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6, TextView label7, TextView label8, TextView label9, TextView label10, TextView label11, TextView label12, TextView label13, TextView label14, TextView label15, TextView label16, TextView label17, TextView label18, TextView label19, TextView label20, TextView label21, TextView label22, TextView label23, TextView label24, TextView label25, TextView label26, TextView label27, TextView label28, TextView label29, TextView label30, TextView label31, TextView label32, TextView label33, TextView label34, TextView label35, TextView label36, TextView label37, GridLayout gridLayout, LinearLayout footerLayout, TextView label38, TextView label39, TextView label40, TextView label41, TextView label42, TextView label43, TextView label44, TextView label45) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
        this.label18 = label18;
        this.label19 = label19;
        this.label20 = label20;
        this.label21 = label21;
        this.label22 = label22;
        this.label23 = label23;
        this.label24 = label24;
        this.label25 = label25;
        this.label26 = label26;
        this.label27 = label27;
        this.label28 = label28;
        this.label29 = label29;
        this.label30 = label30;
        this.label31 = label31;
        this.label32 = label32;
        this.label33 = label33;
        this.label34 = label34;
        this.label35 = label35;
        this.label36 = label36;
        this.label37 = label37;
        this.gridLayout = gridLayout;
        this.footerLayout = footerLayout;
        this.label38 = label38;
        this.label39 = label39;
        this.label40 = label40;
        this.label41 = label41;
        this.label42 = label42;
        this.label43 = label43;
        this.label44 = label44;
        this.label45 = label45;
    }

    /**
     * Returns the MaterialCardView that bind received, which is also held in cardView.
     */
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Performs up to forty-eight lookups through ViewBindings.findChildViewById, each nested
     * inside the null check of the one before. That function returns null when no view carries the
     * ID. id is overwritten just before each lookup. When a check fails and control drops to the
     * end of the method, id still names the view that was missing.
     */
    public static MaterialCardBinding bind(View rootView) {
        // The root is cast before any lookup. A root that is not a MaterialCardView fails with
        // ClassCastException rather than with the missing-view exception.
        MaterialCardView cardView = (MaterialCardView) rootView;
        // contentLayout is the first required child. If it is absent, none of the labels are
        // looked up at all.
        int id = R.id.cardContentLayout;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
          id = R.id.cardLabel1;
          // Labels 1 to 37 are resolved strictly in numeric order. If cardLabel5 and cardLabel9
          // were both absent, the exception would name cardLabel5 only. cardLabel9 would be
          // reported only after cardLabel5 is present.
          TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (label1 != null) {
            id = R.id.cardLabel2;
            TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label2 != null) {
              id = R.id.cardLabel3;
              TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (label3 != null) {
                id = R.id.cardLabel4;
                TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (label4 != null) {
                  id = R.id.cardLabel5;
                  TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (label5 != null) {
                    id = R.id.cardLabel6;
                    TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (label6 != null) {
                      id = R.id.cardLabel7;
                      TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (label7 != null) {
                        id = R.id.cardLabel8;
                        TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (label8 != null) {
                          id = R.id.cardLabel9;
                          TextView label9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (label9 != null) {
                            id = R.id.cardLabel10;
                            TextView label10 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (label10 != null) {
                              id = R.id.cardLabel11;
                              TextView label11 = (TextView) ViewBindings.findChildViewById(rootView, id);
                              if (label11 != null) {
                                id = R.id.cardLabel12;
                                TextView label12 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (label12 != null) {
                                  id = R.id.cardLabel13;
                                  TextView label13 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                  if (label13 != null) {
                                    id = R.id.cardLabel14;
                                    TextView label14 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (label14 != null) {
                                      id = R.id.cardLabel15;
                                      TextView label15 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                      if (label15 != null) {
                                        id = R.id.cardLabel16;
                                        TextView label16 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (label16 != null) {
                                          id = R.id.cardLabel17;
                                          TextView label17 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                          if (label17 != null) {
                                            id = R.id.cardLabel18;
                                            TextView label18 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (label18 != null) {
                                              id = R.id.cardLabel19;
                                              TextView label19 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                              if (label19 != null) {
                                                id = R.id.cardLabel20;
                                                TextView label20 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (label20 != null) {
                                                  id = R.id.cardLabel21;
                                                  TextView label21 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                  if (label21 != null) {
                                                    id = R.id.cardLabel22;
                                                    TextView label22 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (label22 != null) {
                                                      id = R.id.cardLabel23;
                                                      TextView label23 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                      if (label23 != null) {
                                                        id = R.id.cardLabel24;
                                                        TextView label24 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (label24 != null) {
                                                          id = R.id.cardLabel25;
                                                          // Each successful lookup deepens the nesting by one
                                                          // level. A new required view belongs at the point in
                                                          // the chain where it should be checked, with its own
                                                          // id assignment before its lookup. Without that
                                                          // assignment, a failure would be reported under the
                                                          // previous view's ID.
                                                          TextView label25 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                          if (label25 != null) {
                                                            id = R.id.cardLabel26;
                                                            TextView label26 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (label26 != null) {
                                                              id = R.id.cardLabel27;
                                                              TextView label27 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                              if (label27 != null) {
                                                                id = R.id.cardLabel28;
                                                                TextView label28 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (label28 != null) {
                                                                  id = R.id.cardLabel29;
                                                                  TextView label29 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                  if (label29 != null) {
                                                                    id = R.id.cardLabel30;
                                                                    TextView label30 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (label30 != null) {
                                                                      id = R.id.cardLabel31;
                                                                      TextView label31 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                      if (label31 != null) {
                                                                        id = R.id.cardLabel32;
                                                                        TextView label32 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (label32 != null) {
                                                                          id = R.id.cardLabel33;
                                                                          TextView label33 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                          if (label33 != null) {
                                                                            id = R.id.cardLabel34;
                                                                            TextView label34 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (label34 != null) {
                                                                              id = R.id.cardLabel35;
                                                                              TextView label35 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                              if (label35 != null) {
                                                                                id = R.id.cardLabel36;
                                                                                TextView label36 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (label36 != null) {
                                                                                  id = R.id.cardLabel37;
                                                                                  // label37 is the last label before the layout
                                                                                  // containers. After it, the chain checks the
                                                                                  // GridLayout and the footer before resuming with
                                                                                  // label38.
                                                                                  TextView label37 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                  if (label37 != null) {
                                                                                    id = R.id.cardGridLayout;
                                                                                    // Each cast is unchecked at compile time. If the
                                                                                    // view found under cardGridLayout is not a
                                                                                    // GridLayout, ClassCastException is thrown here
                                                                                    // instead of the missing-view exception.
                                                                                    GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (gridLayout != null) {
                                                                                      id = R.id.cardFooterLayout;
                                                                                      // The footer is the last container checked. Once it
                                                                                      // is found, only the remaining eight labels stand
                                                                                      // between the chain and a complete binding.
                                                                                      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                      if (footerLayout != null) {
                                                                                        id = R.id.cardLabel38;
                                                                                        // From here the labels continue at 38 and run to 45,
                                                                                        // still in numeric order.
                                                                                        TextView label38 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (label38 != null) {
                                                                                          id = R.id.cardLabel39;
                                                                                          TextView label39 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                          if (label39 != null) {
                                                                                            id = R.id.cardLabel40;
                                                                                            TextView label40 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (label40 != null) {
                                                                                              id = R.id.cardLabel41;
                                                                                              TextView label41 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                              if (label41 != null) {
                                                                                                id = R.id.cardLabel42;
                                                                                                TextView label42 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (label42 != null) {
                                                                                                  id = R.id.cardLabel43;
                                                                                                  TextView label43 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                  if (label43 != null) {
                                                                                                    id = R.id.cardLabel44;
                                                                                                    TextView label44 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (label44 != null) {
                                                                                                      id = R.id.cardLabel45;
                                                                                                      // The final lookup. Only when it succeeds is the
                                                                                                      // binding built.
                                                                                                      TextView label45 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (label45 != null) {
                                                                                                        // Arguments follow constructor order. The root is
                                                                                                        // supplied twice, once as rootView and once as
                                                                                                        // cardView, and gridLayout and footerLayout are
                                                                                                        // placed between label37 and label38.
                                                                                                        return new MaterialCardBinding((MaterialCardView) rootView, cardView, contentLayout, label1, label2, label3, label4, label5, label6, label7, label8, label9, label10, label11, label12, label13, label14, label15, label16, label17, label18, label19, label20, label21, label22, label23, label24, label25, label26, label27, label28, label29, label30, label31, label32, label33, label34, label35, label36, label37, gridLayout, footerLayout, label38, label39, label40, label41, label42, label43, label44, label45);
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Reached after any null lookup. getResourceName converts the stored numeric id into its
        // package:id/entry name. For example, if cardLabel40 is absent while every earlier view
        // exists, id still equals R.id.cardLabel40 and the message ends in id/cardLabel40.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly filled binding and
        // need not check its fields for null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent must be non-null when attachToParent is true, since it then receives addView. With
     * false it may be null and is passed only to the inflater.
     */
    public static MaterialCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the card itself and
        // uses parent, when non-null, only to build layout parameters. With true it would return
        // parent, which bind would then try to cast to MaterialCardView.
        View root = inflater.inflate(R.layout.material_card, parent, false);
        if (attachToParent) {
          // addView with one argument places the card after parent's existing children and keeps
          // the layout parameters the inflater created.
          parent.addView(root);
        }
        // bind runs after any addView. If a required view is missing, the card has already been
        // added to parent when the exception is thrown.
        return bind(root);
    }
}
