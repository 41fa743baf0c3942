/*
 * Declares an empty interface that the lazily built singleton service implements.
 */
package com.zentezo.heiye.home.search.main.lanvoTix.contract

interface HomeSearchMainLanvoTixContract
