/*
 * Response whose data holds one page of BillBean history records plus a leftPage count, so callers
 * can keep paging until isAllLoaded reports true.
 */
package com.norvovex.cloudgame.retrofit.response;

import com.norvovex.cloudgame.define.bean.BillBean;

import java.util.ArrayList;

public class QueryBillResponse extends BaseResponse {

    public class QueryBillResponseData {

        private ArrayList<BillBean> histories;
        private int leftPage;

        public int getLeftPage() {
            return leftPage;
        }

        public void setLeftPage(int leftPage) {
            this.leftPage = leftPage;
        }

        public ArrayList<BillBean> getHistories() {
            return histories;
        }

        public void setHistories(ArrayList<BillBean> histories) {
            this.histories = histories;
        }

        /**
         * True only when leftPage is exactly 0; for example, leftPage 2 returns false.
         */
        public boolean isAllLoaded() {
            return leftPage == 0;
        }
    }

    QueryBillResponseData data;

    public QueryBillResponseData getData() {
        return data;
    }

    public void setData(QueryBillResponseData data) {
        this.data = data;
    }
}
