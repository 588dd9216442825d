/*
 * Response whose data bundles a product list with a month-card expiry day count and the dataMd5
 * string, all read and set through plain accessors on the inner QueryGoodsData.
 */
package com.norvovex.cloudgame.retrofit.response;

import com.norvovex.cloudgame.define.bean.GoodsBean;

import java.util.List;

public class QueryGoodsResponse extends BaseResponse {

    /**
     * Non-static inner class, so constructing one in code requires an enclosing QueryGoodsResponse
     * instance; unset fields stay null or 0.
     */
    public class QueryGoodsData {
        private int monthCardExpireDay;

        private String dataMd5;

        private List<GoodsBean> products;

        public int getMonthCardExpireDay() {
            return monthCardExpireDay;
        }

        public void setMonthCardExpireDay(int monthCardExpireDay) {
            this.monthCardExpireDay = monthCardExpireDay;
        }

        public String getDataMd5() {
            return dataMd5;
        }

        public void setDataMd5(String dataMd5) {
            this.dataMd5 = dataMd5;
        }

        public List<GoodsBean> getProducts() {
            return products;
        }

        public void setProducts(List<GoodsBean> products) {
            this.products = products;
        }
    }

    private QueryGoodsData data;

    public QueryGoodsData getData() {
        return data;
    }

    public void setData(QueryGoodsData data) {
        this.data = data;
    }
}
