/*
 * Gives the shop dialog's code typed access to its 37 views. The fields are filled once in the
 * constructor from the list a subclass passes and never change after that. The static inflate and
 * bind overloads are the way to get an instance: they hand the layout to the data binding library,
 * which asks DataBinderMapperImpl for cloudgame_dialog_purchase and builds
 * CloudgameDialogPurchaseBindingImpl. Apart from the views, the class keeps no state.
 */
package com.norvovex.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.dialog.customDialog.purchase.ShopBannerIndicator;
import com.norvovex.cloudgame.module.dialog.customDialog.purchase.ShopOutRectView;
import com.youth.banner.Banner;

import eightbitlab.com.blurview.BlurView;

/**
 * Base binding for the shop dialog layout: one final reference per view with an id. The layout
 * has no variables.
 */
public abstract class CloudgameDialogPurchaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View bannerRight;
    @NonNull
    public final View bannerRight1;
    /**
     * Typed as the blurview library's BlurView rather than a plain View, so callers can configure
     * its blur without a cast.
     */
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final ImageView btnClose;
    /**
     * A ConstraintLayout Group. Visibility set on a Group applies to every view it references, so
     * callers can show or hide that whole set in one call.
     */
    @NonNull
    public final Group cloudYx;
    @NonNull
    public final ShopBannerIndicator indocator;
    @NonNull
    public final LottieAnimationView lottie;
    /**
     * Fields typed as plain View, such as this one and the padding and tab views, expose only View
     * methods; reaching a subtype needs a cast.
     */
    @NonNull
    public final View lottieBottomPadding;
    @NonNull
    public final View lottieClickArea;
    @NonNull
    public final ShopOutRectView main;
    @NonNull
    public final View mainContentPadding;
    @NonNull
    public final View mainRecyclePadding;
    @NonNull
    public final View noBlurBg;
    /**
     * Typed as the com.youth.banner library's Banner, so its paging and adapter calls are
     * available without a cast.
     */
    @NonNull
    public final Banner payBanner;
    @NonNull
    public final View payBannerBg;
    /**
     * A RecyclerView shows no items until it has both a layout manager and an adapter, whether
     * those are set in the layout or in code.
     */
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final View recyclerHide;
    @NonNull
    public final View recyclerRightPadding;
    @NonNull
    public final ImageView shopCloudImYx;
    @NonNull
    public final TextView shopCloudLeftTime;
    @NonNull
    public final ImageView shopCloudLeftTimeIm;
    @NonNull
    public final TextView shopCloudTxtYx;
    @NonNull
    public final ImageView shopGameImYx;
    @NonNull
    public final TextView shopGameTxtYx;
    @NonNull
    public final TextView shopProtocol1;
    @NonNull
    public final TextView shopProtocol2;
    @NonNull
    public final View shopTxtBg;
    @NonNull
    public final TextView shopTxtPlay1;
    @NonNull
    public final TextView shopTxtPlay2;
    @NonNull
    public final TextView shopTxtPlay3;
    @NonNull
    public final ImageView shopTxtPlayImg;
    @NonNull
    public final ImageView staticBg;
    /**
     * tab1 and tab2 each have a separate Unselect view, and the binding holds all four. This class
     * never changes their visibility itself.
     */
    @NonNull
    public final View tab1;
    @NonNull
    public final View tab1Unselect;
    @NonNull
    public final View tab2;
    @NonNull
    public final View tab2Unselect;
    @NonNull
    public final View tabTopPadding;

    /**
     * The parameter order is the contract that the implementing constructor's cast list follows.
     */
    protected CloudgameDialogPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bannerRight
        , View bannerRight1
        , BlurView blurView
        , ImageView btnClose
        , Group cloudYx
        , ShopBannerIndicator indocator
        , LottieAnimationView lottie
        , View lottieBottomPadding
        , View lottieClickArea
        , ShopOutRectView main
        , View mainContentPadding
        , View mainRecyclePadding
        , View noBlurBg
        , Banner payBanner
        , View payBannerBg
        , RecyclerView recycler
        , View recyclerHide
        , View recyclerRightPadding
        , ImageView shopCloudImYx
        , TextView shopCloudLeftTime
        , ImageView shopCloudLeftTimeIm
        , TextView shopCloudTxtYx
        , ImageView shopGameImYx
        , TextView shopGameTxtYx
        , TextView shopProtocol1
        , TextView shopProtocol2
        , View shopTxtBg
        , TextView shopTxtPlay1
        , TextView shopTxtPlay2
        , TextView shopTxtPlay3
        , ImageView shopTxtPlayImg
        , ImageView staticBg
        , View tab1
        , View tab1Unselect
        , View tab2
        , View tab2Unselect
        , View tabTopPadding
    ) {
        // _localFieldCount goes to the base class, which uses it to size its array of field
        // listeners. The @NonNull marks are not checked at run time, so each view is stored
        // exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow the parameters' alphabetical order by field name. For example,
        // bannerRight sorts before bannerRight1 because it is a prefix of it, and lottie likewise
        // comes before lottieBottomPadding and lottieClickArea.
        this.bannerRight = bannerRight;
        this.bannerRight1 = bannerRight1;
        this.blurView = blurView;
        this.btnClose = btnClose;
        this.cloudYx = cloudYx;
        this.indocator = indocator;
        this.lottie = lottie;
        this.lottieBottomPadding = lottieBottomPadding;
        this.lottieClickArea = lottieClickArea;
        this.main = main;
        this.mainContentPadding = mainContentPadding;
        this.mainRecyclePadding = mainRecyclePadding;
        this.noBlurBg = noBlurBg;
        this.payBanner = payBanner;
        this.payBannerBg = payBannerBg;
        this.recycler = recycler;
        this.recyclerHide = recyclerHide;
        this.recyclerRightPadding = recyclerRightPadding;
        this.shopCloudImYx = shopCloudImYx;
        this.shopCloudLeftTime = shopCloudLeftTime;
        this.shopCloudLeftTimeIm = shopCloudLeftTimeIm;
        this.shopCloudTxtYx = shopCloudTxtYx;
        this.shopGameImYx = shopGameImYx;
        this.shopGameTxtYx = shopGameTxtYx;
        this.shopProtocol1 = shopProtocol1;
        this.shopProtocol2 = shopProtocol2;
        this.shopTxtBg = shopTxtBg;
        this.shopTxtPlay1 = shopTxtPlay1;
        this.shopTxtPlay2 = shopTxtPlay2;
        this.shopTxtPlay3 = shopTxtPlay3;
        this.shopTxtPlayImg = shopTxtPlayImg;
        this.staticBg = staticBg;
        this.tab1 = tab1;
        this.tab1Unselect = tab1Unselect;
        this.tab2 = tab2;
        this.tab2Unselect = tab2Unselect;
        this.tabTopPadding = tabTopPadding;
    }
    @NonNull
    public static CloudgameDialogPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloudgameDialogPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the layout is added to root, and the binding wraps the
        // inflated layout rather than root.
        return ViewDataBinding.<CloudgameDialogPurchaseBinding>inflateInternal(inflater, R.layout.cloudgame_dialog_purchase, root, attachToRoot, component);
    }
    @NonNull
    public static CloudgameDialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the caller must place getRoot()
        // wherever the dialog shows its content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloudgameDialogPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A non-null component reaches the subclass's constructor through the mapper.
        return ViewDataBinding.<CloudgameDialogPurchaseBinding>inflateInternal(inflater, R.layout.cloudgame_dialog_purchase, null, false, component);
    }
    @NonNull
    public static CloudgameDialogPurchaseBinding bind(@NonNull View view) {
        // Delegates with the default component; the mapper builds a new binding for the view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CloudgameDialogPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a cloudgame_dialog_purchase layout.
        return (CloudgameDialogPurchaseBinding)bind(component, view, R.layout.cloudgame_dialog_purchase);
    }
}
