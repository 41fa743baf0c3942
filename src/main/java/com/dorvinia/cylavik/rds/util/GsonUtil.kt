package com.dorvinia.cylavik.rds.util

import com.google.gson.Gson

/** The Gson RDS reads and writes its JSON with. */
val gson: Gson by lazy { Gson() }

fun Any.toJson(): String = gson.toJson(this)
