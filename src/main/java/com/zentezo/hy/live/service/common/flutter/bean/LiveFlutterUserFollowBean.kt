package com.zentezo.hy.live.service.common.flutter.bean

/**
1:关注
2:取关
 */
class LiveFlutterUserFollowBean(
    var operation:Int = 0,
    var userId:Long = 0L
)
