/*
 * Carries a link preview: the URL and its domain, plus an optional title, description and image
 * URL.
 */
package app.contacts.permissions

data class LinkPreview(val url: String, val title: String?, val description: String?, val imageUrl: String?, val domain: String)
