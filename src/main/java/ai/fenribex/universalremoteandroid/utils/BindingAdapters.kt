/*
 * Data-binding adapters for layout XML: one loads an image resource through Glide with a
 * cross-fade, one shows HTML text with tappable links, and one sets an EditText's enabled state
 * from a LiveData Boolean.
 */
package ai.fenribex.universalremoteandroid.utils

import android.text.method.LinkMovementMethod
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

@BindingAdapter("android:src")
fun ImageView.bindImageResource(resource: Int) {
    Glide.with(context)
        .load(resource)
        .transition(DrawableTransitionOptions.withCrossFade())
        .apply(RequestOptions())
        .into(this)
}

//This method to render HTML tags like <b>, <i>, <u>, <a href="",...
@BindingAdapter("renderHtml")
fun bindRenderHtml(view: TextView, description: String?) {
    if (description != null) {
        view.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Links from fromHtml only respond to taps when LinkMovementMethod is set. Without it they
        // still show but do nothing.
        view.movementMethod = LinkMovementMethod.getInstance()
    } else {
        // A null description clears the view rather than leaving earlier text in place.
        view.text = ""
    }
}

@BindingAdapter("editEnable")
fun bindEditEnable(editText: EditText, enable: LiveData<Boolean>){
    // The LiveData value is read once for each binding. A null value leaves the field unchanged,
    // and a value that already matches skips the setter.
    val value = enable.value
    value?.let {
        if(editText.isEnabled != it){
            editText.isEnabled = it
        }
    }
}
