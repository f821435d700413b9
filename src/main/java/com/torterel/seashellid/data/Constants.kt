/*
 * Fixed identifiers: the two subscription product IDs and the web addresses the app opens,
 * including search-page prefixes.
 */
package com.torterel.seashellid.data

object Constants {
    const val WEEKLY_SUBSCRIPTION = "weekly_sub_399"
    const val YEARLY_SUBSCRIPTION = "yearly_sub_3999"

    const val URL_PRIVACY_POLICY = "https://seashell-guide.example/privacy-policy"
    const val URL_TERMS_OF_SERVICE = "https://seashell-guide.example/terms-of-service"
    /**
     * Ends with an empty query parameter, so a search term has to be URL-encoded and appended.
     */
    const val GOOGLE_URL = "https://www.google.com/search?q="
    const val AMAZONE_URL = "https://www.amazon.com/s?k=sea+shell&crid=2BCWB302WKR1S&sprefix=sea+shel%2Caps%2C771&ref=nb_sb_noss_2"
    const val EBAY_URL = "https://www.ebay.com/sch/"
}
