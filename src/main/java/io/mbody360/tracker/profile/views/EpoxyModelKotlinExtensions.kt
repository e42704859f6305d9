/*
 * Adds builder-style functions to EpoxyController so a controller can declare each profile view
 * inline. Each function creates the generated model, runs the caller's lambda on it to set its
 * props, and then adds the finished model to the receiving controller.
 */
package io.mbody360.tracker.profile.views

import com.airbnb.epoxy.EpoxyController

@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.textWithButtonView(modelInitializer: TextWithButtonViewModelBuilder.() -> Unit) {
    // addTo runs only after the initializer, so props such as the id are already set when the
    // controller receives the model.
    TextWithButtonViewModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.avatarView(modelInitializer: AvatarViewModelBuilder.() -> Unit) {
    AvatarViewModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.textWithRadioGroupView(modelInitializer: TextWithRadioGroupViewModelBuilder.() -> Unit) {
    TextWithRadioGroupViewModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.textWithSwitchView(modelInitializer: TextWithSwitchViewModelBuilder.() -> Unit) {
    TextWithSwitchViewModel_()
        .apply { modelInitializer() }
        .addTo(this)
}
