package com.zentezo.walrus.resource.model

/** Data of a layer showing several avatars; the avatars are filled in when the effect plays. */
class MultiAvatarData
