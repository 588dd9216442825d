/*
 * Holds one shop item as the server sends it. It is serializable, so it can travel in arguments.
 * NewGoodsAdapter reads the name, price, currency and description to draw a card, and asks canBuy
 * whether a tap may start a purchase.
 */
package com.norvovex.cloudgame.define.bean;

import java.io.Serializable;

/**
 * One product of the shop. category 1 is listed on the first tab, category 0 on the second.
 */
public class GoodsBean implements Serializable {
    private int payId;
    private int category;
    private String productId;
    /**
     * Price in currencyType units. NewGoodsAdapter drops trailing zeros when it shows the price.
     */
    private double amount;
    private String goodsName;
    private String goodsDesc;
    private String currencyType;
    private int buyLimit;      // purchases allowed per account, 0 = no limit
    private int boughtCount;   // how often this user has bought it

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * True when there is no limit (buyLimit 0 or below) or when purchases so far are under the
     * limit. With a limit of 3 and 2 bought, one more is allowed; with 3 bought, it is not.
     */
    public boolean canBuy() {
        return buyLimit <= 0 || boughtCount < buyLimit;
    }
}
