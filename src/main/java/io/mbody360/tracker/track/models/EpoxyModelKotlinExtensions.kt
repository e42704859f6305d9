/*
 * Lets an EpoxyController declare each kind of row in a DSL style, for example noteView { ... },
 * instead of constructing and adding models by hand. Every function here does the same two steps:
 * it creates a fresh model of the matching class and runs the caller's lambda on it through that
 * class's builder interface to set its properties. It then adds the model to the receiving
 * controller. No state is kept here, and each call yields a new model that belongs to the
 * controller from then on. These calls belong inside the controller's model-building pass, because
 * Epoxy rejects models added outside it.
 */
package io.mbody360.tracker.track.models

import com.airbnb.epoxy.EpoxyController

/**
 * Because the function is inline, the lambda's body is copied into the call site, so no function
 * object is allocated each time the controller rebuilds its list.
 */
inline fun EpoxyController.doubleInputItemView(
    modelInitializer: DoubleInputItemViewModelBuilder.() -> Unit
) {
    // The lambda runs before addTo, so the id and the properties are already set when Epoxy checks
    // the model as it is inserted; Epoxy refuses a model that still has no id.
    DoubleInputItemViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.goalView(
    modelInitializer: GoalViewModelBuilder.() -> Unit
) {
    // Rows appear in the list in the order in which these calls are made during one build pass.
    GoalViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.noteView(
    modelInitializer: NoteViewModelBuilder.() -> Unit
) {
    NoteViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.inputItemView(
    modelInitializer: InputItemViewModelBuilder.() -> Unit
) {
    InputItemViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.recommendedMedicationHeaderView(
    modelInitializer: RecommendedMedicationHeaderViewModelBuilder.() -> Unit
) {
    RecommendedMedicationHeaderViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.medicationTimeOfDayView(
    modelInitializer: MedicationTimeOfDayViewModelBuilder.() -> Unit
) {
    MedicationTimeOfDayViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.slideView(
    modelInitializer: SlideViewModelBuilder.() -> Unit
) {
    SlideViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.trackDayView(
    modelInitializer: TrackDayViewModelBuilder.() -> Unit
) {
    TrackDayViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.medicationNoteView(
    modelInitializer: MedicationNoteViewModelBuilder.() -> Unit
) {
    MedicationNoteViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.dialogItemView(
    modelInitializer: DialogItemViewModelBuilder.() -> Unit
) {
    DialogItemViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.iconRowView(
    modelInitializer: IconRowViewModelBuilder.() -> Unit
) {
    IconRowViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.noMedicationRecommendationsView(
    modelInitializer: NoMedicationRecommendationsViewModelBuilder.() -> Unit
) {
    NoMedicationRecommendationsViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.dateView(
    modelInitializer: DateViewModelBuilder.() -> Unit
) {
    DateViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.medicationDetailsView(
    modelInitializer: MedicationDetailsViewModelBuilder.() -> Unit
) {
    MedicationDetailsViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.noItemsView(
    modelInitializer: NoItemsViewModelBuilder.() -> Unit
) {
    NoItemsViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.bodyParameterSummaryView(
    modelInitializer: BodyParameterSummaryViewModelBuilder.() -> Unit
) {
    BodyParameterSummaryViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.recommendedMedicationInactiveView(
    modelInitializer: RecommendedMedicationInactiveViewModelBuilder.() -> Unit
) {
    // The builder interface is the lambda's receiver, so inside the lambda only the setters that
    // interface exposes can be called, not every member of the model class.
    RecommendedMedicationInactiveViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.textInputView(
    modelInitializer: TextInputViewModelBuilder.() -> Unit
) {
    TextInputViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.defaultView(
    modelInitializer: DefaultViewModelBuilder.() -> Unit
) {
    DefaultViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.medicationEntryView(
    modelInitializer: MedicationEntryViewModelBuilder.() -> Unit
) {
    MedicationEntryViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.deleteView(
    modelInitializer: DeleteViewModelBuilder.() -> Unit
) {
    DeleteViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.spinnerView(
    modelInitializer: SpinnerViewModelBuilder.() -> Unit
) {
    SpinnerViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.checkBoxView(
    modelInitializer: CheckBoxViewModelBuilder.() -> Unit
) {
    // If a call sits inside a condition that is false in a pass, the row is absent from that pass,
    // and Epoxy removes it from the list.
    CheckBoxViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.conditionCategoryItem(
    modelInitializer: ConditionCategoryItemModelBuilder.() -> Unit
) {
    ConditionCategoryItemModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.medicationEntriesHeaderView(
    modelInitializer: MedicationEntriesHeaderViewModelBuilder.() -> Unit
) {
    MedicationEntriesHeaderViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.customBodyEntryView(
    modelInitializer: CustomBodyEntryViewModelBuilder.() -> Unit
) {
    // An empty lambda is still accepted and leaves every property at its default, but the id check
    // on insertion still applies.
    CustomBodyEntryViewModel_().apply(modelInitializer).addTo(this)
}
