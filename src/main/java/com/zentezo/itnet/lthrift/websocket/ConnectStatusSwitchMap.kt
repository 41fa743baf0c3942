package com.zentezo.itnet.lthrift.websocket
