package com.zentezo.zalnera.socialbusiness.kotlin.message.view.fragments

import com.zentezo.hy.basic.temp.social.bean.MessageType

/**
 * The like messages (type MessageType.TYPE_LIKE), listed as the comment messages are.
 */
class TrendLikeListFragment : TrendCommentListFragment(MessageType.TYPE_LIKE)
