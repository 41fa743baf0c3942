package com.zentezo.walrus.treasure

import java.lang.reflect.InvocationHandler

// 没有实现实际逻辑的InvokHandler
internal val NoDelegateHandler = InvocationHandler { _, _, _ -> }
