/*
 * Integer codes for interactive message kinds, compared against PPMessage.type.
 */
package com.zentezo.hy.basic.temp.social.bean;

public class MessageType {
    public static int TYPE_COMMENT=1;//评论用户动态
    public static int TYPE_LIKE=2;//点赞过你评论的用户
    public static int TYPE_FAN=3;//更新动态
    public static int TYPE_LATELY_VISITOR=4;//最近来访
}
