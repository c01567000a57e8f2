/*
 * Describes how a web view screen is set up: its type, exit icon and title, and whether sharing
 * and search buttons show. Gson fills it from the JSON keys named in the annotations. Because a
 * no-argument constructor exists, Gson starts from that object, so any absent key keeps its
 * default. Every field has a getter, and equality, hashing and toString cover all five.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WebviewOptions(
    @SerializedName("webviewType")
    @Expose
    private val webviewType: String,
    @SerializedName("webviewExitIcon")
    @Expose
    private val webviewExitIcon: String,
    @SerializedName("webviewTitle")
    @Expose
    private val webviewTitle: String,
    @SerializedName("sharingButton")
    @Expose
    private val isSharingButton: Boolean = false,
    @SerializedName("webviewSearchIcon")
    @Expose
    private val isWebviewSearchIcon: Boolean = true,
) {

    /**
     * Leaves the three strings empty, sharing off and search on. Gson builds the object this way
     * before it sets the fields present in the JSON.
     */
    constructor() : this("", "", "")

    fun getWebviewExitIcon(): String {
        return webviewExitIcon
    }

    fun getWebviewTitle(): String {
        return webviewTitle
    }

    fun getWebviewType(): String {
        return webviewType
    }

    fun isSharingButton(): Boolean {
        return isSharingButton
    }

    fun isWebviewSearchIcon(): Boolean {
        return isWebviewSearchIcon
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebviewOptions) return false

        if (webviewType != other.webviewType) return false
        if (webviewExitIcon != other.webviewExitIcon) return false
        if (webviewTitle != other.webviewTitle) return false
        if (isSharingButton != other.isSharingButton) return false
        if (isWebviewSearchIcon != other.isWebviewSearchIcon) return false

        return true
    }

    /**
     * Strings are hashed as non-null values, and the booleans add 1 or 0. So two options that
     * differ only in the search flag differ by exactly 1 in the hash.
     */
    override fun hashCode(): Int {
        var result = webviewType.hashCode()
        result = 31 * result + webviewExitIcon.hashCode()
        result = 31 * result + webviewTitle.hashCode()
        result = 31 * result + (if (isSharingButton) 1 else 0)
        result = 31 * result + (if (isWebviewSearchIcon) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "WebviewOptions(webviewType=$webviewType, webviewExitIcon=$webviewExitIcon, webviewTitle=$webviewTitle, isSharingButton=$isSharingButton, isWebviewSearchIcon=$isWebviewSearchIcon)"
    }

}
