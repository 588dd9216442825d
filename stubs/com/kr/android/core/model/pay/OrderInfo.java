// Stand-in for the maker's account SDK (not served): the order that KrImp.pay is asked to pay.
package com.kr.android.core.model.pay;

public class OrderInfo {
    private String cpOrderId;
    private String productId;
    private double price;
    private String goodsName;
    private String goodsDesc;
    private String extraParams;
    private String callbackUrl;
    private String currency;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    // PurchaseDialog logs it.
    @Override
    public String toString() {
        return "OrderInfo{cpOrderId=" + cpOrderId + ", productId=" + productId + ", price=" + price
                + ", goodsName=" + goodsName + ", currency=" + currency + ", callbackUrl=" + callbackUrl + "}";
    }
}
