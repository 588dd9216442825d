/*
 * Binds a list of GoodsBean to cards inflated from one layout, with three optional callbacks that
 * the owner sets as public fields. Each bind formats the price from the currency and the trimmed
 * amount, shows the tag only for goods with a description, and marks goods whose canBuy is false.
 * A tap on a marked card never reaches itemClickAction. setData replaces the whole list and
 * redraws every card.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.purchase;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.define.bean.GoodsBean;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The shop's goods cards: name, price, a top tag that explains the goods, and a mark on goods
 * that can no longer be bought. A tap on the tag calls topTagClickAction(name, description); a tap
 * on the card calls itemClickAction with the goods, or cantBuyClickAction(title, reason) when it
 * can't be bought.
 */
public class NewGoodsAdapter extends RecyclerView.Adapter<NewGoodsAdapter.ViewHolder> {
    private final Context context;
    /**
     * Never null: both the constructor and setData replace a null list with an empty one.
     */
    private ArrayList<GoodsBean> list;

    /**
     * Each action may be null, and a null action makes its tap do nothing. The Boolean each action
     * returns is ignored by this adapter.
     */
    public Function2<String, String, Boolean> topTagClickAction;
    public Function2<String, String, Boolean> cantBuyClickAction;
    public Function1<GoodsBean, Boolean> itemClickAction;

    public NewGoodsAdapter(Context context, ArrayList<GoodsBean> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setData(ArrayList<GoodsBean> list) {
        this.list = list == null ? new ArrayList<>() : list;
        // Redraws every card; no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.cloudgame_item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listeners below capture this bean, so each rebind of a recycled holder replaces them
        // with listeners for the current item.
        GoodsBean bean = list.get(position);
        holder.name.setText(bean.getGoodsName());
        // 6.0 shows as 6 and 6.5 as 6.5.
        String amount = BigDecimal.valueOf(bean.getAmount()).stripTrailingZeros().toPlainString();
        // The format string receives the currency first and the trimmed number second.
        holder.price.setText(String.format(context.getString(R.string.shop_goods_price), bean.getCurrencyType(), amount));
        // The tag's click listener is set even when the tag is hidden, but a hidden view gets no
        // taps.
        holder.tag.setVisibility(TextUtils.isEmpty(bean.getGoodsDesc()) ? View.GONE : View.VISIBLE);
        holder.tag.setOnClickListener(v -> {
            if (topTagClickAction != null) topTagClickAction.invoke(bean.getGoodsName(), bean.getGoodsDesc());
        });
        holder.cantBuy.setVisibility(bean.canBuy() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // canBuy is checked again when the tap happens, so the result follows the bean's
            // fields at that moment.
            if (!bean.canBuy()) {
                if (cantBuyClickAction != null) {
                    cantBuyClickAction.invoke(context.getString(R.string.shop_goods_cant_buy_title),
                            String.format(context.getString(R.string.shop_goods_cant_buy_content), bean.getGoodsName()));
                }
                // Returning here keeps a blocked item from reaching itemClickAction even when no
                // cantBuyClickAction is set.
                return;
            }
            if (itemClickAction != null) itemClickAction.invoke(bean);
        });
    }

    /**
     * Looks up the four text views once per inflated card, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;
        final TextView tag;
        final TextView cantBuy;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_goods_name);
            price = itemView.findViewById(R.id.tv_goods_price);
            tag = itemView.findViewById(R.id.tv_goods_tag);
            cantBuy = itemView.findViewById(R.id.tv_goods_cant_buy);
        }
    }
}
