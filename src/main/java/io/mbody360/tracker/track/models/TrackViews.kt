/*
 * Declares Epoxy row views as bare View subclasses with no properties of their own, so each draws
 * nothing beyond a plain View. @ModelView registers every class with Epoxy, giving it a model and
 * an EpoxyController builder extension in this package. With no @ModelProp setters, each model
 * carries only its id. autoLayout MATCH_WIDTH_WRAP_HEIGHT makes Epoxy apply match-parent width and
 * wrap-content height when it creates the view, and Epoxy builds each view through its single
 * Context constructor.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.view.View

import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT

@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class DoubleInputItemView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class GoalView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class NoteView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class InputItemView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class RecommendedMedicationHeaderView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class MedicationTimeOfDayView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class SlideView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class TrackDayView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class MedicationNoteView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class DialogItemView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class IconRowView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class NoMedicationRecommendationsView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class DateView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class MedicationDetailsView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class NoItemsView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class BodyParameterSummaryView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class RecommendedMedicationInactiveView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class TextInputView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class DefaultView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class MedicationEntryView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class DeleteView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class SpinnerView(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class CheckBoxView(context: Context) : View(context)
/**
 * ConditionCategoryItem lacks the View suffix but is registered exactly like its neighbours.
 */
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class ConditionCategoryItem(context: Context) : View(context)
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class MedicationEntriesHeaderView(context: Context) : View(context)
/**
 * AppTest expects these 26 classes plus four profile views to give 30 distinct model classes, so
 * adding or removing a view here breaks that assertion.
 */
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT) class CustomBodyEntryView(context: Context) : View(context)
