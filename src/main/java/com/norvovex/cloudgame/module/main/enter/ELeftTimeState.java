package com.norvovex.cloudgame.module.main.enter;

/**
 * 剩余时长状态
 */
public enum ELeftTimeState {
    OwingPayTime,//挂欠费时长
    Lack, //剩余时长不足
    Enough,;//剩余时长充足
}
