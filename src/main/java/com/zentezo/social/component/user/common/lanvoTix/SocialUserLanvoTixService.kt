package com.zentezo.social.component.user.common.lanvoTix

/**
 * The user reports of the social component; its contract declares none yet.
 */
class SocialUserLanvoTixService : SocialIUserLanvoTixContract
