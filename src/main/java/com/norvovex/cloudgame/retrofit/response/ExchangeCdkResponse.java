/*
 * Holds the result of a CDK exchange as a nested CdkResult, which carries three integer amounts
 * (timeCard, payTime and freeTime) exposed through the data field.
 */
package com.norvovex.cloudgame.retrofit.response;

public class ExchangeCdkResponse extends BaseResponse {
    /**
     * Non-static inner class, so building one in code needs an enclosing ExchangeCdkResponse
     * instance; the three ints stay 0 when unset.
     */
    public class CdkResult{
        private int timeCard;
        private int payTime;
        private int freeTime;

        public int getTimeCard() {
            return timeCard;
        }

        public void setTimeCard(int timeCard) {
            this.timeCard = timeCard;
        }

        public int getPayTime() {
            return payTime;
        }

        public void setPayTime(int payTime) {
            this.payTime = payTime;
        }

        public int getFreeTime() {
            return freeTime;
        }

        public void setFreeTime(int freeTime) {
            this.freeTime = freeTime;
        }
    }

    private CdkResult data;

    public CdkResult getData() {
        return data;
    }

    public void setData(CdkResult data) {
        this.data = data;
    }
}
