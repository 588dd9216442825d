/*
 * Hosts the main screen: it initialises the login SDK with this activity, hides navigation, keeps
 * the screen on, shows the login fragment and loads a background image from indexed CDN URLs. The
 * view model publishes the index to try in bgCdnIndex, and each change starts a Glide load. A
 * failed load asks the view model for the next index, repeating until an index is invalid or the
 * network is down.
 */
package com.norvovex.cloudgame.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.kr.android.core.api.KrImp;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.architecture.view.BaseActivity;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.databinding.CloudgameActivityMainBinding;
import com.norvovex.cloudgame.module.main.login.LoginFragment;
import com.norvovex.cloudgame.sdk.kuroSdk.KuroSdkManager;

public class MainActivity extends BaseActivity<MainViewModel, CloudgameActivityMainBinding> {
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() { return R.layout.cloudgame_activity_main; }

    @Override
    protected void onBeforeInit() {
        KuroSdkManager.getInstance().initKrImp(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void onInit() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mViewModel.bgCdnIndex.get().observe(this, index -> {
            LoadBg(index);
        });
        mDataBinding.tvVersion.setText("2.9.7_514111");
        mDataBinding.tvPushCid.setVisibility(View.GONE);
        // The login page is the first page in fm_login.
        getSupportFragmentManager().beginTransaction().replace(R.id.fm_login, new LoginFragment()).commit();
    }

    Handler handler = new Handler();
    private void LoadBg(int index) {
        Glide.with(this)
            .load(ConfigDataSource.getBgUrl(index))
            .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // The retry is posted rather than run inline, so the next request starts after
                    // Glide leaves this failure callback. Returning true stops Glide from passing
                    // the failure on to the ImageView target.
                    handler.post(() -> {
                        mViewModel.downloadBg(index + 1);
                    });
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide place the image into imageBg as usual.
                    return false;
                }
            })
            .placeholder(R.drawable.bg_default)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(mDataBinding.imageBg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the SDK after the base handling, so flows the SDK started through this
        // activity get their results.
        KrImp.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
