/*
 * Serializable wallet snapshot: a coin count plus four balance kinds held as inner classes, namely
 * free time and pay time in seconds, a time card and an experience card. The inner classes are
 * non-static, so each instance is tied to an enclosing WalletBean. TimeCardInfo uses a
 * remaining-seconds value when present and otherwise compares an expiry timestamp with
 * TimeUtils.getCurrentSecond. ExperienceCardInfo turns its day, hour, minute and second parts into
 * display text using string resources from MyApplication.Instance.
 */
package com.norvovex.cloudgame.define.bean;

import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.utils.TimeUtils;

import java.io.Serializable;

public class WalletBean implements Serializable {

    private FreeTimeInfo freeTimeInfo;

    private PayTimeInfo payTimeInfo;

    private TimeCardInfo timeCardInfo;

    private ExperienceCardInfo experienceCardInfo;

    private int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public FreeTimeInfo getFreeTimeInfo() {
        return freeTimeInfo;
    }

    public void setFreeTimeInfo(FreeTimeInfo freeTimeInfo) {
        this.freeTimeInfo = freeTimeInfo;
    }

    public PayTimeInfo getPayTimeInfo() {
        return payTimeInfo;
    }

    public void setPayTimeInfo(PayTimeInfo payTimeInfo) {
        this.payTimeInfo = payTimeInfo;
    }

    public TimeCardInfo getTimeCardInfo() {
        return timeCardInfo;
    }

    public void setTimeCardInfo(TimeCardInfo timeCardInfo) {
        this.timeCardInfo = timeCardInfo;
    }

    public ExperienceCardInfo getExperienceCardInfo() {
        return experienceCardInfo;
    }

    public void setExperienceCardInfo(ExperienceCardInfo experienceCardInfo) {
        this.experienceCardInfo = experienceCardInfo;
    }

    /**
     * As a non-static inner class it needs an outer WalletBean to be created, and serializing it
     * also writes that enclosing WalletBean.
     */
    public class FreeTimeInfo implements Serializable {

        private int leftSeconds;

        public int getLeftSeconds() {
            return leftSeconds;
        }

        public int getLeftMinute(){
            return TimeUtils.secondToMinute(leftSeconds);
        }

        public void setLeftSeconds(int leftSeconds) {
            this.leftSeconds = leftSeconds;
        }
    }
    public class PayTimeInfo implements Serializable {
        private int leftSeconds;

        public int getLeftSeconds() {
            return leftSeconds;
        }

        public int getLeftMinute(){
            return TimeUtils.secondToMinute(leftSeconds);
        }

        public void setLeftSeconds(int leftSeconds) {
            this.leftSeconds = leftSeconds;
        }
    }

    public class TimeCardInfo implements Serializable {

        /**
         * A boxed Integer, so null can mean absent; isOn and getLeftDays then fall back to
         * expireTimeSeconds.
         */
        private Integer leftSeconds;

        private long expireTimeSeconds;

        private int refundDays = 0;

        public int getRefundDays() {
            return refundDays;
        }

        /**
         * A negative refundDays marks the card as refunded (the callers show it negated, so -3
         * shows "3"); 0, the default, means not refunded.
         */
        public boolean isRefund(){
            return refundDays<0;
        }

        /**
         * When leftSeconds is set only its value matters, even if expireTimeSeconds has passed, so
         * leftSeconds 0 gives false.
         */
        public boolean isOn(){
            if(leftSeconds != null){
                return leftSeconds > 0;
            }
            else{
                return expireTimeSeconds > TimeUtils.getCurrentSecond();
            }
        }

        public int getLeftDays(){
            if(leftSeconds != null){
                return TimeUtils.secondToDay(leftSeconds);
            }
            // The difference is cast to int before secondToDay and is negative once the card has
            // expired.
            return TimeUtils.secondToDay((int) (expireTimeSeconds - TimeUtils.getCurrentSecond()));
        }
    }

    public class ExperienceCardInfo implements Serializable {
        private int day;
        private int hour;
        private int minute;
        private int second;

        /**
         * Picks the largest non-zero unit. Day 2 with hour 3 gives "2" plus the day text plus "3"
         * plus hour_short, and day 0 with hour 5 gives "5" plus the hour text. Only minutes or
         * seconds give not_enough_one_hour, and all zeros give "".
         */
        public String getShowTxt(){
            if(day > 0){
                return day + MyApplication.Instance.getString(R.string.day) + (hour > 0 ?
                        hour + MyApplication.Instance.getString(R.string.hour_short) : "");
            }
            if(hour > 0){
                return hour + MyApplication.Instance.getString(R.string.hour);
            }
            if(minute > 0 || second > 0){
                return MyApplication.Instance.getString(R.string.not_enough_one_hour);
            }
            return "";
        }

        /**
         * True if any of the four parts is positive, the same cases in which getShowTxt returns
         * resource text.
         */
        public boolean isOn(){
            return day > 0 || hour > 0 || minute > 0|| second > 0;
        }
    }
}
