package com.zentezo.hy.ktv.config
