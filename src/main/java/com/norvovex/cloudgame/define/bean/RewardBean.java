/*
 * Describes a reward either as free time, pay time and time card amounts or as an experience card,
 * each optionally with a reason message.
 */
package com.norvovex.cloudgame.define.bean;

public class RewardBean {

    private int FreeTime;
    private int PayTime;
    private int TimeCard;
    private ExperienceCardInfo ExperienceCard;
    private String ReasonMsg;

    public RewardBean(int freeTime, int payTime, int timeCard, String reasonMsg){
        this.FreeTime = freeTime;
        this.PayTime = payTime;
        this.TimeCard = timeCard;
        this.ReasonMsg = reasonMsg;
    }

    /**
     * Leaves ReasonMsg and ExperienceCard null.
     */
    public RewardBean(int freeTime, int payTime, int timeCard){
        FreeTime = freeTime;
        PayTime = payTime;
        TimeCard = timeCard;
    }

    /**
     * Leaves the three int amounts at 0.
     */
    public RewardBean(ExperienceCardInfo experienceCardInfo, String reasonMsg){
        ExperienceCard = experienceCardInfo;
        ReasonMsg = reasonMsg;
    }

    public String getReasonMsg() {
        return ReasonMsg;
    }

    public void setReasonMsg(String reasonMsg) {
        ReasonMsg = reasonMsg;
    }

    public ExperienceCardInfo getExperienceCardInfo() {
        return ExperienceCard;
    }

    public void setExperienceCardInfo(ExperienceCardInfo experienceCardInfo) {
        ExperienceCard = experienceCardInfo;
    }

    public int getFreeTime() {
        return FreeTime;
    }

    public void setFreeTime(int freeTime) {
        FreeTime = freeTime;
    }

    public int getPayTime() {
        return PayTime;
    }

    public void setPayTime(int payTime) {
        PayTime = payTime;
    }

    public int getTimeCard() {
        return TimeCard;
    }

    public void setTimeCard(int timeCard) {
        TimeCard = timeCard;
    }

    /**
     * Costs a fixed 10 per unit, so buyCount 3 gives 30; none of the bean's fields are read.
     */
    public int getCoin(int buyCount){
        return buyCount * 10;
    }


    public static class ExperienceCardInfo{
        /**
         * No setter or constructor here assigns these, so a plainly constructed instance has both
         * at 0.
         */
        private int Day;
        private int Hour;

        /**
         * Rounds a partial day up: Day 2 with Hour 5 gives 3, and Day 2 with Hour 0 gives 2.
         */
        public int getDay() {
            return Day + (Hour > 0 ? 1 : 0);
        }
    }

}
