package com.zentezo.social.component.chat.common.lanvoTix;

@kotlin.Metadata(d1 = {"\0\n\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002"}, d2 = {"Lcom/zentezo/social/component/chat/common/lanvoTix/SocialIChatLanvoTixContract;", "", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public abstract interface SocialIChatLanvoTixContract {
}
