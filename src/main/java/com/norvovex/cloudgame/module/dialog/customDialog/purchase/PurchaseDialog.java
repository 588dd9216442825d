/*
 * Shows the in-game purchase dialog: two tabs of goods, a rotating banner, an animated background
 * and status lines for the month card and the time card. The dialog reads its goods from its
 * arguments and builds the tabs in updateView. Tapping a goods item asks the server for a receipt,
 * hands it to the payment SDK, and after a successful payment reloads the goods list and redraws
 * the view. Lottie playback is gated by the canPlayLottie flag, and banner images step through CDN
 * base URLs while recording per position which one worked. The SDK pay listener is registered in
 * initView and cleared in onDestroyView.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.purchase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.kr.android.core.api.KrImp;
import com.kr.android.core.listener.IPayListener;
import com.kr.android.core.model.pay.OrderInfo;
import com.kr.android.core.model.user.RoleInfo;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.dataSource.RemoteDataSource;
import com.norvovex.cloudgame.databinding.CloudgameDialogPurchaseBinding;
import com.norvovex.cloudgame.define.Interface.IFetchRemoteConfig;
import com.norvovex.cloudgame.define.bean.BannerConfig;
import com.norvovex.cloudgame.define.bean.BannerInfo;
import com.norvovex.cloudgame.define.bean.GoodsBean;
import com.norvovex.cloudgame.define.bean.Receipt;
import com.norvovex.cloudgame.define.bean.WalletBean;
import com.norvovex.cloudgame.module.dialog.base.BaseDialogFragment;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;
import com.norvovex.cloudgame.module.dialog.customDialog.LoadingDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.HttpFailDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.InstructionDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.TipsDialog;
import com.norvovex.cloudgame.retrofit.RetrofitFactory;
import com.norvovex.cloudgame.retrofit.RetrofitObserver;
import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;
import com.norvovex.cloudgame.retrofit.response.PurchaseResponse;
import com.norvovex.cloudgame.retrofit.response.QueryGoodsResponse;
import com.norvovex.cloudgame.sdk.kuroSdk.KuroSdkManager;
import com.norvovex.cloudgame.sdk.kuroSdk.OpenWebViewParam;
import com.norvovex.cloudgame.utils.ListWrapper;
import com.norvovex.cloudgame.utils.NullChecker;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import eightbitlab.com.blurview.BlurTarget;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Objects;

public class PurchaseDialog extends BaseDialogFragment {

    /**
     * Allowed asset names for playLottie: the init animation plays once on open, and the normal
     * one replaces it when the click area is tapped.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({LottieJson.LottieJsonInit, LottieJson.LottieJsonNormal})
    public @interface LottieJson {
        String LottieJsonInit = "shop_bg_init_lottie.json";
        String LottieJsonNormal = "shop_bg_lottie.json";
    }

    /**
     * Bundle key for the DialogGoodsData that show stores and initView reads back.
     */
    private static final String MY_DATA = "MY_DATA";

    /**
     * Puts the goods data in the arguments before showing, so initView can read it whenever the
     * view is built; the click and dismiss listeners are attached to the returned instance after
     * show is called.
     */
    public static PurchaseDialog show(FragmentManager fm, DialogGoodsData data, IOnDialogButtonClick click, DialogInterface.OnDismissListener dismiss) {
        PurchaseDialog dg = new PurchaseDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MY_DATA, data);
        dg.setArguments(bundle);
        dg.show(fm, "PurchaseDialog");
        dg.setOnDialogBtnClick(click);
        dg.setOnDismiss(dismiss);
        return dg;
    }

    private DialogGoodsData data;

    /**
     * Starts at -1 so the first selectIndex(0) from initView always runs updateView; updateView
     * may force it to 0 or 1 when one tab's list is empty.
     */
    private int mSelectIndex = -1;

    /**
     * Lets the dialog draw under a transparent status bar with dark status icons; it is skipped
     * when there is no dialog or window yet.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decor = window.getDecorView();
            int ui = 0;
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(ui);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private LoadingDialog mLoadingDialog;

    /**
     * Closes any loading dialog this purchase dialog opened and drops the reference, so the next
     * openLoading creates a fresh instance.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        closeLoading();
        mLoadingDialog = null;
    }

    private void openCardTips() {
        InstructionDialog.show(getParentFragmentManager(), this.getString(R.string.dialogTips_purchase_card_title)
                , this.getString(R.string.dialogTips_purchase_card_content));
    }

    private void openYxTips1() {
        InstructionDialog.show(getParentFragmentManager(), this.getString(R.string.dialogTips_yx_card_title_1)
                , this.getString(R.string.dialogTips_yx_card_content_1));
    }

    private void openPayTimeTips() {
        InstructionDialog.show(getParentFragmentManager(), this.getString(R.string.dialogTips_purchase_pay_time_title)
                , this.getString(R.string.dialogTips_purchase_pay_time_content));
    }

    /**
     * Reads the arguments, sets up the blurred or plain backdrop, starts the intro animation and
     * wires the tip and tab buttons. It then loads the banner, registers the SDK pay listener and
     * selects the first tab.
     */
    @Override
    protected void initView() {
        CloudgameDialogPurchaseBinding binding = binding();
        if(getArguments() != null && getArguments().getSerializable(MY_DATA) instanceof DialogGoodsData){
            data  = (DialogGoodsData) getArguments().getSerializable(MY_DATA);
        }else{
            // dismiss does not return from this method, so the rest of setup still runs and data
            // stays null; updateView then returns early on the null data.
            dismiss();
        }
        if(binding == null) return;
        // Blurs the host activity's blur_target view when it exists; otherwise noBlurBg is shown,
        // and any exception during setup is ignored so the dialog still opens.
        try {
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                BlurTarget blurTarget = getActivity().findViewById(R.id.blur_target);
                if (blurTarget != null) {
                    binding.noBlurBg.setVisibility(View.GONE);
                    binding.blurView.setupWith(blurTarget)
                            .setBlurRadius(10);
                } else {
                    binding.noBlurBg.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ignored) {
        }

        // Plays the one-time init animation; its call also starts loading the normal composition
        // in the background for later taps.
        playLottie(LottieJson.LottieJsonInit);

        binding.lottieClickArea.setOnClickListener(v -> {
            playLottie(LottieJson.LottieJsonNormal);
        });
        binding.shopCloudLeftTimeIm.setOnClickListener(v -> {
            openPayTimeTips();
        });
        binding.shopCloudImYx.setOnClickListener(v -> { //月卡
            openCardTips();
        });
        binding.shopTxtPlayImg.setOnClickListener(v -> {//月卡
            openCardTips();
        });
        binding.shopGameImYx.setOnClickListener(v -> {
            openYxTips1();
        });
        binding.shopProtocol2.setOnClickListener(v -> {
            KuroSdkManager.openWebView(new OpenWebViewParam(
                    requireActivity().getString(R.string.user_protocol),
                    ConfigDataSource.getRemoteConfig().AgreementPublicUrl,
                    true, false));
        });
        binding.tab1Unselect.setOnClickListener(v -> {
            selectIndex(0);
        });
        binding.tab2Unselect.setOnClickListener(v -> {
            selectIndex(1);
        });
        // The pay listener must be set before selectIndex(0) starts the first updateView, since
        // that view wires item clicks to onClickPay.
        setCloseBtn(R.id.btn_close);
        initBanner();
        initSdkPay();
        selectIndex(0);
        // Posted so the sizes are read after layout, when main has a real width; every size is
        // scaled from a 657-unit design width.
        binding.main.post(()->{
            // For example, a main width of 1314 gives a scale of 2, so the decoration receives 12
            // and 20.
            binding.recycler.addItemDecoration(new HorizontalMarginItemDecoration((int) (binding.main.getWidth() / 657f * 6), (int) (binding.main.getWidth() / 657f * 10)));
            ViewGroup.LayoutParams layoutParams = binding.btnClose.getLayoutParams();
            if(layoutParams instanceof FrameLayout.LayoutParams){
                // With a width of 1314 the margin is 40, so the close button sits 16 pixels above
                // main's top, 40 pixels in from its right edge, and is 72 pixels square.
                int margin = (int)(binding.main.getWidth() / 657f * 20);
                ((FrameLayout.LayoutParams)layoutParams).topMargin = binding.main.getTop() - (int)(margin / 20f * 8f);
                ((FrameLayout.LayoutParams)layoutParams).rightMargin = binding.getRoot().getMeasuredWidth() - binding.main.getRight() + margin;
                // A square button makes height and width equal; the copy of these params given to
                // btn_close_word keeps the label the same size and place as the button.
                layoutParams.height = layoutParams.width = (int) (binding.main.getWidth() / 657f * 36f);
                // The close button's word lies over it.
                binding.getRoot().findViewById(R.id.btn_close_word).setLayoutParams(new FrameLayout.LayoutParams((FrameLayout.LayoutParams) layoutParams));
            }
            binding.btnClose.setLayoutParams(layoutParams);
        });
    }

    /**
     * False while an animation is playing; the end listener sets it back to true, so taps during
     * playback are ignored. It stays false after a failure, which disables the animation for good.
     */
    boolean canPlayLottie = true;
    /**
     * Asset name of the composition now loaded into the view, used to choose between loading a new
     * composition and resuming the current one.
     */
    private String nowJson;

    /**
     * Does nothing while an animation is running or the activity is going away. A new json
     * switches the composition and plays it from the start, while the same json only resumes it.
     */
    private void playLottie(@LottieJson String json) {
        if(!canPlayLottie)return;
        if(getActivity()==null || getActivity().isFinishing() || getActivity().isDestroyed()){
            return;
        }
        CloudgameDialogPurchaseBinding binding = binding();
        if(binding == null) return;
        try {
            // Set before any work so the gate is already closed if a later step throws.
            canPlayLottie = false;
            binding.lottie.setImageAssetsFolder("lottieImages/");
            binding.lottie.removeAllAnimatorListeners();
            // Earlier listeners are removed first, so only one end listener reopens the gate.
            binding.lottie.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    canPlayLottie = true;
                }
            });
            // Only the init play preloads the normal composition; the callback stores it
            // asynchronously, so a tap before it arrives falls back to setAnimation.
            if(Objects.equals(json, LottieJson.LottieJsonInit)) {
                LottieCompositionFactory.fromAsset(getActivity(), LottieJson.LottieJsonNormal)
                        .addListener(composition -> normalLottieComposition = composition);
            }

            if (!Objects.equals(this.nowJson, json)) {
                if (Objects.equals(json, LottieJson.LottieJsonNormal) && normalLottieComposition != null) {
                    binding.lottie.setComposition(normalLottieComposition);
                } else {
                    binding.lottie.setAnimation(json);
                }
                this.nowJson = json;
                binding.lottie.playAnimation();
            } else {
                // The same json as last time, for example a second tap on the normal animation,
                // resumes it rather than restarting it.
                binding.lottie.resumeAnimation();
            }
        }catch (Exception e){
            Log.e("lsy", "err" + Log.getStackTraceString(e));
            // On any error the animation view is hidden and staticBg is shown; the flag is left
            // false so playLottie never tries again.
            canPlayLottie = false;
            binding.staticBg.setVisibility(View.VISIBLE);
            binding.lottie.setVisibility(View.GONE);
        }
    }

    /**
     * Normal composition filled in by the asset load started on the init play; null until that
     * load completes.
     */
    private LottieComposition normalLottieComposition;

    private CloudgameDialogPurchaseBinding binding() {
        return getBinding(CloudgameDialogPurchaseBinding.class);
    }


    /**
     * Builds the banner whether the config fetch succeeds or fails, because doInitBanner reads the
     * static ConfigDataSource.bannerConfig rather than the callback argument.
     */
    private void initBanner() {
        ConfigDataSource.fetchBannerConfig(new IFetchRemoteConfig<BannerConfig>() {
            @Override
            public void onSuccess(BannerConfig data) {
                doInitBanner();
            }

            @Override
            public void onFail() {
                doInitBanner();
                Log.e("knight", "获取广告配置失败，支付");
            }
        });
    }

    /**
     * One entry per banner position, holding the index of the CDN base URL that last loaded that
     * image; each entry starts at 0.
     */
    private final ArrayList<Integer> bannerCdnIndex = new ArrayList<>();
    /**
     * Shows the banner only when PayBanners has at least one entry; otherwise the banner views
     * keep their layout visibility.
     */
    private void doInitBanner() {
        CloudgameDialogPurchaseBinding binding = binding();
        if (ConfigDataSource.bannerConfig == null || binding == null) return;
        final ArrayList<BannerInfo> bannerInfoList = ConfigDataSource.bannerConfig.PayBanners;
        if (bannerInfoList == null || bannerInfoList.isEmpty()) return;

        binding.payBanner.setVisibility(View.VISIBLE);
        binding.payBannerBg.setVisibility(View.VISIBLE);
        for (int i = 0; i < bannerInfoList.size(); i++) {
            bannerCdnIndex.add(0);
        }
        // The indicator starts on page 0 and is refreshed from onPageSelected, because the
        // banner's own indicator is not used.
        binding.indocator.refresh(bannerInfoList.size(), 0);
        binding.payBanner.setAdapter(new BannerImageAdapter<BannerInfo>(bannerInfoList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerInfo data, int position, int size) {
                        // Binding starts from the CDN index that worked last for this position, so
                        // a page whose first URL failed does not retry the dead URLs on every
                        // loop.
                        loadImage(holder.imageView, bannerCdnIndex.get(position), data.ImageName, position);
                    }
                }, true).addBannerLifecycleObserver(this)
                .setLoopTime(5000)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                    @Override
                    public void onPageSelected(int position) {
                        binding.indocator.refresh(bannerInfoList.size(), position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {}
                })
                .setUserInputEnabled(false);
        // A tap on a banner page opens that entry's SkipUrl.
        binding.payBanner.setOnBannerListener((OnBannerListener<BannerInfo>) (data, position) -> {
            KuroSdkManager.openUrl(data.SkipUrl);
        });
        // A single banner needs no indicator, so it is hidden when the list has one entry or
        // fewer.
        binding.indocator.setVisibility(NullChecker.listSize(bannerInfoList) <=1 ? View.GONE:View.VISIBLE);
    }

    /**
     * Main-thread handler used to queue CDN retries outside Glide's failure callback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Loads imageName from the base URL at cdnIndex and moves on to the next index after each
     * failure, until isImageBaseUrlIndexValid rejects the index. For example, if index 0 fails and
     * index 1 loads, the position's stored index becomes 1.
     */
    private void loadImage(ImageView view, int cdnIndex, String imageName, int position) {
        final FragmentActivity activity = this.getActivity();
        if(activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        // This check is what ends the retry chain once every base URL has been tried.
        if (!ConfigDataSource.isImageBaseUrlIndexValid(cdnIndex)) return;
        final String imageUrl = ConfigDataSource.getBannerImageBaseUrl(cdnIndex) + imageName;
        Glide.with(this.getActivity())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Retry with the next CDN base url
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Retries into the same view and position with the next base URL;
                                // the placeholder stays shown while it loads.
                                loadImage(view, cdnIndex + 1, imageName, position);
                            }
                        });
                        // Returning true tells Glide the failure was handled, so it does not apply
                        // its own error handling to the target.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Records the working base URL for this position; returning false lets
                        // Glide set the drawable as usual.
                        bannerCdnIndex.set(position, cdnIndex);
                        return false;
                    }
                })
                .placeholder(R.drawable.bg_default)
                .into(view);
    }

    /**
     * Draws the selected tab from data and the server user's wallet, then fills or refreshes the
     * goods list. It does nothing unless data has exactly two lists: index 0 for the first tab and
     * index 1 for the second.
     */
    public void updateView() {
        final CloudgameDialogPurchaseBinding binding = binding();
        if(binding == null) return;
        // With any other number of lists, neither the tabs nor the list are changed.
        if(data == null || NullChecker.listSize(data.getMenu()) != 2){
            return;
        }

        // An empty first list hides both first-tab views and forces the second tab; an empty
        // second list does the same the other way round. Either way the remaining tab shows only
        // its selected view.
        if(NullChecker.isEmpty(data.getMenu().get(0))){
            //没有算力加购物车
            binding.tab1.setVisibility(View.GONE);
            binding.tab1Unselect.setVisibility(View.GONE);
            mSelectIndex = 1;
            binding.tab2.setVisibility(View.VISIBLE);
            binding.tab2Unselect.setVisibility(View.GONE);
        }else if(NullChecker.isEmpty(data.getMenu().get(1))){
            //没有会员卡加购物车
            binding.tab2.setVisibility(View.GONE);
            binding.tab2Unselect.setVisibility(View.GONE);
            mSelectIndex = 0;
            binding.tab1.setVisibility(View.VISIBLE);
            binding.tab1Unselect.setVisibility(View.GONE);
        }else{
            // When both lists have goods, each tab shows either its selected or its unselected
            // view, decided by mSelectIndex.
            binding.tab1.setVisibility(mSelectIndex == 0 ? View.VISIBLE : View.INVISIBLE);
            binding.tab1Unselect.setVisibility(mSelectIndex == 0 ? View.INVISIBLE : View.VISIBLE);
            binding.tab2.setVisibility(mSelectIndex == 1 ? View.VISIBLE : View.INVISIBLE);
            binding.tab2Unselect.setVisibility(mSelectIndex == 1 ? View.INVISIBLE : View.VISIBLE);
        }

        // Index 0 shows the month card days and the time card status line, and index 1 shows
        // remaining minutes and the time card state; any other index only refreshes the list
        // below.
        switch (mSelectIndex) {
            case 0:
                binding.shopGameImYx.setVisibility(View.VISIBLE);
                binding.shopGameTxtYx.setVisibility(View.VISIBLE);
                binding.cloudYx.setVisibility(View.GONE);
                binding.shopCloudImYx.setVisibility(View.GONE);

                if(data != null) {
                    // A positive day count is shown in the text; zero or less shows the no-card
                    // text and hides its info icon.
                    if (data.getMonthCardExpireDay() > 0) {
                        binding.shopGameTxtYx.setText(String.format(getString(R.string.shop_play_reset_yx_day_1), data.getMonthCardExpireDay()));
                        binding.shopGameImYx.setVisibility(View.VISIBLE);
                    } else {
                        binding.shopGameTxtYx.setText(getString(R.string.shop_play_no_yx_card));
                        binding.shopGameImYx.setVisibility(View.GONE);
                    }
                }

                // With no server user the time card line is left as it was.
                if (!AppDataSource.getInstance().isServerUserEmpty()) {
                    WalletBean.TimeCardInfo timeCardInfo = AppDataSource.getInstance().getServerUser().getWalletData().getTimeCardInfo();
                    if (timeCardInfo != null && timeCardInfo.isOn()) {
                        binding.shopTxtPlay1.setText(getString(R.string.shop_play_reset_day_1));
                        binding.shopTxtPlay2.setVisibility(View.VISIBLE);
                        binding.shopTxtPlay3.setVisibility(View.VISIBLE);
                        binding.shopTxtPlayImg.setVisibility(View.VISIBLE);
                        // Negative left days are shown as 0.
                        binding.shopTxtPlay2.setText(String.valueOf(Math.max(timeCardInfo.getLeftDays(), 0)));
                    } else {
                        binding.shopTxtPlay1.setText(getString(R.string.pay_desc_card_no));
                        binding.shopTxtPlay2.setVisibility(View.GONE);
                        binding.shopTxtPlay3.setVisibility(View.GONE);
                        binding.shopTxtPlayImg.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                // With no server user the whole second-tab block is skipped, leaving the views
                // from the previous tab in place.
                if(AppDataSource.getInstance().isServerUserEmpty())break;

                binding.shopGameImYx.setVisibility(View.GONE);
                binding.shopGameTxtYx.setVisibility(View.GONE);

                binding.cloudYx.setVisibility(View.VISIBLE);

                WalletBean walletData = AppDataSource.getInstance().getServerUser().getWalletData();
                // Remaining minutes are clamped at 0, so a negative balance is shown as 0.
                binding.shopCloudLeftTime.setText(String.format(getString(R.string.shop_play_left_time), Math.max(walletData.getPayTimeInfo().getLeftMinute(), 0)));

                binding.shopTxtPlay2.setVisibility(View.GONE);
                binding.shopTxtPlay3.setVisibility(View.GONE);
                binding.shopTxtPlayImg.setVisibility(View.GONE);

                WalletBean.TimeCardInfo timeCardInfo = AppDataSource.getInstance().getServerUser().getWalletData().getTimeCardInfo();
                // Refund takes priority over the on state; the refund days are shown negated and
                // in red, so a refund of 3 days is shown as -3.
                if (timeCardInfo != null && timeCardInfo.isRefund()) {
                    binding.shopTxtPlay1.setText(getString(R.string.card_refund));//时长卡-已退费
                    binding.shopCloudTxtYx.setText(this.formatNumberColor(String.format(getString(R.string.shop_play_card_left), -timeCardInfo.getRefundDays()), -timeCardInfo.getRefundDays(), 0xFFF56266));//时长卡-已退费
                    binding.shopCloudImYx.setVisibility(View.GONE);//time_cloud_type_disable
                } else if (timeCardInfo != null && timeCardInfo.isOn()) {
                    binding.shopTxtPlay1.setText(getString(R.string.card_enjoying));//已开通
                    // A card that is on but has under a day left, for example -2 or 0 left days,
                    // is shown as "<1" in red, not as 0.
                    int leftDays = Math.max(timeCardInfo.getLeftDays(), 0);
                    if (leftDays == 0) {
                        binding.shopCloudTxtYx.setText(this.formatNumberColor(String.format(getString(R.string.shop_play_card_left_s), "<1"), "<1", 0xFFF56266));
                    } else {
                        binding.shopCloudTxtYx.setText(String.format(getString(R.string.shop_play_card_left), leftDays));
                    }
                    binding.shopCloudImYx.setVisibility(View.VISIBLE);
                } else {
                    binding.shopTxtPlay1.setText(getString(R.string.shop_open_card_enjoy));//时长卡-未开通文案
                    binding.shopCloudTxtYx.setText(getString(R.string.shop_play_no_card));  //未开通时长卡
                    binding.shopCloudImYx.setVisibility(View.GONE);//time_cloud_type_disable
                }
                break;

            default:
                break;
        }

        // The adapter and its click actions are created once; later calls only swap in the list
        // for the selected tab.
        if ((data != null) && (data.getMenu() != null) && (data.getMenu().size() > mSelectIndex)) {
            final ArrayList<GoodsBean> list = data.getMenu().get(mSelectIndex);
            if (mAdapter == null) {
                mAdapter = new NewGoodsAdapter(getContext(), list);
                binding.recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.recycler.setAdapter(mAdapter);
                mAdapter.topTagClickAction = (title, content) -> {
                    InstructionDialog.show(getParentFragmentManager(), title, content);
                    return true;
                };
                mAdapter.cantBuyClickAction = (title, content) -> {
                    TipsDialog.newInstance(title, content).show(getParentFragmentManager(), "cantBuyClickActionDialog");
                    return true;
                };
                mAdapter.itemClickAction = bean -> {
                    if (bean != null) {
                        onClickPay(bean);
                    }
                    return true;
                };
            } else {
                mAdapter.setData(list);
            }
        }

        // Posted so the check runs after the new items are laid out; recyclerHide is shown only
        // while the list can still scroll to the right.
        binding.recycler.post(() -> {
            boolean canScroll = false;
            if(binding.recycler.getLayoutManager() instanceof LinearLayoutManager){
                canScroll = binding.recycler.canScrollHorizontally(1);
            }
            binding.recyclerHide.setVisibility(canScroll ? View.VISIBLE : View.GONE);
        });
    }

    private NewGoodsAdapter mAdapter;

    /**
     * Formats string with number, then colours the first place the number's text appears. For
     * example, "Left %d" with 5 gives "Left 5" with the span on 5 to 6; when the text is not
     * found, nothing is coloured.
     */
    public SpannableString formatNumberColor(String string, int number, int color) {
        String initStr = String.format(string, number);
        SpannableString spannableString = new SpannableString(initStr);
        String str = String.valueOf(number);
        int start = initStr.indexOf(str);
        int end = start + str.length();
        if (start >= 0) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Same as the int form for a string value, as used for "<1"; it also colours only the first
     * match.
     */
    public SpannableString formatNumberColor(String string, String number, int color) {
        String initStr = String.format(string, number);
        SpannableString spannableString = new SpannableString(initStr);
        String str = String.valueOf(number);
        int start = initStr.indexOf(str);
        int end = start + str.length();
        if (start >= 0) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Re-selecting the current tab does nothing, so updateView is not re-run.
     */
    private void selectIndex(int index) {
        if (mSelectIndex == index) return;
        mSelectIndex = index;
        updateView();
    }

    /**
     * Reuses one loading dialog and skips show while it is already showing, so repeated pay taps
     * do not stack loaders.
     */
    private void openLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.newInstance();
        }
        if(mLoadingDialog.isShowing()) return;
        mLoadingDialog.show(getParentFragmentManager(), "PurchaseLoading");
    }

    private void closeLoading() {
        if (mLoadingDialog == null) {
            return;
        }
        mLoadingDialog.dismiss();
    }

    /**
     * Asks the server for a receipt for the chosen goods, then starts the SDK payment. Nothing
     * happens until the remote service is ready.
     */
    private void onClickPay(GoodsBean mSelectGoods) {
        if(!RemoteDataSource.isReady()) return;

        openLoading();

        // The goods md5 stored with the last goods query is sent along with the pay id.
        RetrofitFactory.Subscribe(
                RemoteDataSource.getService().purchase(mSelectGoods.getPayId(), AppDataSource.getInstance().getGoodsMd5()),
                new RetrofitObserver<PurchaseResponse>() {
                    @Override
                    protected void onSuccess(PurchaseResponse response) {
                        Receipt receipt = response.getData();
                        if (receipt == null) {
                            // A response without a receipt goes through the same failure dialog as
                            // a network error.
                            onFail(new HttpErrorBean(getString(R.string.dialogTips_content_http_null_data)));
                            return;
                        }
                        sdkPay(receipt, mSelectGoods);
                    }

                    @Override
                    protected void onFail(HttpErrorBean error) {
                        HttpFailDialog.Show(PurchaseDialog.this.getActivity(), error);
                    }

                    @Override
                    protected void onFinally() {
                        // Closes the loader opened before the request.
                        closeLoading();
                    }
                }
        );
    }

    /**
     * Replaces any pay listener on the SDK singleton with this dialog's. Only success reloads the
     * goods; cancel and failure do nothing here.
     */
    private void initSdkPay() {
        KrImp.getInstance().setPayListener(new IPayListener() {

            @Override
            public void onSuccess(String productId, String price, String cpOrderId) {
                refreshData();
            }

            @Override
            public void onCancel(String msg) {

            }

            @Override
            public void onFailed(String productId, String msg) {

            }
        });
    }

    /**
     * Copies the server receipt id and callback into the SDK order, along with the goods' product
     * id, price and currency. The role is the configured server id and the server user's unique
     * id.
     */
    private void sdkPay(Receipt receipt, GoodsBean goods) {

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderId(receipt.getReceiptId());
        orderInfo.setProductId(goods.getProductId());
        orderInfo.setCallbackUrl(receipt.getCallBack());//CallBack
        orderInfo.setPrice(goods.getAmount());
        orderInfo.setGoodsName(goods.getGoodsName());
        orderInfo.setGoodsDesc(goods.getGoodsDesc());
        orderInfo.setCurrency(goods.getCurrencyType());

        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setServerId(ConfigDataSource.getRemoteConfig().ServerId);
        roleInfo.setRoleId(AppDataSource.getInstance().getServerUser().getUniqueId());

        Log.i("knight", "sdkPay, orderInfo: " + orderInfo + ", roleInfo: " + roleInfo);

        KrImp.getInstance().pay(getContext(), orderInfo, roleInfo);
    }

    private Disposable disposable = null;

    /**
     * Reloads goods after a payment: the query runs on the io scheduler and the result is
     * delivered on the main thread, where the stored md5, data and view are updated. Errors are
     * ignored.
     */
    private void refreshData() {
        disposable = RemoteDataSource.getService().queryGoods()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    QueryGoodsResponse.QueryGoodsData data = response.getData();
                    // A response without data leaves the current goods and md5 unchanged.
                    if(data == null)return;
                    String md5 = data.getDataMd5();
                    AppDataSource.getInstance().setGoodsMd5(md5);
                    ArrayList<ArrayList<GoodsBean>> menu = new ArrayList<>();
                    // Rebuilds the two-list layout updateView expects: category 1 goods go to the
                    // first tab and category 0 goods to the second.
                    menu.add(new ListWrapper<>(data.getProducts()).filter(bean -> bean.getCategory() == 1).toArrayList());
                    menu.add(new ListWrapper<>(data.getProducts()).filter(bean -> bean.getCategory() == 0).toArrayList());
                    this.data =  new DialogGoodsData(menu, data.getMonthCardExpireDay());
                    updateView();
                    }
                , error -> {

                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a reload that finishes after the view is gone from touching the binding.
        if(disposable != null){
            disposable.dispose();
        }
        // The SDK singleton would otherwise keep this dialog and refresh it after a later payment.
        KrImp.getInstance().setPayListener(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cloudgame_dialog_purchase;
    }

    @Override
    protected int parentWay() {
        return DialogParent.DIALOG;
    }

    @Override
    protected int getStyle() {
        return R.style.CloudGameDialogNoDim;
    }

    @Override
    protected int dialogViewMode() {
        return DialogViewMode.BINDING;
    }
}
