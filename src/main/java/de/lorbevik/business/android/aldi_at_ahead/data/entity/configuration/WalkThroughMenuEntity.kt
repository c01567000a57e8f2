/*
 * Holds one walkthrough page that Gson reads from JSON: two platform flags plus an image
 * reference, a title and a summary. The strings stay null when their key is absent. Callers read
 * the Android flag and the texts through getters. The iOS flag has no getter and shows up only in
 * equality, hashing and toString.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

class WalkThroughMenuEntity {

    /**
     * Stays false when page_android is missing from the JSON.
     */
    @SerializedName("page_android")
    private var isAndroidPage: Boolean = false

    @SerializedName("page_ios")
    private var isIosPage: Boolean = false

    @SerializedName("fileReference")
    private var imageUrl: String? = null

    @SerializedName("page_title")
    private var title: String? = null

    @SerializedName("page_summary")
    private var summary: String? = null

    fun getImageUrl(): String? {
        return imageUrl
    }

    fun getSummary(): String? {
        return summary
    }

    fun getTitle(): String? {
        return title
    }

    fun isAndroidPage(): Boolean {
        return isAndroidPage
    }

    /**
     * All five fields, including the iOS flag, must match for two pages to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalkThroughMenuEntity) return false

        if (isAndroidPage != other.isAndroidPage) return false
        if (isIosPage != other.isIosPage) return false
        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (summary != other.summary) return false

        return true
    }

    /**
     * Booleans contribute 1 or 0, and each step multiplies by 31. With both flags true and all
     * strings null, the result runs 1, 32, 992, 30752, 953312.
     */
    override fun hashCode(): Int {
        var result = if (isAndroidPage) 1 else 0
        result = 31 * result + (if (isIosPage) 1 else 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WalkThroughMenuEntity(isAndroidPage=$isAndroidPage, isIosPage=$isIosPage, imageUrl=$imageUrl, title=$title, summary=$summary)"
    }

}
