package de.lorbevik.business.android.aldi_at_ahead;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Attribute arrays the custom views hand to obtainStyledAttributes. The views read the values by
 * index, so each array keeps the order of its declare-styleable in res/values/attrs.xml.
 */
public final class AppStyleables {

    public static final int[] AldiLink = R.styleable.AldiLink;
    public static final int[] AldiLoader = R.styleable.AldiLoader;
    public static final int[] ErrorMessageView = R.styleable.ErrorMessageView;
    public static final int[] tooltipViewAttrs = R.styleable.tooltipViewAttrs;
    public static final int[] AccessibleViewGroup = R.styleable.AccessibleViewGroup;
    public static final int[] BasketButton = R.styleable.BasketButton;
    public static final int[] BigBasketButton = R.styleable.BigBasketButton;
    public static final int[] EditTextLayout = R.styleable.EditTextLayout;
    public static final int[] ButtonStyleable = R.styleable.ButtonStyleable;
    public static final int[] GeneralButtonSmall = R.styleable.GeneralButtonSmall;
    public static final int[] SocialLoginButton = R.styleable.SocialLoginButton;
    public static final int[] SortFilterBar = R.styleable.SortFilterBar;
    public static final int[] StrengthFinder = R.styleable.StrengthFinder;

    private AppStyleables() {
    }
}
