package com.norvovex.cloudgame.architecture.model;

// model 层，可与 View 和 ViewModel 同层次，可被 View 直接访问
// 现阶段分离意义较小，作用和 Repository 相同
public class BaseRepository {
}
