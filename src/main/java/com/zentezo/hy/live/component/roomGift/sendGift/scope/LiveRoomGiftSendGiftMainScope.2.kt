package com.zentezo.hy.live.component.roomGift.sendGift.scope
