package com.brimetra.weatherapp.extensions

import org.jetbrains.anko.db.MapRowParser
import org.jetbrains.anko.db.SelectQueryBuilder

/** Selects the rows of one build code. */
fun SelectQueryBuilder.bybuildCode(buildCode: String): SelectQueryBuilder = whereSimple("buildCode = ?", buildCode)

/** parseOpt with the row parser given as a function of the row's column map. */
fun <T : Any> SelectQueryBuilder.parseOpt(parser: (Map<String, Any?>) -> T): T? =
    parseOpt(object : MapRowParser<T> {
        override fun parseRow(columns: Map<String, Any?>): T = parser(columns)
    })
