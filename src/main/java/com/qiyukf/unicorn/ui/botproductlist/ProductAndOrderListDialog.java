/*
 * Shows a dialog anchored to the bottom of a full-screen window that pages through a list, one
 * page per element of datas, with up to four text tabs labelled from each element's c() and a
 * coloured indicator line beneath them. The constructor builds everything at once: init inflates
 * the layout, findView binds views and listeners and sizes the indicator to screenWidth /
 * tabCount, and initView fills either the pager or the empty hint. Tab clicks, pager scroll
 * callbacks and page selection share currentIndex, which decides how processTabLineLocation moves
 * the indicator. cancel releases the pager adapter's service registration before dismissing.
 */
package com.qiyukf.unicorn.ui.botproductlist;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.kr.android.core.R;
import com.qiyukf.module.log.UnicornLog;
import com.qiyukf.unicorn.h.a.c.a_2;
import com.qiyukf.unicorn.h.a.c.f;
import com.qiyukf.unicorn.n.m;
import com.qiyukf.unicorn.widget.ViewPagerFixed;

import java.util.List;

public class ProductAndOrderListDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "ProductAndOrderListDial";
    private View contentView;
    private String emptyHint;
    private ProductListPagerAdapter productListPagerAdapter;
    private int screenWidth;
    private LinearLayout ysfFlDialogProductListParent;
    private ImageView ysfImDialogProductListLine;
    private ImageView ysfIvDialogProductListClose;
    private LinearLayout ysfLlDialogProductListTabParent;
    private TextView ysfTvDialogProductListEmpty;
    private TextView ysfTvDialogProductListTab1;
    private TextView ysfTvDialogProductListTab2;
    private TextView ysfTvDialogProductListTab3;
    private TextView ysfTvDialogProductListTab4;
    private TextView ysfTvDialogProductListTitle;
    private ViewPagerFixed ysfVpDialogProductList;
    /**
     * Index of the page last selected, written by onPageSelected and by tab clicks;
     * processTabLineLocation compares it with the scroll position to tell a forward drag from a
     * backward one.
     */
    private int currentIndex = 0;
    /**
     * Number of elements in datas and the divisor for the indicator width and offsets; only
     * findView guards it against zero.
     */
    private int tabCount = 0;
    private String title;
    private Context context;
    private List<f> datas;

    public ProductAndOrderListDialog(Context context, List<f> datas) {
        this(context, datas, "", "");
    }

    public ProductAndOrderListDialog(Context context, List<f> datas, String title, String emptyHint) {
        super(context, R.style.ysf_popup_dialog_style);
        this.datas = datas;
        // datas must be non-null, because size() is read here before initView's null check runs.
        this.tabCount = datas.size();
        this.title = title;
        this.emptyHint = emptyHint;
        this.context = context;
        new a_2();
        // The views are built in the constructor, before onCreate, so setClickCallback can be
        // called right after construction and before show().
        init();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 is MATCH_PARENT for width and height, so the window covers the screen and its content
        // sits at the bottom.
        attributes.width = -1;
        attributes.height = -1;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.ysf_product_dialogWindowAnim);
    }

    private void init() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_product_and_order_list, null);
        setContentView(contentView);
        // With cancelable off the back key does not close the dialog; the close icon goes through
        // onClick, which calls cancel.
        setCancelable(false);
        findView();
        initView();
    }

    private void findView() {
        ysfFlDialogProductListParent = (LinearLayout) contentView.findViewById(R.id.ysf_ll_dialog_product_list_content);
        ysfTvDialogProductListTitle = (TextView) contentView.findViewById(R.id.ysf_tv_dialog_product_list_title);
        ysfIvDialogProductListClose = (ImageView) contentView.findViewById(R.id.ysf_iv_dialog_product_list_close);
        ysfTvDialogProductListTab1 = (TextView) contentView.findViewById(R.id.ysf_tv_dialog_product_list_tab1);
        ysfTvDialogProductListTab2 = (TextView) contentView.findViewById(R.id.ysf_tv_dialog_product_list_tab2);
        ysfTvDialogProductListTab3 = (TextView) contentView.findViewById(R.id.ysf_tv_dialog_product_list_tab3);
        ysfTvDialogProductListTab4 = (TextView) contentView.findViewById(R.id.ysf_tv_dialog_product_list_tab4);
        ysfImDialogProductListLine = (ImageView) contentView.findViewById(R.id.ysf_im_dialog_product_list_line);
        // The value from m.a() is split evenly across the tabs: with 1080 and 3 elements the
        // indicator is 360 wide.
        screenWidth = m.a();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ysfImDialogProductListLine.getLayoutParams();
        // An empty list would divide by zero. The indicator keeps its layout width, and initView
        // hides it anyway.
        if (tabCount != 0) {
            layoutParams.width = screenWidth / tabCount;
        }
        ysfImDialogProductListLine.setLayoutParams(layoutParams);
        ysfVpDialogProductList = (ViewPagerFixed) contentView.findViewById(R.id.ysf_vp_dialog_product_list);
        ysfTvDialogProductListEmpty = (TextView) contentView.findViewById(R.id.ysf_tv_dialog_product_list_empty);
        ysfLlDialogProductListTabParent = (LinearLayout) contentView.findViewById(R.id.ysf_ll_dialog_product_list_tab_parent);
        ysfIvDialogProductListClose.setOnClickListener(this);
        ysfTvDialogProductListTab1.setOnClickListener(this);
        ysfTvDialogProductListTab2.setOnClickListener(this);
        ysfTvDialogProductListTab3.setOnClickListener(this);
        ysfTvDialogProductListTab4.setOnClickListener(this);
        // onPageScrolled moves the indicator continuously during a drag. onPageSelected recolours
        // the tabs and records the new index.
        ysfVpDialogProductList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float f, int i2) {
                UnicornLog.i(ProductAndOrderListDialog.TAG, "position:" + i + "currentIndex:" + ProductAndOrderListDialog.this.currentIndex + "offset" + f);
                ProductAndOrderListDialog.this.processTabLineLocation(i, f);
            }

            @Override
            public void onPageSelected(int i) {
                // Every tab is reset to the default black and then only the selected one gets the
                // theme colour. Pages past index 3 leave all tabs black.
                ProductAndOrderListDialog.this.resetTextView();
                switch (i) {
                    case 0:
                        ProductAndOrderListDialog.this.ysfTvDialogProductListTab1.setTextColor(ProductAndOrderListDialog.this.getThemeColor());
                        break;
                    case 1:
                        ProductAndOrderListDialog.this.ysfTvDialogProductListTab2.setTextColor(ProductAndOrderListDialog.this.getThemeColor());
                        break;
                    case 2:
                        ProductAndOrderListDialog.this.ysfTvDialogProductListTab3.setTextColor(ProductAndOrderListDialog.this.getThemeColor());
                        break;
                    case 3:
                        ProductAndOrderListDialog.this.ysfTvDialogProductListTab4.setTextColor(ProductAndOrderListDialog.this.getThemeColor());
                        break;
                }
                // Updated last, so later scroll callbacks measure from the newly selected page.
                ProductAndOrderListDialog.this.currentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * When d() of the a_2 singleton is true, the colour string from e() is parsed, and
     * Color.parseColor throws on an unparseable string. Otherwise the fixed blue resource is used.
     */
    private int getThemeColor() {
        if (com.qiyukf.unicorn.m.a_2.a().d()) {
            return Color.parseColor(com.qiyukf.unicorn.m.a_2.a().e());
        }
        return this.context.getResources().getColor(R.color.ysf_blue_337EFF);
    }

    /**
     * With a non-empty list this builds the tabs, the indicator, the adapter and the first-page
     * highlight. With a null or empty list it shows emptyHint and hides the content container and
     * the indicator.
     */
    private void initView() {
        this.ysfTvDialogProductListTitle.setText(this.title);
        List<f> list = this.datas;
        if (list != null && list.size() != 0) {
            processTabView();
            // With a single page there is nothing to switch between, so the indicator is hidden.
            if (this.tabCount <= 1) {
                this.ysfImDialogProductListLine.setVisibility(8);
            } else {
                this.ysfImDialogProductListLine.setVisibility(0);
                this.ysfImDialogProductListLine.setBackgroundColor(getThemeColor());
            }
            this.productListPagerAdapter = new ProductListPagerAdapter(this.context, this.datas, this.emptyHint);
            this.ysfVpDialogProductList.setAdapter(this.productListPagerAdapter);
            // The first tab is coloured directly rather than through onPageSelected, since the
            // pager starts at page 0 and selecting 0 again does not count as a change.
            resetTextView();
            this.ysfTvDialogProductListTab1.setTextColor(getThemeColor());
            this.ysfVpDialogProductList.setCurrentItem(0);
            return;
        }
        this.ysfTvDialogProductListEmpty.setVisibility(0);
        this.ysfTvDialogProductListEmpty.setText(this.emptyHint);
        this.ysfImDialogProductListLine.setVisibility(8);
        this.ysfFlDialogProductListParent.setVisibility(8);
    }

    public void setClickCallback(BotProductDetailDoneDialog.ClickCallback clickCallback) {
        // The adapter is not created when the list is empty
        if (this.productListPagerAdapter != null) {
            this.productListPagerAdapter.setClickCallback(clickCallback);
        }
    }

    private void processTabView() {
        // Whether the whole tab bar shows depends only on the first element's label. Labels of
        // later elements are not checked.
        if (this.datas.size() > 0 && !TextUtils.isEmpty(this.datas.get(0).c())) {
            this.ysfLlDialogProductListTabParent.setVisibility(0);
        } else {
            this.ysfLlDialogProductListTabParent.setVisibility(8);
        }
        if (this.datas.size() > 0) {
            this.ysfTvDialogProductListTab1.setVisibility(0);
            this.ysfTvDialogProductListTab1.setText(this.datas.get(0).c());
        } else {
            this.ysfTvDialogProductListTab1.setVisibility(8);
        }
        // Tabs are bound only for the first four elements, and tabs 2 to 4 are only ever made
        // visible here, never hidden.
        if (this.datas.size() >= 2) {
            this.ysfTvDialogProductListTab2.setVisibility(0);
            this.ysfTvDialogProductListTab2.setText(this.datas.get(1).c());
        }
        if (this.datas.size() >= 3) {
            this.ysfTvDialogProductListTab3.setVisibility(0);
            this.ysfTvDialogProductListTab3.setText(this.datas.get(2).c());
        }
        if (this.datas.size() >= 4) {
            this.ysfTvDialogProductListTab4.setVisibility(0);
            this.ysfTvDialogProductListTab4.setText(this.datas.get(3).c());
        }
    }

    /**
     * The close icon cancels. Tab n moves the pager to page n-1, puts the indicator's left margin
     * at (n-1) widths, and sets currentIndex to match.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ysf_iv_dialog_product_list_close) {
            cancel();
            return;
        }
        if (view.getId() == R.id.ysf_tv_dialog_product_list_tab1) {
            this.ysfVpDialogProductList.setCurrentItem(0);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.ysfImDialogProductListLine.getLayoutParams();
            layoutParams.leftMargin = 0;
            this.ysfImDialogProductListLine.setLayoutParams(layoutParams);
            this.currentIndex = 0;
            return;
        }
        if (view.getId() == R.id.ysf_tv_dialog_product_list_tab2) {
            this.ysfVpDialogProductList.setCurrentItem(1);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.ysfImDialogProductListLine.getLayoutParams();
            // One indicator width from the left: with 1080 and 3 tabs the margin is 360.
            layoutParams2.leftMargin = this.screenWidth / this.tabCount;
            this.ysfImDialogProductListLine.setLayoutParams(layoutParams2);
            this.currentIndex = 1;
            return;
        }
        if (view.getId() == R.id.ysf_tv_dialog_product_list_tab3) {
            this.ysfVpDialogProductList.setCurrentItem(2);
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.ysfImDialogProductListLine.getLayoutParams();
            // Shifting left by 1 doubles the width, so 360 becomes 720.
            layoutParams3.leftMargin = (this.screenWidth / this.tabCount) << 1;
            this.ysfImDialogProductListLine.setLayoutParams(layoutParams3);
            this.currentIndex = 2;
            return;
        }
        if (view.getId() == R.id.ysf_tv_dialog_product_list_tab4) {
            this.ysfVpDialogProductList.setCurrentItem(3);
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) this.ysfImDialogProductListLine.getLayoutParams();
            // Three widths: with 1080 and 4 tabs, 270 * 3 = 810.
            layoutParams4.leftMargin = (this.screenWidth / this.tabCount) * 3;
            this.ysfImDialogProductListLine.setLayoutParams(layoutParams4);
            this.currentIndex = 3;
        }
    }

    private void resetTextView() {
        this.ysfTvDialogProductListTab1.setTextColor(this.context.getResources().getColor(R.color.ysf_black_333333));
        this.ysfTvDialogProductListTab2.setTextColor(this.context.getResources().getColor(R.color.ysf_black_333333));
        this.ysfTvDialogProductListTab3.setTextColor(this.context.getResources().getColor(R.color.ysf_black_333333));
        this.ysfTvDialogProductListTab4.setTextColor(this.context.getResources().getColor(R.color.ysf_black_333333));
    }

    // Moves the tab indicator along with the page scroll offset
    private void processTabLineLocation(int i, float f) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.ysfImDialogProductListLine.getLayoutParams();
        int i2 = this.currentIndex;
        // With w = screenWidth / tabCount: when position equals currentIndex the user drags toward
        // the next page and the margin is currentIndex*w + f*w. When position is currentIndex-1
        // the drag goes back and the margin is currentIndex*w - (1-f)*w; for example w=360,
        // currentIndex 1, f 0.25 gives 360 - 270 = 90. Any other pair, or a currentIndex above 3,
        // leaves the margin unchanged.
        if (i2 == 0 && i == 0) {
            // The first term divides in double and the second in int, so for 1000/3 the terms use
            // 333.33 and 333 respectively.
            layoutParams.leftMargin = (int) ((f * ((double) this.screenWidth / this.tabCount)) + (i2 * (this.screenWidth / this.tabCount)));
        } else if (i2 == 1 && i == 0) {
            layoutParams.leftMargin = (int) (((-(1.0f - f)) * ((double) this.screenWidth / this.tabCount)) + (i2 * (this.screenWidth / this.tabCount)));
        } else if (i2 == 1 && i == 1) {
            layoutParams.leftMargin = (int) ((f * ((double) this.screenWidth / this.tabCount)) + (i2 * (this.screenWidth / this.tabCount)));
        } else if (i2 == 2 && i == 1) {
            layoutParams.leftMargin = (int) (((-(1.0f - f)) * ((double) this.screenWidth / this.tabCount)) + (i2 * (this.screenWidth / this.tabCount)));
        } else if (i2 == 2 && i == 2) {
            layoutParams.leftMargin = (int) ((f * ((double) this.screenWidth / this.tabCount)) + (i2 * (this.screenWidth / this.tabCount)));
        } else if (i2 == 3 && i == 2) {
            layoutParams.leftMargin = (int) (((-(1.0f - f)) * ((double) this.screenWidth / this.tabCount)) + (i2 * (this.screenWidth / this.tabCount)));
        }
        this.ysfImDialogProductListLine.setLayoutParams(layoutParams);
    }

    @Override
    public void cancel() {
        // The adapter is null when the list was empty, so there is nothing to unregister then. A
        // direct dismiss() call skips this step.
        ProductListPagerAdapter productListPagerAdapter = this.productListPagerAdapter;
        if (productListPagerAdapter != null) {
            productListPagerAdapter.registerService(false);
        }
        dismiss();
    }
}
