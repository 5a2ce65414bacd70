/*
 * Writes the DIDL-Lite text in one StringBuilder pass: fixed namespaces, then an item with
 * parentID 0 and restricted 1, then the title, the optional fields through element, and upnp:class
 * last. Every value passes through escape first.
 */
package ai.fenribex.remoteSDK.samsung.mediaPlayer

/**
 * The DIDL-Lite description of one item that SetAVTransportURI sends with the media URL.
 * upnpClass is e.g. "object.item.videoItem" or "object.item.imageItem"; empty optional fields are
 * left out.
 */
class MediaInfoMetaData(
    val id: String,
    val title: String,
    val creator: String,
    val album: String,
    val albumArtURI: String,
    val date: String,
    val upnpClass: String
) {

    fun getXML(): String {
        val xml = StringBuilder()
        xml.append("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\"")
            .append(" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"")
            .append(" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">")
            .append("<item id=\"").append(escape(id)).append("\" parentID=\"0\" restricted=\"1\">")
            .append("<dc:title>").append(escape(title)).append("</dc:title>")
        element(xml, "dc:creator", creator)
        element(xml, "upnp:album", album)
        element(xml, "upnp:albumArtURI", albumArtURI)
        element(xml, "dc:date", date)
        xml.append("<upnp:class>").append(escape(upnpClass)).append("</upnp:class>")
            .append("</item></DIDL-Lite>")
        return xml.toString()
    }

    private fun element(xml: StringBuilder, name: String, value: String) {
        if (value.isNotEmpty()) {
            // Element names are written as given; only the value is escaped.
            xml.append("<").append(name).append(">").append(escape(value)).append("</").append(name).append(">")
        }
    }

    /**
     * Escapes XML's special characters; an entity the caller already wrote (e.g. "&lt;") is kept.
     */
    private fun escape(value: String): String {
        // The & is replaced first, and only when it does not start an entity, so "a & b" becomes
        // "a &amp; b" while "&amp;" and "&#38;" stay as they are. The later replacements add no
        // bare & that could then be escaped twice.
        return value.replace(Regex("&(?!(?:[a-zA-Z]+|#[0-9]+|#x[0-9a-fA-F]+);)"), "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&apos;")
    }
}
