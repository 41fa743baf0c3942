package com.zentezo.component.cashier.delegate
