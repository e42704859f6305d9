/*
 * Declares the views that Epoxy turns into generated models that fill the width and wrap their
 * height. TextWithButtonView inflates a label and a button into itself, and Epoxy fills them in
 * through the text and listener props. The avatar, radio group and switch views are plain Views
 * with no content of their own.
 */
package io.mbody360.tracker.profile.views

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT

import io.mbody360.tracker.R

@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT)
class TextWithButtonView(context: Context) : LinearLayout(context) {

    private val textView: TextView
    private val button: Button

    init {
        // Passing this as the root attaches the layout's children directly to this LinearLayout,
        // so the lookups below search its own children.
        val root = View.inflate(context, R.layout.item_text_with_button, this)
        textView = root.findViewById(R.id.text)
        button = root.findViewById(R.id.button)
    }

    @ModelProp
    fun setText(@StringRes stringId: Int) {
        textView.setText(stringId)
    }

    @CallbackProp
    fun setListener(listener: (() -> Unit)?) {
        // A null listener still installs a handler that does nothing, so the button stays
        // clickable but has no effect.
        button.setOnClickListener { listener?.invoke() }
    }
}

@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class AvatarView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class TextWithRadioGroupView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class TextWithSwitchView(context: Context) : View(context)
