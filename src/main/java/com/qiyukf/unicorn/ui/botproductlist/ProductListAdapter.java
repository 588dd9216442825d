/*
 * Supplies list rows for one element f, whose d() gives the items. A row shows either a shop
 * header when the item's b() is "1" or a product card when it is "0". Tapping a product card
 * either passes its j() value to the global URL listener or opens a BotProductDetailDoneDialog
 * whose done action is relayed to clickCallback. Rows are recycled through a ViewHolder kept in
 * the view's tag.
 */
package com.qiyukf.unicorn.ui.botproductlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kr.android.core.R;
import com.qiyukf.uikit.a_2;
import com.qiyukf.unicorn.c_2;
import com.qiyukf.unicorn.h.a.c.b;
import com.qiyukf.unicorn.h.a.c.f;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {
    private BotProductDetailDoneDialog.ClickCallback clickCallback;
    private Context context;
    /**
     * The list returned by productList.d(); addDataList appends to this same reference.
     */
    private List<b> items;

    public ProductListAdapter(Context context, f productList) {
        // productList must be non-null, and d() must not return null, since getCount calls size()
        // on it.
        this.items = productList.d();
        this.context = context;
    }

    public void setClickCallback(BotProductDetailDoneDialog.ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public b getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated without a parent and keeps its holder in the tag. Recycled rows
        // reuse that holder, so binding must reset every visibility it relies on.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.ysf_item_bot_product_list, (ViewGroup) null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        initializeViews(getItem(i), viewHolder);
        return view;
    }

    private void initializeViews(b botProductListBean, ViewHolder viewHolder) {
        // Shop header: the product block is hidden, and the image and subtitle are each shown only
        // when their text is non-empty.
        if ("1".equals(botProductListBean.b())) {
            viewHolder.ysfLlBotProductShopParent.setVisibility(0);
            viewHolder.ysfItemBotProductInfoParent.setVisibility(8);
            viewHolder.ysfIvItemBotProductShopName.setText(botProductListBean.d());
            if (TextUtils.isEmpty(botProductListBean.c())) {
                viewHolder.ysfIvItemBotProductShopImg.setVisibility(8);
            } else {
                a_2.a(botProductListBean.c(), viewHolder.ysfIvItemBotProductShopImg, viewHolder.ysfIvItemBotProductShopImg.getWidth(), viewHolder.ysfIvItemBotProductShopImg.getHeight());
                viewHolder.ysfIvItemBotProductShopImg.setVisibility(0);
            }
            if (!TextUtils.isEmpty(botProductListBean.e())) {
                viewHolder.ysfTvItemBotProductSubTitle.setText(botProductListBean.e());
                viewHolder.ysfTvItemBotProductSubTitle.setVisibility(0);
                return;
            } else {
                viewHolder.ysfTvItemBotProductSubTitle.setVisibility(8);
                return;
            }
        }
        // Product card. A b() value other than "1" or "0" changes nothing, so a recycled row keeps
        // whatever it showed before.
        if ("0".equals(botProductListBean.b())) {
            viewHolder.ysfLlBotProductShopParent.setVisibility(8);
            viewHolder.ysfItemBotProductInfoParent.setVisibility(0);
            if (!TextUtils.isEmpty(botProductListBean.c())) {
                a_2.a(botProductListBean.c(), viewHolder.ysfIvBotProductDetailImg, viewHolder.ysfIvBotProductDetailImg.getWidth(), viewHolder.ysfIvBotProductDetailImg.getHeight());
                viewHolder.ysfIvBotProductDetailImg.setVisibility(0);
            } else {
                viewHolder.ysfIvBotProductDetailImg.setVisibility(8);
            }
            viewHolder.ysfTvBotProductDetailTitle.setText(botProductListBean.d());
            viewHolder.ysfTvBotProductDetailMoney.setText(botProductListBean.f());
            viewHolder.ysfTvBotProductDetailSku.setText(botProductListBean.g());
            viewHolder.ysfTvBotProductDetailStatus.setText(botProductListBean.h());
            viewHolder.ysfTvBotProductDetailInfo.setText(botProductListBean.e());
            // The listener is set anew on every bind and captures this row's item, so a recycled
            // row never acts on the item it showed earlier.
            viewHolder.ysfItemBotProductInfoParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A "url" action goes to the global listener only when one is registered.
                    // Otherwise the "block" check below fails too and the tap does nothing.
                    if ("url".equals(botProductListBean.i()) && c_2.g().onMessageItemClickListener != null) {
                        c_2.g().onMessageItemClickListener.onURLClicked(ProductListAdapter.this.context, botProductListBean.j());
                        return;
                    }
                    // A "block" action opens a detail dialog. Its done action forwards the product
                    // to clickCallback when one is set, then closes that detail dialog.
                    if ("block".equals(botProductListBean.i())) {
                        final BotProductDetailDoneDialog botProductDetailDoneDialog = new BotProductDetailDoneDialog(ProductListAdapter.this.context);
                        botProductDetailDoneDialog.setBotProductListBean(botProductListBean);
                        botProductDetailDoneDialog.setCallback(new BotProductDetailDoneDialog.ClickCallback() {
                            @Override
                            public void onDoneClick(b product) {
                                if (ProductListAdapter.this.clickCallback != null) {
                                    ProductListAdapter.this.clickCallback.onDoneClick(product);
                                }
                                botProductDetailDoneDialog.dismiss();
                            }
                        });
                        botProductDetailDoneDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Only appends to items. The caller must call notifyDataSetChanged for the list to redraw.
     */
    public void addDataList(List<b> list) {
        this.items.addAll(list);
    }

    /**
     * Caches the findViewById lookups for one row so recycled rows skip them. The shop group and
     * the product group share one layout, and their visibility is toggled per item.
     */
    protected class ViewHolder {
        private ImageView ysfIvBotProductDetailImg;
        private TextView ysfIvItemBotProductShopName;
        private ImageView ysfIvItemBotProductShopImg;
        private RelativeLayout ysfItemBotProductInfoParent;
        private LinearLayout ysfLlBotProductShopParent;
        private TextView ysfTvBotProductDetailInfo;
        private TextView ysfTvBotProductDetailMoney;
        private TextView ysfTvBotProductDetailSku;
        private TextView ysfTvBotProductDetailStatus;
        private TextView ysfTvBotProductDetailTitle;
        private TextView ysfTvItemBotProductSubTitle;

        public ViewHolder(View view) {
            this.ysfIvItemBotProductShopImg = (ImageView) view.findViewById(R.id.ysf_iv_item_bot_product_shop_img);
            this.ysfIvItemBotProductShopName = (TextView) view.findViewById(R.id.ysf_tv_item_bot_product_shop_name);
            this.ysfTvItemBotProductSubTitle = (TextView) view.findViewById(R.id.ysf_tv_item_bot_product_sub_title);
            this.ysfIvBotProductDetailImg = (ImageView) view.findViewById(R.id.ysf_iv_bot_product_detail_img);
            this.ysfTvBotProductDetailTitle = (TextView) view.findViewById(R.id.ysf_tv_bot_product_detail_title);
            this.ysfTvBotProductDetailMoney = (TextView) view.findViewById(R.id.ysf_tv_bot_product_detail_money);
            this.ysfTvBotProductDetailSku = (TextView) view.findViewById(R.id.ysf_tv_bot_product_detail_sku);
            this.ysfTvBotProductDetailInfo = (TextView) view.findViewById(R.id.ysf_tv_bot_product_detail_info);
            this.ysfTvBotProductDetailStatus = (TextView) view.findViewById(R.id.ysf_tv_bot_product_detail_status);
            this.ysfItemBotProductInfoParent = (RelativeLayout) view.findViewById(R.id.ysf_item_bot_product_info_parent);
            this.ysfLlBotProductShopParent = (LinearLayout) view.findViewById(R.id.ysf_ll_bot_product_shop_parent);
        }
    }
}
