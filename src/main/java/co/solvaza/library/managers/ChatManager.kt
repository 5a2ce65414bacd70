/*
 * Wraps the Freshchat SDK. Building the object initializes the SDK with the app credentials and
 * domain, and turns on camera capture, gallery selection and response expectation. It then offers
 * calls to open conversations, send tagged messages, identify the user and change profile fields.
 * Because init runs while the object is built, later calls depend on that construction. Some
 * methods call getInstance again instead of using the stored field.
 */
package co.solvaza.library.managers

import android.content.Context
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatMessage
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException

class ChatManager(
    private val applicationContext: Context,
    private val appId: String,
    private val apiKey: String,
    private val domain: String
) {

    /**
     * The apply block runs init each time a ChatManager is built, so a second instance calls init
     * again on the shared SDK instance.
     */
    private val freshchat = Freshchat.getInstance(applicationContext)
        .apply {
            val config = FreshchatConfig(appId, apiKey)
            with(config) {
                // Inside with(config), a bare domain means the config's property, so the qualified
                // this@ChatManager is needed to read the constructor value.
                domain = this@ChatManager.domain
                isCameraCaptureEnabled = true
                isGallerySelectionEnabled = true
                isResponseExpectationEnabled = true
            }
            init(config)
        }

    fun showConversations(
        topicTitle: String,
        filterTag: List<String> = emptyList()
    ) {
        // The tags and title go to the SDK's tag filter; with the default empty list, no tags are
        // passed.
        val option = ConversationOptions().filterByTags(
            filterTag,
            topicTitle
        )
        Freshchat.showConversations(applicationContext, option)
    }


    @Throws(MethodNotAllowedException::class)
    fun identifyUser(id: String, restoreId: String? = null) {
        Freshchat.getInstance(applicationContext)
            .identifyUser(id, restoreId)
    }


    @Throws(MethodNotAllowedException::class)
    fun updateProfile(firstName: String, lastName: String) {
        // Changes the SDK's current user object, then writes it back with setUser.
        freshchat.user.apply {
            this.firstName = firstName
            this.lastName = lastName
        }.also {
            freshchat.setUser(it)
        }
    }

    fun sendMessage(topicTag: String, message: String) {
        Freshchat.sendMessage(
            applicationContext,
            FreshchatMessage().setTag(topicTag).setMessage(message)
        )
    }

    /**
     * Can be null if the SDK holds no restore id for the user.
     */
    fun getRestoreId(): String? {
        return freshchat.user.restoreId
    }

    @Throws(MethodNotAllowedException::class)
    fun setUserProperty(key: String, value: String) {
        Freshchat.getInstance(applicationContext)
            .setUserProperty(key, value)
    }

    @Throws(MethodNotAllowedException::class)
    fun setUserProperties(properties: Map<String, String>) {
        Freshchat.getInstance(applicationContext)
            .setUserProperties(properties)
    }

}
