package com.braratix.dns.util.selector
